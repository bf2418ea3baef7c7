/*
 * Passes both arguments unchanged to the two-argument GameState constructor.
 */
package app.game;

import android.app.GameState;

public final class SimpleGameStateFactory {
    public static GameState create(boolean onlyLock, int sessionId) {
        return new GameState(onlyLock, sessionId);
    }
}

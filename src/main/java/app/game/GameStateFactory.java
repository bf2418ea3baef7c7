/*
 * Static factory that passes its four arguments unchanged to the four-argument GameState
 * constructor.
 */
package app.game;

import android.app.GameState;

public final class GameStateFactory {
    public static GameState create(boolean flexApp, int categoryId, int gameId, int sessionId) {
        return new GameState(flexApp, categoryId, gameId, sessionId);
    }
}

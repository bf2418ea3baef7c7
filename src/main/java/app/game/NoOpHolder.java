/*
 * Holds one static method whose body is empty, so calling it does nothing.
 */
package app.game;

public final class NoOpHolder {

    public static void noOp() {
    }
}

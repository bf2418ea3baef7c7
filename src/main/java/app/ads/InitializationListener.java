/*
 * Callback interface whose single method receives an InitializationStatus when initialization is
 * reported.
 */
package app.ads;

public interface InitializationListener {
    void onInitialized(InitializationStatus status);
}

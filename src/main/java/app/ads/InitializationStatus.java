package app.ads;

/**
 * Subtype of the SDK's InitializationStatus with no members of its own.
 */
public interface InitializationStatus extends com.google.android.gms.ads.initialization.InitializationStatus {
}

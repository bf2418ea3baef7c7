package app.ads;

/**
 * Subtype of e4.b_2 with no members of its own.
 */
public interface InitializationStatus extends e4.b_2 {
}

package e4;

/**
 * Stand-in for AdMob's InitializationStatus.
 */
public interface b_2 {
}

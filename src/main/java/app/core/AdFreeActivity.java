package app.core;

/**
 * Marks an activity over which AppOpenAdManager shows no app-open ad.
 */
public interface AdFreeActivity {
}

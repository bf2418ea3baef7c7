/*
 * Holds one no-argument callback and no failure callback.
 */
package app.ads;

/**
 * What AdViewHolder tells its caller: the banner has loaded.
 */
public interface AdLoadListener {
    void onAdLoaded();
}

/*
 * Wraps a Google Mobile Ads AdView created from the given context and forwards configuration and
 * loading to it. Callers set the size and ad unit id, since the SDK expects both before loadAd.
 * They may also set an AdLoadListener, then call loadAd with a built AdRequestHolder. Each
 * setAdListener call installs a new AdListener in place of any earlier one.
 */
package app.ads;

import android.content.Context;

import com.google.android.gms.ads.AdListener;

public class AdViewHolder {
    Context context;
    com.google.android.gms.ads.AdView adView;

    public AdViewHolder(Context context) {
        this.context = context;
        this.adView = new com.google.android.gms.ads.AdView(context);
    }

    public com.google.android.gms.ads.AdView getAdView() {
        return adView;
    }

    public void loadAd(AdRequestHolder adRequest) {
        adView.loadAd(adRequest.getAdRequest());
    }

    /**
     * Only onAdLoaded is forwarded; other AdListener events keep their default behaviour. A null
     * listener fails only when an ad loads.
     */
    public void setAdListener(AdLoadListener listener) {
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                listener.onAdLoaded();
            }
        });
    }
    public void setAdSize(AdSizeHolder adSize) {
        adView.setAdSize(adSize.getSize());
    }
    public void setAdUnitId(String adUnitId) {
        adView.setAdUnitId(adUnitId);
    }
}

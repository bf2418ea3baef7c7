/*
 * Builds a Google Mobile Ads AdRequest through a nested Builder. Callers configure the Builder,
 * and its build() passes the Builder to the holder constructor. The constructor calls build() on
 * the wrapped AdRequest.Builder and keeps the result for getAdRequest.
 */
package app.ads;

import android.os.Bundle;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;

public class AdRequestHolder {
    AdRequest adRequest;

    public AdRequestHolder(AdRequestHolder.Builder builder) {
        this.adRequest = builder.getBuilder().build();
    }

    public AdRequest getAdRequest() {
        return this.adRequest;
    }

    public static class Builder {
        AdRequest.Builder builder = new AdRequest.Builder();

        public AdRequestHolder build() {
            return new AdRequestHolder(this);
        }

        public AdRequest.Builder getBuilder() {
            return builder;
        }

        /**
         * Returns the same Builder, so calls can be chained before build().
         */
        public AdRequestHolder.Builder withNonPersonalizedAds() {
            Bundle extras = new Bundle();
            // The npa extra with value 1 is attached as a network extras bundle for AdMobAdapter.
            extras.putString("npa", "1");
            builder.addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
            return this;
        }
    }
}

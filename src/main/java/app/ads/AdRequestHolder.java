package app.ads;

import android.os.Bundle;

import com.google.ads.mediation.admob.AdMobAdapter;

public class AdRequestHolder {
    z3.g_2 adRequest;

    /**
     * The request is built once, in this constructor, from the builder.
     */
    public AdRequestHolder(AdRequestHolder.Builder builder) {
        this.adRequest = builder.getBuilder().k();
    }

    public z3.g_2 getAdRequest() {
        return this.adRequest;
    }

    public static class Builder {
        z3.g_2.a_2 builder = new z3.g_2.a_2();

        public AdRequestHolder build() {
            return new AdRequestHolder(this);
        }

        public z3.g_2.a_2 getBuilder() {
            return builder;
        }

        /**
         * Adds the extra "npa" = "1" for AdMobAdapter. Call it before build(), because build() is
         * where the request is taken from the builder.
         */
        public AdRequestHolder.Builder withNonPersonalizedAds() {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            builder.c(AdMobAdapter.class, extras).k();
            return this;
        }
    }
}

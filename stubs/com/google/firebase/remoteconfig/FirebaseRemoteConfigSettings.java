package com.google.firebase.remoteconfig;

/**
 * Stand-in for Firebase Remote Config's settings; the app builds it with the defaults.
 */
public class FirebaseRemoteConfigSettings {

    public static class Builder {
        /**
         * This builds settings that carry nothing, unlike Firebase's, which hold fetch timeouts
         * and intervals.
         */
        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings();
        }
    }
}

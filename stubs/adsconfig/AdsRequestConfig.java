package adsconfig;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for AdMob's RequestConfiguration: the devices that get test ads.
 */
public class AdsRequestConfig {
    private final List<String> testDeviceIds;

    private AdsRequestConfig(List<String> testDeviceIds) {
        this.testDeviceIds = testDeviceIds;
    }

    public static class Builder {
        private List<String> testDeviceIds = new ArrayList<>();

        public Builder setTestDeviceIds(List<String> testDeviceIds) {
            this.testDeviceIds = new ArrayList<>(testDeviceIds);
            return this;
        }

        public AdsRequestConfig build() {
            return new AdsRequestConfig(testDeviceIds);
        }
    }
}

package remoteconfig;

/**
 * Stand-in for Firebase Remote Config's settings; the app builds it with the defaults.
 */
public class RemoteConfigSettings {

    public static class Builder {
        public RemoteConfigSettings build() {
            return new RemoteConfigSettings();
        }
    }
}

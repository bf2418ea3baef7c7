package location;

import android.content.Context;

/**
 * Stand-in for LocationServices: hands out the fused location client.
 */
public class LocationClients {
    public static LocationClient getClient(Context context) {
        return new LocationClient(context);
    }
}

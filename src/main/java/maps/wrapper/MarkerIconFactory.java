/*
 * Static-only helper. The maps library must have initialized BitmapDescriptorFactory before
 * fromResource is called.
 */
package maps.wrapper;

import com.google.android.gms.maps.model.BitmapDescriptorFactory;

/**
 * fromResource passes its resource id straight to BitmapDescriptorFactory.fromResource and wraps the result.
 */
public class MarkerIconFactory {

    public static MarkerIconWrapper fromResource(int resourceId) {
        return new MarkerIconWrapper(BitmapDescriptorFactory.fromResource(resourceId));
    }
}

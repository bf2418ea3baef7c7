package mapcore;

import com.google.android.gms.maps.model.CameraPosition;

/**
 * Stand-in for the Google Maps CameraUpdateFactory.
 */
public class CameraMoves {
    public static CameraMove forPosition(CameraPosition position) {
        return new CameraMove(position);
    }
}

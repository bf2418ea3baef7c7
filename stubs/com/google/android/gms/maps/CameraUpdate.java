package mapcore;

import com.google.android.gms.maps.model.CameraPosition;

/**
 * Stand-in for the Google Maps CameraUpdate: where the camera goes.
 */
public class CameraMove {
    final CameraPosition position;

    CameraMove(CameraPosition position) {
        this.position = position;
    }
}

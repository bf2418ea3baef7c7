package maps.wrapper;

import com.google.android.gms.maps.CameraUpdate;

/**
 * Holds the CameraUpdate that MapController.moveCamera passes to the map.
 */
public class MapUpdateWrapper {

    CameraUpdate update;

    public MapUpdateWrapper(CameraUpdate update) {
        this.update = update;
    }

    public CameraUpdate getUpdate() {
        return update;
    }
}

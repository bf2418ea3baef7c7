package maps.wrapper;

import markers.MarkerIcon;

/**
 * Holds a MarkerIcon, which MarkerOptionsBuilder.setIcon reads through getUpdate.
 */
public class CameraUpdateWrapper {

    MarkerIcon update;

    public CameraUpdateWrapper(MarkerIcon cameraUpdate) {
        this.update = cameraUpdate;
    }

    public MarkerIcon getUpdate() {
        return update;
    }
}

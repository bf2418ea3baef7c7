package maps.wrapper;

import mapcore.CameraMove;

/**
 * Holds the CameraMove that MapController.moveCamera passes to the map.
 */
public class MapUpdateWrapper {

    CameraMove update;

    public MapUpdateWrapper(CameraMove update) {
        this.update = update;
    }

    public CameraMove getUpdate() {
        return update;
    }
}

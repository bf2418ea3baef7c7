package maps.wrapper;

import mapcore.CameraMoves;

/**
 * Converts a wrapped CameraPosition into a CameraMove for MapController.moveCamera.
 */
public class CameraUpdateFactory {

    public static MapUpdateWrapper toCameraUpdate(CameraPositionWrapper positionWrapper) {
        return new MapUpdateWrapper(CameraMoves.forPosition(positionWrapper.getPosition()));
    }
}

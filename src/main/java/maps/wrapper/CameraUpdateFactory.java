package maps.wrapper;

/**
 * Converts a wrapped CameraPosition into a CameraUpdate for MapController.moveCamera.
 */
public class CameraUpdateFactory {

    public static MapUpdateWrapper toCameraUpdate(CameraPositionWrapper positionWrapper) {
        return new MapUpdateWrapper(com.google.android.gms.maps.CameraUpdateFactory.newCameraPosition(positionWrapper.getPosition()));
    }
}

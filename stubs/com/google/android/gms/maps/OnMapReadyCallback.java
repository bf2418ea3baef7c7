package mapcore;

/**
 * Stand-in for the Google Maps OnMapReadyCallback.
 */
public interface MapReadyListener {
    void onMapReady(NativeMap map);
}

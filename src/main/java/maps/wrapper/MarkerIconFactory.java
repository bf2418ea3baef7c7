package maps.wrapper;

import markers.MarkerIcons;

/**
 * zoomTo passes its int straight to MarkerIcons.fromResource and wraps the result.
 */
public class ZoomUpdateFactory {

    public static CameraUpdateWrapper zoomTo(int zoom) {
        return new CameraUpdateWrapper(MarkerIcons.fromResource(zoom));
    }
}

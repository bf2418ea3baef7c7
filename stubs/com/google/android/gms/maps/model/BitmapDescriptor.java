package markers;

/**
 * Stand-in for the Google Maps BitmapDescriptor: the drawable resource a marker shows.
 */
public class MarkerIcon {
    final int resourceId;

    MarkerIcon(int resourceId) {
        this.resourceId = resourceId;
    }
}

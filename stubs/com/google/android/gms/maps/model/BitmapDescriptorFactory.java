package markers;

/**
 * Stand-in for the Google Maps BitmapDescriptorFactory.
 */
public class MarkerIcons {
    public static MarkerIcon fromResource(int resourceId) {
        return new MarkerIcon(resourceId);
    }
}

package maps.wrapper;

import android.view.View;

/**
 * MapController wraps each native marker in a new MarkerWrapper before calling these methods.
 */
public interface MarkerInfoAdapter{

	/**
     * Provides a custom info view for a given marker's info window.
     *
     * @param marker The marker
     * @return The custom view to be displayed in the marker's info window.
     */
    View getInfoWindow(MarkerWrapper marker);

    /**
     * Provides the contents of a given marker's info window.
     *
     * @param marker The marker
     * @return The custom contents view for the marker's info window.
     */
    View getInfoContents(MarkerWrapper marker);
}

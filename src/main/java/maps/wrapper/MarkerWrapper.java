/*
 * Wraps a map Marker, passing title, tag and snippet straight through and converting its position
 * to and from LatLngWrapper; remove takes the marker off the map.
 */
package maps.wrapper;

import com.google.android.gms.maps.model.Marker;

public class MarkerWrapper {

    Marker marker;

    public MarkerWrapper(Marker marker) {
        this.marker = marker;
    }

    public LatLngWrapper getPosition() {
        return new LatLngWrapper(marker.getPosition().latitude, marker.getPosition().longitude);
    }

    public final String getTitle() {
        return marker.getTitle();
    }

    public final Object getTag() {
        return marker.getTag();
    }

    public final String getSnippet() {
        return marker.getSnippet();
    }

    public void setPosition(LatLngWrapper position) {
        marker.setPosition(position.toLatLng());
    }

    public final void remove() {
        marker.remove();
    }
}

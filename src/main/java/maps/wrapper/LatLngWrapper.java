/*
 * Immutable latitude/longitude pair; toLatLng creates a new map LatLng from it on each call.
 */
package maps.wrapper;

import com.google.android.gms.maps.model.LatLng;

public class LatLngWrapper {

	public final double latitude;
	public final double longitude;

	public LatLngWrapper(double latitude, double longitude) {
		this.latitude = latitude;
		this.longitude = longitude;
	}

	public LatLng toLatLng() {
		return new LatLng(latitude, longitude);
	}

}

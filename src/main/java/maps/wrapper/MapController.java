/*
 * Wraps a GoogleMap so callers work with this package's types: camera moves unwrap a
 * MapUpdateWrapper, and map callbacks are adapted to MarkerInfoAdapter, MapLoadedCallback and
 * SnapshotCallback.
 */
package maps.wrapper;

import android.graphics.Bitmap;
import android.view.View;

import com.google.android.gms.maps.GoogleMap;

import com.google.android.gms.maps.model.Marker;

public class MapController {

	int mapType = 1;

	private GoogleMap map;

	public MapController(GoogleMap gMap) {
		this.map = gMap;
	}

	public void moveCamera(MapUpdateWrapper cameraUpdate) {
		getMap().moveCamera(cameraUpdate.getUpdate());
	}

	public GoogleMap getMap() {
		return map;
	}

	public void setInfoWindowAdapter(final MarkerInfoAdapter adapter) {

		// Each info-window request wraps the marker in a new MarkerWrapper before handing it to
		// the adapter.
		getMap().setInfoWindowAdapter(new GoogleMap.InfoWindowAdapter() {

			@Override
			public View getInfoContents(Marker marker) {
				return adapter.getInfoContents(new MarkerWrapper(marker));
			}

			@Override
			public View getInfoWindow(Marker marker) {
				return adapter.getInfoWindow(new MarkerWrapper(marker));
			}
		});
	}

	public void setOnLoadedListener(final MapLoadedCallback callback) {

		getMap().setOnMapLoadedCallback(new GoogleMap.OnMapLoadedCallback() {

			@Override
			public void onMapLoaded() {
				// A null callback is still registered with the map; it simply does nothing once
				// loading finishes.
				if (callback != null) {
					callback.onMapLoaded();
				}
			}
		});
	}

	public void takeSnapshot(final MapController.SnapshotCallback callback) {
		getMap().snapshot(new GoogleMap.SnapshotReadyCallback() {

			@Override
			public void onSnapshotReady(Bitmap bitmap) {
				callback.onSnapshotReady(bitmap);
			}
		});
	}

	public interface SnapshotCallback {
		void onSnapshotReady(Bitmap bitmap);
	}
}

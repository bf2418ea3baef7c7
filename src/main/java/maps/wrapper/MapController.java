package maps.wrapper;

import android.graphics.Bitmap;
import android.view.View;

import mapcore.NativeMap;

import markers.MapMarker;

public class MapController {

	int mapType = 1;

	private NativeMap map;

	public MapController(NativeMap gMap) {
		this.map = gMap;
	}

	public void moveCamera(MapUpdateWrapper cameraUpdate) {
		getMap().moveCamera(cameraUpdate.getUpdate());
	}

	public NativeMap getMap() {
		return map;
	}

	/**
	 * Each adapter call receives a fresh MarkerWrapper around the native marker.
	 */
	public void setInfoWindowAdapter(final MarkerInfoAdapter adapter) {

		getMap().setInfoWindowAdapter(new NativeMap.InfoWindowAdapter() {

			@Override
			public View getInfoContents(MapMarker marker) {
				return adapter.getInfoContents(new MarkerWrapper(marker));
			}

			@Override
			public View getInfoWindow(MapMarker marker) {
				return adapter.getInfoWindow(new MarkerWrapper(marker));
			}
		});
	}

	public void setOnLoadedListener(final OnMapReadyCallback callback) {

		getMap().setOnMapLoadedListener(new NativeMap.MapLoadedListener() {

			@Override
			public void onMapLoaded() {
				// A null callback is accepted and checked when the map finishes loading.
				if (callback != null) {
					callback.onMapLoaded();
				}
			}
		});
	}

	/**
	 * The callback is not null-checked and is invoked when the snapshot bitmap is ready.
	 */
	public void takeSnapshot(final MapController.SnapshotCallback callback) {
		getMap().snapshot(new NativeMap.SnapshotReadyListener() {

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

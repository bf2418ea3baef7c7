/*
 * Finds or creates the map fragment for an activity and, once the map is ready asynchronously,
 * hands the caller a MapController wrapping it.
 */
package maps.wrapper;

import android.app.Activity;
import android.app.FragmentTransaction;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.OnMapReadyCallback;

public class MapFragmentHolder {

	MapFragment mapFragment;

	public MapFragmentHolder(Activity activity, int fragmentId, int rootId, MapReadyCallback callback) {
		mapFragment = (MapFragment) activity.getFragmentManager().findFragmentById(fragmentId);

		if (mapFragment == null) {
			mapFragment = MapFragment.newInstance();

			FragmentTransaction tx = activity.getFragmentManager().beginTransaction();
			tx.add(rootId, mapFragment, "nativeMapFragment");
			tx.commit();
			// Commits run asynchronously; executing pending transactions adds the fragment under
			// rootId now rather than on a later pass.
			activity.getFragmentManager().executePendingTransactions();
		}

		mapFragment.getMapAsync(new OnMapReadyCallback() {
			@Override
			public void onMapReady(GoogleMap map) {
				MapController mapController = new MapController(map);
				callback.onMapReady(mapController);
			}

		});
	}
}

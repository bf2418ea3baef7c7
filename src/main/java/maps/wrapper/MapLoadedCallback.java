/*
 * Carries no map or state, so implementers must reach the map themselves.
 */
package maps.wrapper;

/**
 * Told by MapController.setOnLoadedListener once the map has finished loading.
 */
public interface MapLoadedCallback {

	void onMapLoaded();

}

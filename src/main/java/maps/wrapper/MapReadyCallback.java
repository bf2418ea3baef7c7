/*
 * Receives a MapController once the map has finished initializing.
 */
package maps.wrapper;

public interface MapReadyCallback {

	void onMapReady(MapController googleMapController);

}

/*
 * Receives the map through onMapReady, stores the MapController in nativeMap and then calls
 * onMapsInitialized, which is empty here, so an override runs only once the map is stored; the
 * class also holds stacks of map positions and markers.
 */
package com.ixvadex.mystreetviewcorelibrary;

import maps.wrapper.LatLngWrapper;
import maps.wrapper.MapController;
import maps.wrapper.MapReadyCallback;
import maps.wrapper.MarkerWrapper;

import java.util.Stack;

import util.AppLog;

public class MapsAbstractActivity extends ActivityAbstractAds implements MapReadyCallback{
	int mapType=258;
	int mapLayerType=4;
	Stack<LatLngWrapper> overlayStack=new Stack<>();
	Stack<MarkerWrapper> markerStack=new Stack<>();

	private MapController nativeMap;


	
	public void onMapsInitialized() {
		
	}
	
	
	@Override
	public void onMapReady(MapController map) {
		AppLog.logInfo("StreetPanoramaView", "initNativeMaps  onMapReady");
		nativeMap = map;
		
		
		onMapsInitialized();


	}




}

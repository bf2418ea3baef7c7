package com.google.android.gms.maps;

import android.app.Fragment;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import mapcore.MapReadyListener;
import mapcore.NativeMap;

/**
 * Stand-in for the Google Maps MapFragment (a map renderer can't run here): its view is the
 * plain map of mapcore.NativeMap; a = getMapAsync, which hands the map over on the main thread
 * once the view exists.
 */
public class MapFragment extends Fragment {
    private final List<MapReadyListener> waiting = new ArrayList<>();
    private NativeMap map;

    public static MapFragment newInstance() {
        return new MapFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        map = new NativeMap(inflater.getContext());
        for (MapReadyListener listener : waiting) {
            a(listener);
        }
        waiting.clear();
        return map.getView();
    }

    public void a(final MapReadyListener listener) {
        if (map == null) {
            waiting.add(listener);
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onMapReady(map);
            }
        });
    }
}

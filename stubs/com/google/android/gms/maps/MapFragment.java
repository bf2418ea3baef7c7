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

/**
 * Stand-in for the Google Maps MapFragment (a map renderer can't run here): its view is the
 * plain map of GoogleMap; getMapAsync hands the map over on the main thread
 * once the view exists.
 */
public class MapFragment extends Fragment {
    private final List<OnMapReadyCallback> waiting = new ArrayList<>();
    private GoogleMap map;

    public static MapFragment newInstance() {
        return new MapFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        map = new GoogleMap(inflater.getContext());
        for (OnMapReadyCallback listener : waiting) {
            getMapAsync(listener);
        }
        waiting.clear();
        return map.getView();
    }

    public void getMapAsync(final OnMapReadyCallback listener) {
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

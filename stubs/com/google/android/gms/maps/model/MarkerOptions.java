package com.google.android.gms.maps.model;

import markers.MarkerIcon;

/**
 * Stand-in for the Google Maps MarkerOptions: position, A = icon, F = title, G = snippet.
 */
public class MarkerOptions {
    private LatLng position;
    private MarkerIcon icon;
    private String title;
    private String snippet;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions A(MarkerIcon icon) {
        this.icon = icon;
        return this;
    }

    public MarkerOptions F(String title) {
        this.title = title;
        return this;
    }

    public MarkerOptions G(String snippet) {
        this.snippet = snippet;
        return this;
    }

    public LatLng getPosition() {
        return position;
    }

    public MarkerIcon getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }
}

/*
 * Immutable serializable record: every field is final and set only by the constructor, and each
 * getter returns its field unchanged.
 */
package com.ixvadex.pojo;

import java.io.Serializable;

/**
 * A saved view in the older stored format: position, view angles, map zoom and two address
 * lines. StreetViewHelper.toStreetPojo turns it into a StreetPojo.
 */
public class MyStreetViewMobile implements Serializable {
    /**
     * Keeps stored objects of this class readable after edits, since Java serialization refuses a
     * stream whose version id differs.
     */
    static final long serialVersionUID = 1L;

    private final double lat;
    private final double lng;
    private final float zoom;
    private final float pitch;
    private final float yaw;
    private final int mapzoom;
    /**
     * Default serialization matches fields by name, so renaming these fields would make stored
     * objects read back with null lines.
     */
    private final String adressLine1;
    private final String adressLine2;

    public MyStreetViewMobile(double lat, double lng, float zoom, float pitch, float yaw, int mapzoom,
            String adressLine1, String adressLine2) {
        this.lat = lat;
        this.lng = lng;
        this.zoom = zoom;
        this.pitch = pitch;
        this.yaw = yaw;
        this.mapzoom = mapzoom;
        this.adressLine1 = adressLine1;
        this.adressLine2 = adressLine2;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public float getZoom() {
        return zoom;
    }

    public float getPitch() {
        return pitch;
    }

    public float getYaw() {
        return yaw;
    }

    public int getMapzoom() {
        return mapzoom;
    }

    public String getAdressLine1() {
        return adressLine1;
    }

    public String getAdressLine2() {
        return adressLine2;
    }
}

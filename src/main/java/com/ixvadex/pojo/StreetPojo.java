/*
 * A serializable record for one street location. It holds an id, name, country code, answer
 * strings, coordinates, a panorama id, camera zoom, tilt and bearing, a map zoom level, a mode,
 * and an optional thumbnail as bytes. Every field except the thumbnail is public and also has a
 * getter and setter. The full constructor fills only the position and camera values.
 */
package com.ixvadex.pojo;

import java.io.Serializable;

public class StreetPojo implements Serializable {
    /**
     * Changing this UID makes StreetPojo objects serialized earlier, including those inside a
     * saved StreetPojoList, fail to deserialize.
     */
    static final long serialVersionUID = 2L;

    /**
     * This is a boxed Long, so it stays null until set. A null id cannot be used as a key in the
     * Hashtables of StreetPojoList.
     */
    public Long id;
    public String name;
    public String countryCode;
    public String[] gameAnswers;
    public double lat;
    public double lng;
    public String panoId;
    public float zoom;
    public float tilt;
    public float bearing;
    public int mapzoom;
    public int mode;

    /**
     * This is the only private field, reachable only through its accessors. Because it is not
     * transient, its bytes are written into every serialized copy.
     */
    private byte[] thumbBitmapByteArray;

    public StreetPojo() {
        super();
    }

    /**
     * The parameter order places mapzoom before tilt, unlike the field order. Passing an int where
     * tilt is expected still compiles through widening. The id, name, countryCode, gameAnswers and
     * mode fields keep their defaults of null or 0.
     */
    public StreetPojo(double lat, double lng, String panoId, float zoom, int mapzoom, float tilt, float bearing) {
        super();
        this.lat = lat;
        this.lng = lng;
        this.panoId = panoId;
        this.zoom = zoom;
        this.tilt = tilt;
        this.bearing = bearing;
        this.mapzoom = mapzoom;
    }

    public float getBearing() {
        return bearing;
    }

    public String getCountryCode() {
        return countryCode;
    }

    /**
     * This returns the array itself, so a caller that changes its elements changes this object
     * too.
     */
    public String[] getGameAnswers() {
        return gameAnswers;
    }

    public Long getId() {
        return id;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public int getMapzoom() {
        return mapzoom;
    }

    public int getMode() {
        return mode;
    }

    public String getName() {
        return name;
    }

    public String getPanoId() {
        return panoId;
    }

    /**
     * The byte array is shared, not copied; it may be null when no thumbnail was set.
     */
    public byte[] getThumbBitmapByteArray() {
        return thumbBitmapByteArray;
    }

    public float getTilt() {
        return tilt;
    }

    public float getZoom() {
        return zoom;
    }

    public void setBearing(float bearing) {
        this.bearing = bearing;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setGameAnswers(String[] gameAnswers) {
        this.gameAnswers = gameAnswers;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public void setMapzoom(int mapzoom) {
        this.mapzoom = mapzoom;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPanoId(String panoId) {
        this.panoId = panoId;
    }

    public void setThumbBitmapByteArray(byte[] thumbBitmapByteArray) {
        this.thumbBitmapByteArray = thumbBitmapByteArray;
    }

    public void setTilt(float tilt) {
        this.tilt = tilt;
    }

    public void setZoom(float zoom) {
        this.zoom = zoom;
    }
}

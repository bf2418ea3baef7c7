package com.google.android.gms.maps.model;

/**
 * Stand-in for the Google Maps Marker: what the map shows at a point. The map it stands on is
 * told when it moves or is removed.
 */
public class Marker {
    /** What the map does when one of its markers changes. */
    public interface Owner {
        void onMarkerChanged(Marker marker);

        void onMarkerRemoved(Marker marker);
    }

    private final Owner owner;
    private final String title;
    private final String snippet;
    private final BitmapDescriptor icon;
    private LatLng position;

    public Marker(Owner owner, MarkerOptions options) {
        this.owner = owner;
        this.position = options.getPosition();
        this.title = options.getTitle();
        this.snippet = options.getSnippet();
        this.icon = options.getIcon();
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
        owner.onMarkerChanged(this);
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    /**
     * This always gives null, as the stub has no setTag; a Google Maps marker gives back the
     * object last passed to setTag.
     */
    public Object getTag() {
        return null;
    }

    public int getIconResource() {
        return icon == null ? 0 : icon.resourceId;
    }

    public void remove() {
        owner.onMarkerRemoved(this);
    }
}

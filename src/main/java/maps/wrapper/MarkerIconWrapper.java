/*
 * Keeps the maps library's descriptor type behind one class. icon is package-visible, so code in
 * this package can also reach it directly.
 */
package maps.wrapper;

import com.google.android.gms.maps.model.BitmapDescriptor;

/**
 * Holds a BitmapDescriptor, which MarkerOptionsBuilder.setIcon reads through getIcon.
 */
public class MarkerIconWrapper {

    BitmapDescriptor icon;

    public MarkerIconWrapper(BitmapDescriptor icon) {
        this.icon = icon;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }
}

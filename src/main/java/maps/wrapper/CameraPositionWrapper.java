/*
 * Holds a map CameraPosition built from target, zoom, tilt and bearing, and offers a fluent
 * builder that collects values before creating the wrapper; CameraUpdateFactory reads getPosition
 * to make a camera update.
 */
package maps.wrapper;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

public class CameraPositionWrapper {

    CameraPosition position;

    public CameraPositionWrapper(LatLng target, float zoom, float tilt, float bearing) {
        this.position = new CameraPosition(target, zoom, tilt, bearing);
    }

    public CameraPosition getPosition() {
        return position;
    }

    /**
     * Each setter stores one value and returns this so calls chain; build passes the stored fields
     * to the wrapper constructor, any float never set staying 0.
     */
    public static class CameraPositionBuilder {

    	private LatLng target;

    	private float zoom, tilt, bearing;
        
        public CameraPositionBuilder setTarget(LatLng target) {
            this.target = target;
            return this;
        }

        public CameraPositionBuilder setTilt(float tilt) {
            this.tilt = tilt;
            return this;
        }

        public CameraPositionBuilder setZoom(float zoom) {
            this.zoom = zoom;
            return this;
        }

        public CameraPositionWrapper build() {
            return new CameraPositionWrapper(target, zoom, tilt, bearing);
        }
    }
}

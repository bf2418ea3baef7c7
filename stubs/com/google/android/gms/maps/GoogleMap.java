package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

/**
 * Stand-in for the Google Maps GoogleMap (a map renderer can't run here). The map is a plain
 * view: it keeps the camera and the markers and shows where the camera looks. Tapping a marker
 * shows its info window, taken from the info window adapter; tapping the info window is the info
 * window click; tapping anywhere else is a map click at that point. A snapshot draws the view
 * into a Bitmap.
 */
public class GoogleMap implements Marker.Owner {

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface SnapshotReadyCallback {
        void onSnapshotReady(Bitmap bitmap);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng point);
    }

    /** Stand-in for the map's UiSettings: the switches of the map's own controls. */
    public static class UiSettings {
        /**
         * These switches are only stored; no toolbar, zoom controls or compass are drawn, unlike
         * the real map.
         */
        boolean mapToolbarEnabled = true;
        boolean zoomControlsEnabled = true;
        boolean compassEnabled;

        public void setMapToolbarEnabled(boolean enabled) {
            mapToolbarEnabled = enabled;
        }

        public void setZoomControlsEnabled(boolean enabled) {
            zoomControlsEnabled = enabled;
        }

        public void setCompassEnabled(boolean enabled) {
            compassEnabled = enabled;
        }
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private final FrameLayout view;
    private final TextView cameraText;
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(0, 0), 2, 0, 0);
    private InfoWindowAdapter infoWindowAdapter;
    private OnMapLoadedCallback mapLoadedListener;
    private OnInfoWindowClickListener infoWindowClickListener;
    private OnMapClickListener mapClickListener;
    private Marker infoWindowMarker;
    private View infoWindow;

    public GoogleMap(Context context) {
        view = new FrameLayout(context) {
            @Override
            public boolean onTouchEvent(MotionEvent event) {
                // Any ACTION_UP counts as a map click, even one ending a drag; this view never
                // pans or zooms on gestures as the real map does.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    hideInfoWindow();
                    if (mapClickListener != null) {
                        mapClickListener.onMapClick(fromScreen(event.getX(), event.getY()));
                    }
                }
                return true;
            }
        };
        view.setBackgroundColor(Color.rgb(200, 230, 200));
        cameraText = new TextView(context);
        cameraText.setTextColor(Color.DKGRAY);
        view.addView(cameraText, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.START));
        showCamera();
    }

    public View getView() {
        return view;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public void setPadding(int left, int top, int right, int bottom) {
        view.setPadding(left, top, right, bottom);
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        infoWindowClickListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    /** The listener hears once the map has drawn its current camera. */
    public void setOnMapLoadedCallback(OnMapLoadedCallback listener) {
        mapLoadedListener = listener;
    }

    public void moveCamera(CameraUpdate move) {
        cameraPosition = move.position;
        showCamera();
        relayoutMarkers();
        // Posted after every move here; the real callback is invoked only once, when the map first
        // finishes rendering.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (mapLoadedListener != null) {
                    mapLoadedListener.onMapLoaded();
                }
            }
        });
    }

    public Marker addMarker(MarkerOptions options) {
        final Marker marker = new Marker(this, options);
        ImageView icon = new ImageView(view.getContext());
        icon.setImageResource(marker.getIconResource());
        icon.setTag(marker);
        // A tap only opens the info window; the real map also offers an OnMarkerClickListener and
        // centers the camera on the marker.
        icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clicked) {
                showInfoWindow(marker);
            }
        });
        view.addView(icon, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT));
        relayoutMarkers();
        return marker;
    }

    public void snapshot(final SnapshotReadyCallback listener) {
        // Draws this plain view at its current size, at least 1 by 1 pixel, instead of the
        // rendered map.
        final Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()),
                Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onSnapshotReady(bitmap);
            }
        });
    }

    @Override
    public void onMarkerChanged(Marker marker) {
        relayoutMarkers();
    }

    @Override
    public void onMarkerRemoved(Marker marker) {
        View icon = view.findViewWithTag(marker);
        if (icon != null) {
            view.removeView(icon);
        }
        if (infoWindowMarker == marker) {
            hideInfoWindow();
        }
    }

    private void showCamera() {
        cameraText.setText(String.format(java.util.Locale.US, "Map %.5f, %.5f  zoom %.0f",
                cameraPosition.target.latitude, cameraPosition.target.longitude, cameraPosition.zoom));
    }

    private void showInfoWindow(final Marker marker) {
        hideInfoWindow();
        if (infoWindowAdapter == null) {
            return;
        }
        View window = infoWindowAdapter.getInfoWindow(marker);
        if (window == null) {
            window = infoWindowAdapter.getInfoContents(marker);
        }
        if (window == null) {
            return;
        }
        if (window.getParent() != null) {
            ((FrameLayout) window.getParent()).removeView(window);
        }
        window.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clicked) {
                if (infoWindowClickListener != null) {
                    infoWindowClickListener.onInfoWindowClick(marker);
                }
            }
        });
        infoWindowMarker = marker;
        infoWindow = window;
        // Added as a live view, so its own buttons take taps; the real map draws the window as a
        // still image.
        view.addView(window, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT));
        relayoutMarkers();
    }

    private void hideInfoWindow() {
        if (infoWindow != null) {
            view.removeView(infoWindow);
        }
        infoWindow = null;
        infoWindowMarker = null;
    }

    /** Degrees per screen pixel at the camera's zoom: 256 dp span the world at zoom 0. */
    private double degreesPerPixel() {
        return 360.0 / (256 * Math.pow(2, cameraPosition.zoom) * view.getResources().getDisplayMetrics().density);
    }

    /**
     * Latitude scales linearly like longitude here, while the real map uses Web Mercator, so
     * points far from the equator land off.
     */
    private LatLng fromScreen(float x, float y) {
        double scale = degreesPerPixel();
        return new LatLng(cameraPosition.target.latitude - (y - view.getHeight() / 2f) * scale,
                cameraPosition.target.longitude + (x - view.getWidth() / 2f) * scale);
    }

    private void relayoutMarkers() {
        double scale = degreesPerPixel();
        for (int i = 0; i < view.getChildCount(); i++) {
            View child = view.getChildAt(i);
            Marker marker = child.getTag() instanceof Marker ? (Marker) child.getTag() : child == infoWindow ? infoWindowMarker : null;
            if (marker == null) {
                continue;
            }
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) child.getLayoutParams();
            params.gravity = Gravity.CENTER;
            params.leftMargin = (int) ((marker.getPosition().longitude - cameraPosition.target.longitude) / scale);
            params.topMargin = (int) ((cameraPosition.target.latitude - marker.getPosition().latitude) / scale)
                    - (child == infoWindow ? (int) (60 * view.getResources().getDisplayMetrics().density) : 0);
            child.setLayoutParams(params);
        }
    }
}

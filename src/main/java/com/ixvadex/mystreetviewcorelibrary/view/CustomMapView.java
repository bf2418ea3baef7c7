/*
 * A Google Maps MapView subclass whose constructors and touch overrides pass everything straight
 * to MapView, so in a layout it behaves like a plain MapView.
 */
package com.ixvadex.mystreetviewcorelibrary.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.google.android.gms.maps.MapView;

public class CustomMapView extends MapView {

    public interface OnDispatchTouchEventListener {
    }

    /**
     * Both constructors forward the attributes and the style unchanged, so MapView reads whatever
     * options the layout declares.
     */
    public CustomMapView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public CustomMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The event is passed on unchanged and MapView's result is returned.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {

        return super.onTouchEvent(ev);
    }

    public OnDispatchTouchEventListener getOnDispatchTouchEventListener() {
        return null;
    }

    public void setOnDispatchTouchEventListener(OnDispatchTouchEventListener onDispatchTouchEventListener) {
    }
}

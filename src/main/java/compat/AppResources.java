/*
 * Looks up a color state list or a drawable for a resource id in a context, forwarding each call
 * to a separate lookup helper.
 */
package compat;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.v_2;

import content.ContextResources;

/**
 * Helper class for looking up resources.
 *
 */
public final class AppResources {
    public static ColorStateList getColorStateList(Context context, int res) {
        return ContextResources.getColorStateList(context, res);
    }
    public static Drawable getDrawable(Context context, int res) {
        return v_2.g().i(context, res);
    }
}

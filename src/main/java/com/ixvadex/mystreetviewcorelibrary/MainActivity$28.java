/*
 * One-shot touch listener that sets the search field's suggestion threshold to three characters,
 * then removes itself.
 */
package com.ixvadex.mystreetviewcorelibrary;

import android.view.MotionEvent;
import android.view.View;

class MainActivity$28 implements View.OnTouchListener {
	MainActivity activity;

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		activity.searchField.setThreshold(3);
		activity.searchField.setOnTouchListener(null);
		// Returning false lets the field still handle this touch normally.
		return false;
	}
}

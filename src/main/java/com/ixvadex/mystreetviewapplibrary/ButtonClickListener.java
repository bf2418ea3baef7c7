/*
 * Forwards a click by performing a click on the activity's imageButtonFullScreen, so both buttons
 * run the same handler.
 */
package com.ixvadex.mystreetviewapplibrary;

import android.app.Activity;
import android.widget.Button;
import android.view.View;

/**
 * The main button: opens Street View at the current place, as the screen's full-screen button
 * does.
 */
public class ButtonClickListener implements View.OnClickListener {
	private final Activity activity;

	public ButtonClickListener(Activity activity, Button button) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// Throws NullPointerException when the current layout has no view with that id.
		activity.findViewById(R.id.imageButtonFullScreen).performClick();
	}
}

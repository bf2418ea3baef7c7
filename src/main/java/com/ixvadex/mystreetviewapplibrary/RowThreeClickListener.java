/*
 * Calls showDialog(7) on the held activity for any click; the activity's onCreateDialog builds
 * that dialog.
 */
package com.ixvadex.mystreetviewapplibrary;

import android.app.Activity;
import android.view.View;

/**
 * Settings row three: shows the other applications (dialog 7).
 */
public class RowThreeClickListener implements View.OnClickListener {
	private final Activity activity;

	public RowThreeClickListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.showDialog(7);
	}
}

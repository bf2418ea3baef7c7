/*
 * Calls showDialog(1) on the held activity for any click, leaving what appears to its
 * onCreateDialog.
 */
package com.ixvadex.mystreetviewapplibrary;

import android.app.Activity;
import android.view.View;

/**
 * Settings row one: shows the about dialog (dialog 1).
 */
public class RowOneClickListener implements View.OnClickListener {
	private final Activity activity;

	public RowOneClickListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.showDialog(1);
	}
}

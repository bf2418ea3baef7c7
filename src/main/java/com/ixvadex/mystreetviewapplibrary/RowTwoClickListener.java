/*
 * Calls showDialog(2) on the held activity for any click, leaving the content to its
 * onCreateDialog.
 */
package com.ixvadex.mystreetviewapplibrary;

import android.app.Activity;
import android.view.View;

/**
 * Settings row two: shows the help dialog (dialog 2).
 */
public class RowTwoClickListener implements View.OnClickListener {
	private final Activity activity;

	public RowTwoClickListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.showDialog(2);
	}
}

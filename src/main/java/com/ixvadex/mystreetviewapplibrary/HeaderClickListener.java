/*
 * Calls showDialog(48) on the held activity for any click on the view. What that id shows depends
 * on the activity's onCreateDialog.
 */
package com.ixvadex.mystreetviewapplibrary;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

/**
 * The settings header: offers pro through the buy-pro dialog (dialog 48).
 */
public class HeaderClickListener implements View.OnClickListener {
	private final Activity activity;

	public HeaderClickListener(Activity activity, LinearLayout headerLayout) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.showDialog(48);
	}
}

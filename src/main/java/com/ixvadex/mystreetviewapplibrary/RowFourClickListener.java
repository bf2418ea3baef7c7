/*
 * Hands any click on the view to a new AppUtils's sendBugReport with the held activity as context.
 */
package com.ixvadex.mystreetviewapplibrary;

import android.app.Activity;
import android.view.View;

import util.AppUtils;

/**
 * Settings row four: sends a bug report by mail.
 */
public class RowFourClickListener implements View.OnClickListener {
	private final Activity activity;

	public RowFourClickListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		new AppUtils().sendBugReport(activity);
	}
}

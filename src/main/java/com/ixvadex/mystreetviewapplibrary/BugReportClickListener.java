/*
 * Hands a preference click to AppUtils.sendBugReport with the held activity and returns true. A
 * new AppUtils is made per click because that method is an instance method.
 */
package com.ixvadex.mystreetviewapplibrary;

import android.app.Activity;
import android.preference.Preference;

import util.AppUtils;

/**
 * Sends a bug report by mail.
 */
public class BugReportClickListener implements Preference.OnPreferenceClickListener {
	private final Activity activity;

	public BugReportClickListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onPreferenceClick(Preference preference) {
		new AppUtils().sendBugReport(activity);
		return true;
	}
}

/*
 * Calls showDialog(7) on the held activity, whose onCreateDialog decides what appears. It returns
 * true so the preference click counts as handled.
 */
package com.ixvadex.mystreetviewapplibrary;

import android.app.Activity;
import android.preference.Preference;

/**
 * Shows the other applications (dialog 7 of the settings screen).
 */
public class OtherApplicationsClickListener implements Preference.OnPreferenceClickListener {
	private final Activity activity;

	public OtherApplicationsClickListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onPreferenceClick(Preference preference) {
		activity.showDialog(7);
		return true;
	}
}

/*
 * Hands a preference click to the activity's managed-dialog call with id 1, which onCreateDialog
 * resolves, and returns true so the click counts as handled.
 */
package com.ixvadex.mystreetviewapplibrary;

import android.app.Activity;
import android.preference.Preference;

/**
 * Shows the about dialog (dialog 1 of the settings screen).
 */
public class AboutClickListener implements Preference.OnPreferenceClickListener {
	private final Activity activity;

	public AboutClickListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onPreferenceClick(Preference preference) {
		activity.showDialog(1);
		return true;
	}
}

/*
 * Calls showDialog(2) on the held activity, whose onCreateDialog builds the dialog. It returns
 * true so the preference click counts as handled.
 */
package com.ixvadex.mystreetviewapplibrary;

import android.app.Activity;
import android.preference.Preference;

/**
 * Shows the help dialog (dialog 2 of the settings screen).
 */
public class HelpClickListener implements Preference.OnPreferenceClickListener {
	private final Activity activity;

	public HelpClickListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onPreferenceClick(Preference preference) {
		activity.showDialog(2);
		return true;
	}
}

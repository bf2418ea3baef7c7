/*
 * Shows a preference screen stored under a fixed preferences name and attaches click listeners to
 * its rows. The three buy-pro rows get listeners only while pro is locked; the about, help,
 * other-applications and bug-report rows always get one. The activity registers as a change
 * listener in onCreate and unregisters in onDestroy, and onCreateDialog turns dialog ids into
 * AppUtils calls.
 */
package com.ixvadex.mystreetviewapplibrary;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.preference.PreferenceScreen;

import com.ixvadex.mystreetviewcorelibrary.AppConstants;

import util.AppUtils;

public class Settings extends PreferenceActivity implements
		SharedPreferences.OnSharedPreferenceChangeListener {

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The name must be set before addPreferencesFromResource so the loaded preferences read
		// and write that file rather than the default one.
		getPreferenceManager().setSharedPreferencesName(
				"SendTc_Preferences");
		addPreferencesFromResource(R.xml.settings);
		// Registered here and removed in onDestroy; the pair must stay matched so callbacks stop
		// once the activity is gone.
		getPreferenceManager().getSharedPreferences()
		.registerOnSharedPreferenceChangeListener(this);


		// Once pro is unlocked, the buy-pro rows get no listener at all.
		if (!AppConstants.isProUnlocked(this)) {
			// findPreference returns null for a key missing from R.xml.settings, so each key
			// looked up in this method must exist there or the following call throws.
			PreferenceScreen buyProRow1Preference = (PreferenceScreen) getPreferenceScreen()
					.findPreference("key_preference_buypro_row1");
			buyProRow1Preference
					.setOnPreferenceClickListener(new BuyProRow1ClickListener(this));
			PreferenceScreen buyProRow2Preference = (PreferenceScreen) getPreferenceScreen()
					.findPreference("key_preference_buypro_row2");
			buyProRow2Preference
					.setOnPreferenceClickListener(new BuyProRow2ClickListener(this));
			PreferenceScreen buyProRow3Preference = (PreferenceScreen) getPreferenceScreen()
					.findPreference("key_preference_buypro_row3");
			buyProRow3Preference
					.setOnPreferenceClickListener(new BuyProRow3ClickListener(this));
		}
		PreferenceScreen aboutPreference = (PreferenceScreen) getPreferenceScreen()
				.findPreference("key_preference_select_about");
		aboutPreference.setOnPreferenceClickListener(new AboutClickListener(
				this));
		PreferenceScreen helpPreference = (PreferenceScreen) getPreferenceScreen()
				.findPreference("key_preference_select_help");
		helpPreference.setOnPreferenceClickListener(new HelpClickListener(this));

		PreferenceScreen otherApplicationsPreference = (PreferenceScreen) getPreferenceScreen()
				.findPreference("key_preference_select_otherapplications");
		otherApplicationsPreference
				.setOnPreferenceClickListener(new OtherApplicationsClickListener(
						this));
		PreferenceScreen bugReportPreference = (PreferenceScreen) getPreferenceScreen()
				.findPreference("key_preference_select_bugreport");
		bugReportPreference
				.setOnPreferenceClickListener(new BugReportClickListener(this));

	}

	@Override
	protected void onResume() {
		super.onResume();

	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences,
			String key) {

	}

	@Override
	protected Dialog onCreateDialog(int id) {
		// Ids 1 and 2 return a built dialog. Id 7 is shown by AppUtils itself, so null is returned,
		// as it is for any other id.
		Dialog dialog = null;
		AppUtils appUtils = new AppUtils();
		switch (id) {
		case 1:
			dialog = appUtils.createAboutDialog(this);
			break;
		case 2:
			dialog = appUtils.createHelpDialog(this);
			break;
		// Because this case returns null, the activity caches no dialog for id 7, so every
		// showDialog(7) runs showOtherApplications again, while ids 1 and 2 are built once and
		// reused.
		case 7:
			appUtils.showOtherApplications(this);
			break;
		}

		return dialog;
	}

	@Override
	protected void onDestroy() {

		getPreferenceManager().getSharedPreferences()
		.unregisterOnSharedPreferenceChangeListener(this);


		super.onDestroy();
	}
}

/*
 * Base activity that loads Firebase Remote Config when created and copies selected values into
 * shared preferences. onCreate runs setupRemoteConfig, which sets in-app defaults and then fetches
 * and activates. The completion callback calls applyConfigs whether or not the fetch succeeded, so
 * defaults or the last active values apply when it fails. applyConfigs writes three interstitial
 * flags to "mystreetview_preferences" and passes versionStreetPojoList to onVersionFetched.
 */
package com.ixvadex.mystreetviewcorelibrary;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import util.AppLog;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public class ActivityAbstractRemoteConfig extends Activity {

	/**
	 * Null until onCreate runs setupRemoteConfig; subclasses such as ActivityAbstractAds read it
	 * afterwards.
	 */
	protected FirebaseRemoteConfig remoteConfig;

	private void fetchConfigs() {
		AppLog.info("StreetPanoramaView", "fetchConfigs Fetch");
		remoteConfig.fetchAndActivate()
				.addOnCompleteListener(this, new OnCompleteListener<Boolean>() {
					@Override
					public void onComplete(Task<Boolean> task) {
						if (task.isSuccessful()) {
							AppLog.info("StreetPanoramaView", "Config params updated: " + task.getResult().booleanValue());
							AppLog.info("StreetPanoramaView", "Fetch and activate succeeded");
						} else {
							AppLog.info("StreetPanoramaView", "Fetch failed");
						}
						applyConfigs();
					}
				});
	}

	private void initRemoteConfig() {
		setupRemoteConfig();
	}

	private void applyConfigs() {
		{
			AppLog.info("StreetPanoramaView", "Fetch Succeeded versionStreetPojoList =" + remoteConfig.getLong("versionStreetPojoList"));
			
			boolean paramIsActiveFullAdsStartApp = remoteConfig.getBoolean("isActiveFullAdsStartApp");
			boolean paramisActiveFullAdsSettings = remoteConfig.getBoolean("isActiveFullAdsSettings");
			boolean paramisActiveFullAdsDayDetailes = remoteConfig.getBoolean("isActiveFullAdsDayDetails");

			SharedPreferences preferences = this.getSharedPreferences("mystreetview_preferences", Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = preferences.edit();
			editor.putBoolean("isActiveFullAdsStartApp", paramIsActiveFullAdsStartApp);
			editor.putBoolean("isActiveFullAdsSettings", paramisActiveFullAdsSettings);
			editor.putBoolean("isActiveFullAdsDayDetails", paramisActiveFullAdsDayDetailes);
			// apply writes in the background: readers in the same process see the values at once,
			// but the disk write may finish later.
			editor.apply();


			onVersionFetched(remoteConfig.getLong("versionStreetPojoList"));

		}
	}

	/**
	 * Empty hook for subclasses. It is called after every fetch attempt with the active or default
	 * version number.
	 */
	public void onVersionFetched(long version) {}

	protected void setupRemoteConfig()
	{
		remoteConfig = FirebaseRemoteConfig.getInstance();

		// Only debuggable builds get custom settings, and this builder sets no options.
		if ((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
			FirebaseRemoteConfigSettings configSettings =
					new FirebaseRemoteConfigSettings.Builder()
							.build();
			remoteConfig.setConfigSettings(configSettings);
		}

		// Defaults must be set before the fetch, so that getters return them until fetched values
		// are active.
		setDefaultConfigs(this);

		fetchConfigs();
	}

	public void setDefaultConfigs(Context context)
	{
		remoteConfig.setDefaults(R.xml.remote_config_defaults);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initRemoteConfig();
	}
}

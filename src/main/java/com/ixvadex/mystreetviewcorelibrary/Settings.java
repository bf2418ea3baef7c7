/*
 * Preference-based settings screen. onCreate points the preference manager at the
 * "SendTc_Preferences" file, inflates R.xml.settings, then binds click handlers. When pro is not
 * unlocked, the buy-pro rows start purchases. The about, help and other-applications rows call
 * showDialog with ids 1, 2 and 7, which the framework routes to onCreateDialog, and the bug report
 * row calls AppUtils directly. Each handler returns true so the click counts as handled.
 */
package com.ixvadex.mystreetviewcorelibrary;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceScreen;

import util.AppUtils;

public class Settings extends PreferenceActivity implements SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * Each key is looked up, cast and used at once, so every key must exist in R.xml.settings or a
     * NullPointerException is thrown during onCreate.
     */
    private void bindAboutAndHelpPrefs() {
        ((PreferenceScreen) getPreferenceScreen()
                .findPreference("key_preference_select_about")).setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                // showDialog builds the dialog through onCreateDialog on first use and keeps it
                // for that id, so later clicks reuse the same dialog.
                showDialog(1);

                return true;
            }
        });
        ((PreferenceScreen) getPreferenceScreen()
                .findPreference("key_preference_select_help")).setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                showDialog(2);

                return true;
            }
        });
        ((PreferenceScreen) getPreferenceScreen()
                .findPreference("key_preference_select_otherapplications"))
                .setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                    @Override
                    public boolean onPreferenceClick(Preference preference) {
                        // onCreateDialog runs showOtherApplications for id 7 and returns null, so
                        // showDialog shows and keeps nothing and each click repeats the call.
                        showDialog(7);

                        return true;
                    }
                });
        ((PreferenceScreen) getPreferenceScreen()
                .findPreference("key_preference_select_bugreport"))
                .setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                    @Override
                    public boolean onPreferenceClick(Preference preference) {
                        AppUtils apputils = new AppUtils();
                        apputils.sendBugReport(Settings.this);
                        return true;
                    }
                });

    }

    private void bindBuyProPrefs() {

        // With pro already unlocked, the three rows stay in the screen but get no click handler.
        if (!AppConstants.isProUnlocked(this)) {


            ((PreferenceScreen) getPreferenceScreen()
                    .findPreference("key_preference_buypro_row1"))
                    .setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                        @Override
                        public boolean onPreferenceClick(Preference preference) {
                            AppUtils apputils = new AppUtils();
                            // Each of the three rows passes its own number to startPurchase: 30,
                            // 25 and 21.
                            apputils.startPurchase(Settings.this, 30);
                            return true;
                        }
                    });

            ((PreferenceScreen) getPreferenceScreen()
                    .findPreference("key_preference_buypro_row2"))
                    .setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                        @Override
                        public boolean onPreferenceClick(Preference preference) {
                            AppUtils apputils = new AppUtils();
                            apputils.startPurchase(Settings.this, 25);
                            return true;
                        }
                    });

            ((PreferenceScreen) getPreferenceScreen()
                    .findPreference("key_preference_buypro_row3"))
                    .setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                        @Override
                        public boolean onPreferenceClick(Preference preference) {
                            AppUtils apputils = new AppUtils();
                            apputils.startPurchase(Settings.this, 21);
                            return true;
                        }
                    });

        }

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Has to run before addPreferencesFromResource so the inflated preferences read and write
        // this named file instead of the default one.
        getPreferenceManager().setSharedPreferencesName("SendTc_Preferences");
        addPreferencesFromResource(R.xml.settings);
        bindBuyProPrefs();
        bindAboutAndHelpPrefs();

    }

    /**
     * Called by the framework from showDialog; ids other than 1, 2 and 7 get no dialog.
     */
    @Override
    protected Dialog onCreateDialog(int id) {
        AppUtils apputils = new AppUtils();
        switch (id) {
            case 1:
                return apputils.createAboutDialog(this);
            case 2:
                return apputils.createHelpDialog(this);
            case 7:
                apputils.showOtherApplications(this);
                return null;
            default:
                return null;
        }

    }

    @Override
    protected void onDestroy() {
        // Drops this activity as a change listener on the same named preferences file before
        // teardown.
        getPreferenceManager().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
    }

}

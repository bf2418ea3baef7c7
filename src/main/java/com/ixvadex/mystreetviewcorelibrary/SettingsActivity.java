/*
 * Settings screen built from clickable rows in R.layout.settingsactivity. onCreate lays the window
 * out edge to edge with system-bar padding and sets up the title bar for users without pro. It
 * then wires every row: two radio groups store map and search choices in
 * "mystreetview_preferences", and the other rows open activities, share, send a bug report, open
 * rating or reset the tutorial flag. The coverage map, help and search rows are hidden right after
 * wiring, and the map switch shows only in debuggable builds. onResume refreshes the buy-pro row
 * each time the screen comes back, so a change in purchase state is picked up.
 */
package com.ixvadex.mystreetviewcorelibrary;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import util.AppLog;
import util.AppUtils;
import androidx.core.view.WindowCompat;

public class SettingsActivity extends Activity {
    /**
     * Set by initTitleBar and again by updateBuyProView when the purchase is found.
     */
    protected LinearLayout titleBarLayout = null;
    protected LinearLayout titleContainer = null;

    private void setupAboutClick() {
        LinearLayout aboutContainer = (LinearLayout) findViewById(R.id.linearLayoutAboutContainer);
        aboutContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Start activity
                Intent newActivity = new Intent(SettingsActivity.this, com.ixvadex.mystreetviewcorelibrary.AboutTermsActivity.class);
                newActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(newActivity);
            }
        });

    }

    private void setupBugReportClick() {
        LinearLayout bugReportContainer = (LinearLayout) findViewById(R.id.linearLayoutBugReportContainer);
        bugReportContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils apputils = new AppUtils();
                apputils.sendBugReport(SettingsActivity.this);

            }
        });
    }

    /**
     * Runs on every resume. A package name containing "huawei" hides the row, yet its state and
     * click handler are still set below.
     */
    private void updateBuyProView() {

        LinearLayout buyProView = (LinearLayout) findViewById(R.id.linearLayoutBuyPro);
        TextView buyProDescription = (TextView) findViewById(R.id.textViewBuyProDescription);
        String packageName = getPackageName();
        if (packageName.contains("huawei")) {
            buyProView.setVisibility(View.GONE);
        }
        // For a purchased user the row is disabled, its text becomes the purchased string and the
        // title bar is shown; a disabled view does not perform clicks, so openBuyPro is not
        // reached from it.
        if (AppConstants.isBuyProPurchased(this)) {
            buyProView.setClickable(false);
            buyProView.setEnabled(false);
            buyProDescription.setText(R.string.purchased);
            titleBarLayout = (LinearLayout) findViewById(R.id.myTitleBarLayout);
            titleBarLayout.setVisibility(View.VISIBLE);
        } else {
            buyProView.setClickable(true);
            buyProView.setEnabled(true);

        }

        // A new listener replaces the previous one on each resume.
        buyProView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                openBuyPro();

            }

        });


    }

    /**
     * The row is hidden at once, though its click handler is still attached.
     */
    private void setupCoverageMapClick() {
        LinearLayout coverageMapContainer = (LinearLayout) findViewById(R.id.linearLayoutCoverageMapContainer);
        coverageMapContainer.setVisibility(View.GONE);
        coverageMapContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Start activity
                Intent newActivity = new Intent(SettingsActivity.this, com.ixvadex.mystreetviewcorelibrary.CoverageMapActivity.class);
                newActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(newActivity);
            }
        });
    }

    private void setupRateClick() {
        LinearLayout rateContainer = (LinearLayout) findViewById(R.id.linearLayoutRateContainer);
        rateContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.openRateApp(SettingsActivity.this);

            }
        });

    }

    private void setupShareClick() {
        final LinearLayout shareContainer = (LinearLayout) findViewById(R.id.linearLayoutShareContainer);
        shareContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils apputils = new AppUtils();
                apputils.shareApp(SettingsActivity.this, shareContainer);

            }
        });
    }

    /**
     * Shared by the map switch, the search switch and the help row; private mode keeps the file to
     * this app.
     */
    public SharedPreferences getPrefs() {
        return getSharedPreferences("mystreetview_preferences", MODE_PRIVATE);
    }

    /**
     * Hides the row unless the app is built debuggable, but still restores and wires the radio
     * group either way.
     */
    private void setupMapSwitch() {

        ApplicationInfo app = getApplicationInfo();
        if ((app.flags & ApplicationInfo.FLAG_DEBUGGABLE) == 0) {
            LinearLayout switchMapContainer = (LinearLayout) findViewById(R.id.linearLayoutSwitchMapContainer);
            switchMapContainer.setVisibility(View.GONE);
        }

        // Restore preferences
        boolean isMapNativeSelectedDebugMode = getPrefs().getBoolean("isMapNativeSelectedDebugMode", true);

        // The getBoolean default of true checks the native map button when no choice is saved yet.
        RadioGroup radioGroupSwitchMap = (RadioGroup) findViewById(R.id.radioGroupSwitchMap);
        radioGroupSwitchMap.check(isMapNativeSelectedDebugMode == true ? R.id.radioMapNative

                : R.id.radioMapWebView);

        // This will cause the color to be updated
        radioGroupSwitchMap.invalidate();

        // The listener is added after the initial check, so restoring the saved choice does not
        // write it back.
        radioGroupSwitchMap

                .setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

                    @Override
                    public void onCheckedChanged(RadioGroup arg0, int id) {

                        SharedPreferences.Editor editor = getPrefs().edit();

                        // An id matching neither button keeps this default of true.
                        boolean isMapNativeSelectedDebugMode = true;

                        if (id == R.id.radioMapNative) {
                            AppLog.debug("StreetPanoramaView",
                                    "radioMapNative");
                            isMapNativeSelectedDebugMode = true;
                        } else if (id == R.id.radioMapWebView) {
                            AppLog.debug("StreetPanoramaView", "radioMapWebView");
                            isMapNativeSelectedDebugMode = false;
                        }

                        editor.putBoolean("isMapNativeSelectedDebugMode",
                                isMapNativeSelectedDebugMode);

                        // commit writes synchronously; its boolean result is ignored.
                        editor.commit();

                    }
                });

    }

    /**
     * The whole row and two of its buttons are hidden; a stored value of 0 checks the old search
     * button and any other value checks the new one.
     */
    private void setupSearchSwitch() {

        LinearLayout switchSearchContainer = (LinearLayout) findViewById(R.id.linearLayoutSwitchSearchContainer);
        switchSearchContainer.setVisibility(View.GONE);

        // Restore preferences
        int searchMode = getPrefs().getInt("searchMode", 0);

        RadioGroup radioGroupSwitchSearch = (RadioGroup) findViewById(R.id.radioGroupSwitchSearch);

        RadioButton newSearchView = (RadioButton) findViewById(R.id.radioNewSearch);
        RadioButton oldSearchViewJS = (RadioButton) findViewById(R.id.radioOldSearchJS);
        newSearchView.setVisibility(View.GONE);
        oldSearchViewJS.setVisibility(View.GONE);

        if (searchMode == 0) {
            radioGroupSwitchSearch.check(R.id.radioOldSearch);
        } else {
            radioGroupSwitchSearch.check(R.id.radioNewSearch);
        }

        // This will cause the color to be updated
        radioGroupSwitchSearch.invalidate();

        radioGroupSwitchSearch

                .setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

                    @Override
                    public void onCheckedChanged(RadioGroup arg0, int id) {

                        SharedPreferences.Editor editor = getPrefs().edit();
                        // Selecting the old search button only adds a log line; the stored value
                        // below is written whatever id is selected.
                        if (id == R.id.radioOldSearch) {

                            AppLog.debug("StreetPanoramaView", "radioOldSearch");
                        }
                        // Only the default search mode is stored
                        editor.putInt("searchMode", 0);

                        editor.commit();

                    }
                });

    }

    /**
     * Hidden at once, while its click handler stays attached.
     */
    private void setupHelpClick() {
        LinearLayout helpContainer = (LinearLayout) findViewById(R.id.linearLayoutHelpContainer);
        helpContainer.setVisibility(View.GONE);
        helpContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // commit is synchronous, so the flag is on disk before finish closes this screen
                // and the previous activity resumes.
                final SharedPreferences.Editor editor = getPrefs().edit();

                // Resets the showcase tutorial so it is shown again
                editor.putBoolean("isShowCaseTutorialShown", false);

                editor.commit();

                finish();
            }
        });
    }

    /**
     * Only called from onCreate when pro is not unlocked, so the else branch, which collapses the
     * title container, is the one that runs there.
     */
    public void initTitleBar() {
        titleBarLayout = (LinearLayout) findViewById(R.id.myTitleBarLayout);
        titleContainer = (LinearLayout) findViewById(R.id.LinearLayoutTitleContainer);
        boolean isProUnlocked = AppConstants.isProUnlocked(this);


        if (isProUnlocked) {
            titleBarLayout.setVisibility(View.VISIBLE);
        } else {
            collapseTitleContainer(true);
            LinearLayout linearLayoutForAd = (LinearLayout) findViewById(R.id.LinearLayoutForAd);


        }

    }

    public void openBuyPro() {
        Intent openBuyProIntent = new Intent(this, com.ixvadex.mystreetviewcorelibrary.ActivityBuyPro.class);
        openBuyProIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(openBuyProIntent);
    }

    /**
     * Sets height 0 and width MATCH_PARENT (-1), hiding the container without removing it from the
     * layout; false leaves it unchanged. Needs the content view set so the container already has
     * layout params.
     */
    protected void collapseTitleContainer(boolean collapse) {
        titleContainer = (LinearLayout) findViewById(R.id.LinearLayoutTitleContainer);

        if (collapse) {
            ViewGroup.LayoutParams params = titleContainer.getLayoutParams();
            params.height = 0;
            params.width = -1;
            titleContainer.setLayoutParams(params);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, which the framework enforces by throwing.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        setContentView(R.layout.settingsactivity);
        // Edge-to-edge drawing above puts content under the system bars, so the root view is
        // padded by their insets.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.LinearLayoutContainerAll), (v, insets) -> {
            Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(bars.left, bars.top, bars.right, bars.bottom);
            return insets;
        });
        boolean isProUnlocked = AppConstants.isProUnlocked(this);


        if (!isProUnlocked) {
            initTitleBar();
        }


        // These look up rows by id, so they must run after setContentView.
        setupMapSwitch();
        setupSearchSwitch();
        setupShareClick();
        setupBugReportClick();
        setupHelpClick();
        setupCoverageMapClick();
        setupAboutClick();
        setupRateClick();

    }

    /**
     * Maps dialog ids to AppUtils builders; id 7 opens other applications and returns null, so
     * nothing is shown or kept, and unknown ids also get no dialog.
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
            case 48:
                return apputils.createBuyProDialog(this, 30);
            default:
                return null;
        }

    }

    @Override
    public void onResume() {
        // Refreshes the buy-pro row before the superclass resume each time the activity returns to
        // the foreground.
        updateBuyProView();
        super.onResume();
    }


}

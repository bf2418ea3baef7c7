/*
 * Screen where the user turns the parking feature on or off and opens the terms and privacy pages.
 * The checkbox is loaded from the "mystreetview_preferences" store. Each change is saved there and
 * then starts or stops the mobility service by explicit class name. The two links open
 * PrivacyActivity with different idUrl values, and onCreateDialog maps numeric ids to the dialogs
 * and actions of AppUtils.
 */
package com.ixvadex.mystreetviewcorelibrary;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import util.AppUtils;

/**
 * Activity to disclose terms for parking
 */
public class ActivityParkingTerms extends Activity
{

    protected LinearLayout aboutContainer = null;

    private void setupActivateCheckBox()
    {
        CheckBox checkBoxActivate = (CheckBox)findViewById(R.id.checkBoxActivate);
        // Defaults to false when the key has never been written, so the feature starts off.
        boolean isActivated = getAppPreferences().getBoolean("is_parking_feature_activated",
                false);
        // Set before the listener is attached, so loading the stored value does not itself start
        // or stop the service.
        checkBoxActivate.setChecked(isActivated);
        checkBoxActivate.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                SharedPreferences.Editor editor = getAppPreferences().edit();
                editor.putBoolean("is_parking_feature_activated",
                        isChecked);
                // commit writes synchronously, so the stored value is updated before the service
                // is started or stopped.
                editor.commit();
                if (isChecked)
                {
                    startMobilityService();

                }
                else
                {
                    stopMobilityService();
                }
            }
        });
    }

    private void setupAboutClick()
    {
        LinearLayout linearLayoutAboutContainer = (LinearLayout)findViewById(
                R.id.linearLayoutAboutContainer);


        linearLayoutAboutContainer.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v)
            {
            }
        });
    }

    private void setupTermsLink()
    {
        TextView textViewLinkTermsConditions = (TextView)findViewById(
                R.id.textViewTermsConditions);
        textViewLinkTermsConditions.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Both links open PrivacyActivity; only the idUrl extra differs, 3 here and 2 for
                // the privacy link.
                Intent intent = new Intent(ActivityParkingTerms.this, PrivacyActivity.class);
                intent.putExtra("idUrl", 3);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
    }

    private void setupPrivacyLink()
    {
        TextView textViewPrivacyPolicy = (TextView)findViewById(
                R.id.textViewPrivacyPolicy);
        textViewPrivacyPolicy.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent intent = new Intent(ActivityParkingTerms.this, PrivacyActivity.class);
                intent.putExtra("idUrl", 2);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
    }

    /**
     * Targets the service by explicit class name inside this package, so the intent reaches only
     * that component.
     */
    private void startMobilityService()
    {

        Intent intent = new Intent("anagog.pd.service.MobilityService");
        intent.setClassName(this.getPackageName(),
                "anagog.pd.service.MobilityService");
        startService(intent);

    }

    /**
     * Uses startService with a different action on the same service class; the service is expected
     * to tell the two intents apart by their action.
     */
    private void stopMobilityService()
    {

        Intent intent = new Intent("anagog.pd.service.StopMobilityService");
        intent.setClassName(this.getPackageName(),
                "anagog.pd.service.MobilityService");
        startService(intent);

    }

    public SharedPreferences getAppPreferences()
    {
        // Mode 0 is MODE_PRIVATE, so this preference file is private to the app.
        return getSharedPreferences("mystreetview_preferences", 0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Must be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.activitytermsparking);

        setupActivateCheckBox();
        setupAboutClick();
        setupTermsLink();
        setupPrivacyLink();
    }

    /**
     * Legacy dialog factory keyed by the dialog id. Unknown ids return null.
     */
    @Override
    protected Dialog onCreateDialog(int id)
    {
        Dialog dialog = null;

        AppUtils appUtils = new AppUtils();
        switch (id)
        {
        case 1:
            dialog = appUtils.createAboutDialog(this);

            break;
        case 2:
            dialog = appUtils.createHelpDialog(this);

            break;
        case 48:
            dialog = appUtils.createBuyProDialog(
                    this, 30);

            break;
        // Starts the other-applications action and returns no dialog, so dialog is still null for
        // this id.
        case 7:
            appUtils.showOtherApplications(this);

            break;
        }

        return dialog;
    }

}

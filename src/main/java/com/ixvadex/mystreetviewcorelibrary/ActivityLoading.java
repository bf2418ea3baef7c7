/*
 * Full-screen black loading screen that stands in while an app-open ad is shown. On each resume it
 * either asks the application's AppOpenAdManager to show its ad or finishes straight away. It
 * finishes when ads are suppressed or when no manager exists, which is the case when
 * ApplicationMain never created one.
 */
package com.ixvadex.mystreetviewcorelibrary;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.transition.Fade;
import android.view.Window;
import android.widget.RelativeLayout;

import app.core.AppOpenAdManager;

/**
 * Loading screen that shows the app open ad, or finishes when there is none
 */
public class ActivityLoading extends Activity
{

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Window features such as these must be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        getWindow().requestFeature(Window.FEATURE_ACTIVITY_TRANSITIONS);
        getWindow().setExitTransition(new Fade());
        // Uses the system fade in and fade out for the transition into this screen.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);

        setContentView(R.layout.activity_loading);

        RelativeLayout relativeLayoutMainContainer = (RelativeLayout)findViewById(
                R.id.relativeLayoutMainContainer);



        relativeLayoutMainContainer.setBackgroundColor(Color.BLACK);


    }

    @Override protected void onPause() {
        super.onPause();
    }

    @Override protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // A global suppression flag, checked before anything else, closes the screen without
        // showing an ad.
        if(AppOpenAdManager.suppressAd) {
            finish();
            return;
        }




        ApplicationMain applicationMain =
                ((ApplicationMain)this.getApplication());

        // appSession is static and only created when pro is not unlocked, so without it this
        // screen has no ad to wait for.
        if(applicationMain.appSession!=null) {
             applicationMain.appSession.showAd();
        }
        else {
            finish();
        }
    }



}

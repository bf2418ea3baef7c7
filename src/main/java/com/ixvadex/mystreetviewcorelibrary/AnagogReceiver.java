/*
 * Broadcast receiver whose only effect is to log each broadcast it receives.
 */
package com.ixvadex.mystreetviewcorelibrary;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import util.AppLog;

public class AnagogReceiver extends BroadcastReceiver
{

    @Override
    public void onReceive(Context context, Intent intent)
    {
        AppLog.debug("StreetPanoramaView",
                "anagog AnagogReceiver onReceive");

    }

}

package com.unity3d.player;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Stand-in for the Unity player (an engine host that can't run here): a plain screen that shows
 * the feature it was opened for, from the EXTRA_SCREEN_NAME extra.
 */
public class UnityPlayerActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView screenName = new TextView(this);
        screenName.setGravity(Gravity.CENTER);
        screenName.setTextSize(24);
        screenName.setText(getIntent().getStringExtra("EXTRA_SCREEN_NAME"));
        setContentView(screenName);
    }
}

package com.ixvadex.mystreetviewcorelibrary;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.view.View;

import util.AppLog;

/**
 * view and activity are read when the animation starts, so they must be assigned before the
 * listener is attached.
 */
class MainActivityAnimation$1 extends AnimatorListenerAdapter {
int translationY;

View view;
Activity activity;

@Override
public void onAnimationStart(Animator animation) {
	AppLog.logDebug("StreetPanoramaView",
			"animateViewBottomVisible TRANSLATION_Y="
					+ translationY + "view.setVisibility(View.VISIBLE)");
	
	
	view.setVisibility(View.VISIBLE);

	activity.runOnUiThread(new Runnable() {

		@Override
		public void run() {
			view.setVisibility(View.VISIBLE);

		}
	});

}
}

/*
 * Runnable that makes the activity's progress bar layout visible when it runs.
 */
package com.ixvadex.mystreetviewcorelibrary;

import android.view.View;

class MainActivity$25 implements Runnable {
	MainActivity activity;

	@Override
	public void run() {
		activity.progressBarLayout.setVisibility(View.VISIBLE);
	}
}

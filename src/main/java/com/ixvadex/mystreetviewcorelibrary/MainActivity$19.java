/*
 * Runnable that shows the stored message to the user twice: first as a long toast, then through
 * c_2 targeting the crouton layout, which is then redrawn.
 */
package com.ixvadex.mystreetviewcorelibrary;

import android.widget.LinearLayout;
import android.widget.Toast;

import ea.c_2;
import ea.g_2;

class MainActivity$19 implements Runnable {
	MainActivity activity;
	String message;

	@Override
	public void run() {
		Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
		c_2.w(activity, message, g_2.y, R.id.LinearLayoutForCrouton).y();
		LinearLayout croutonLayout = (LinearLayout) activity.findViewById(R.id.LinearLayoutForCrouton);
		// Forces the crouton container to redraw; the cast fails if that id is not a LinearLayout.
		croutonLayout.invalidate();
	}
}

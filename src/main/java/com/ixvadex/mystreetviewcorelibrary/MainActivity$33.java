/*
 * Click listener whose only action is dismissing the dialog it holds.
 */
package com.ixvadex.mystreetviewcorelibrary;

import android.app.Dialog;
import android.view.View;

class MainActivity$33 implements View.OnClickListener {
	Dialog dialog;

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}

package com.ixvadex.mystreetviewcorelibrary;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * view must be assigned before the animation starts.
 */
class MainActivityAnimation$8 extends AnimatorListenerAdapter {
View view;
@Override
public void onAnimationStart(Animator animation) {

	view.setVisibility(View.VISIBLE);

}
}

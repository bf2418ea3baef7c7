/*
 * Slides views on or off screen with ViewPropertyAnimator, moving each by its own measured width
 * or height over animationDuration milliseconds. Each method first sets the translation to a fixed
 * start value, so the end position does not depend on earlier animations. Each also makes the view
 * VISIBLE, and the hide methods only move the view away without hiding it. Sizes come from
 * getWidth and getHeight, which are 0 before layout, so a view not yet measured does not move.
 */
package com.ixvadex.mystreetviewcorelibrary;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.view.View;

import util.AppLog;

public class MainActivityAnimation {
	
	 int animationType=1;
	
	 /**
	  * Milliseconds, used by every animation in this class.
	  */
	 int animationDuration=200;

	
	
	public void hideTitle(final View view) {

		// Example: height 120 slides the view from translationY 0 down to 120.
		final int translationY = view.getHeight();

		view.setTranslationY(0);

		// Make the view visible and slide it down by its own height
		view.setVisibility(View.VISIBLE);

		// setListener replaces any listener set earlier on this view's animator, so the most
		// recent call's listener is the one that runs.
		view.animate()
				.translationYBy(translationY)
				.setDuration(this.animationDuration)
				.setListener(new AnimatorListenerAdapter() {
					@Override
					public void onAnimationStart(Animator animation) {

						view.setVisibility(View.VISIBLE);

					}
				}).start();

	}

	/**
	 * Mirror of hideTitle; with height 120 the view ends at translationY -120.
	 */
	public void hideBottomContainer(final View view) {

		final int translationY = view.getHeight();

		view.setTranslationY(0);

		// Make the view visible and slide it up by its own height
		view.setVisibility(View.VISIBLE);

		view.animate()
				.translationYBy(-translationY)
				.setDuration(this.animationDuration)
				.setListener(new AnimatorListenerAdapter() {
					@Override
					public void onAnimationStart(Animator animation) {

						view.setVisibility(View.VISIBLE);

					}
				}).start();

	}
	public void hideButtons(final View view) {

		// Example: width 80 moves the view from translationX 0 right to 80.
		final int translationX = view.getWidth();

		view.setTranslationX(0);

		view.setVisibility(View.VISIBLE);

		view.animate().translationXBy(translationX)
				.setDuration(this.animationDuration)
				.setListener(new AnimatorListenerAdapter() {
					@Override
					public void onAnimationStart(Animator animation) {
						view.setVisibility(View.VISIBLE);

					}
				}).start();

	}

	public void showButtons(final View view) {

		// The view starts one width to the right, at 80 for width 80, and slides left by the same
		// amount back to 0.
		final int width = view.getWidth();
		AppLog.logDebug("StreetPanoramaView",
				"animateViewTopRightVisible TRANSLATION_X=" + width);

		// Move view out of screen
		view.setTranslationX(width);

		view.setVisibility(View.VISIBLE);

		view.animate().translationXBy(-width)
				.setDuration(this.animationDuration)
				.setListener(new AnimatorListenerAdapter() {
					@Override
					public void onAnimationStart(Animator animation) {
						AppLog.logDebug("StreetPanoramaView",
								"animateViewTopRightVisible TRANSLATION_X="
										+ width
										+ " view.setVisibility(View.VISIBLE)");
						view.setVisibility(View.VISIBLE);

					}
				}).start();

	}

	public void showBottomContainer(final Activity activity, final View view) {

		// Mirror of showButtons on the vertical axis: starting at -height, for example -120, the
		// view slides down to 0.
		final int translationY = view.getHeight();
		AppLog.logDebug("StreetPanoramaView",
				"animateViewTopVisible TRANSLATION_Y=" + translationY);

		// Move view to top of screen (but still off-screen)
		view.setTranslationY(-translationY);

		view.setVisibility(View.VISIBLE);

		view.animate().translationYBy(translationY)
				.setDuration(this.animationDuration)
				.setListener(new AnimatorListenerAdapter() {
					@Override
					public void onAnimationStart(Animator animation) {
						AppLog.logDebug("StreetPanoramaView",
								"animateViewTopVisible TRANSLATION_Y="
										+ translationY
										+ "view.setVisibility(View.VISIBLE)");
						activity.runOnUiThread(new Runnable() {

							@Override
							public void run() {
								view.setVisibility(View.VISIBLE);

							}
						});

					}
				}).start();

	}

	/**
	 * Callers set the fields directly; view and activity must be non-null before the animation
	 * starts, and translationY is only logged.
	 */
	static class BottomVisibleListener extends AnimatorListenerAdapter {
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

	/**
	 * view must be assigned before the animation starts.
	 */
	static class TitleVisibleListener extends AnimatorListenerAdapter {
		View view;

		@Override
		public void onAnimationStart(Animator animation) {

			view.setVisibility(View.VISIBLE);

		}
	}

	/**
	 * view must be assigned before the animation starts.
	 */
	static class BottomContainerVisibleListener extends AnimatorListenerAdapter {
		View view;
		@Override
		public void onAnimationStart(Animator animation) {

			view.setVisibility(View.VISIBLE);

		}
	}
}

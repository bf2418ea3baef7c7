/*
 * Runnable whose run method does nothing, for places needing one.
 */
package com.ixvadex.mystreetviewcorelibrary;

class NoOpRunnable implements Runnable {

	@Override
	public void run() {
	}

}

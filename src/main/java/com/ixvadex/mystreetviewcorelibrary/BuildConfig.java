package com.ixvadex.mystreetviewcorelibrary;

/**
 * Build constants of this library; this is a release build.
 */
public final class BuildConfig {
	public static final boolean DEBUG = false;
}

/*
 * Entry activity that inherits all behaviour from the core library's MainActivity and adds only a
 * defaultIndex constant of 0.
 */
package com.ixvadex.mystreetview;

public class MainActivity extends com.ixvadex.mystreetviewcorelibrary.MainActivity {
	public static final int defaultIndex = 0;
}

/*
 * Integer resource ids for the library's layouts: a main screen, the quick-action popup and its
 * item row.
 */
package com.ixvadex.mobilerisepopupmenu.library;

public final class R$layout {
    public static final int activity_main = 0x7f0c0021;
    public static final int quickactionlibrary_action_item = 0x7f0c009a;
    public static final int quickactionlibrary_quickaction = 0x7f0c009b;

    private R$layout() {}
}

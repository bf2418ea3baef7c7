/*
 * Holds the integer resource id of the library's app_name string.
 */
package com.ixvadex.mobilerisepopupmenu.library;

public final class R$string {
    public static final int app_name = 0x7f110030;

    private R$string() {}
}

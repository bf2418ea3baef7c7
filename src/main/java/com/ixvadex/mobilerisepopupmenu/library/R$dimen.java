/*
 * Integer resource ids for the library's two activity margin dimensions.
 */
package com.ixvadex.mobilerisepopupmenu.library;

public final class R$dimen {
    public static final int activity_horizontal_margin = 0x7f070052;
    public static final int activity_vertical_margin = 0x7f070053;

    private R$dimen() {}
}

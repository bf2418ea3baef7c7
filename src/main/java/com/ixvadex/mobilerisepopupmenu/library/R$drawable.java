/*
 * Integer resource ids for the popup menu library's drawables: a button effect, clicked and
 * unclicked item states, a slider background and fifteen numbered menu icons.
 */
package com.ixvadex.mobilerisepopupmenu.library;

public final class R$drawable {
    public static final int button_effect_popup_menu_item = 0x7f080096;
    /**
     * The ic_menu ids follow name order, so ic_menu_10 to ic_menu_15 fall between ic_menu_1 and
     * ic_menu_2. An icon's id therefore cannot be found by adding its number to ic_menu_1.
     */
    public static final int ic_menu_1 = 0x7f0800e6;
    public static final int ic_menu_10 = 0x7f0800e7;
    public static final int ic_menu_11 = 0x7f0800e8;
    public static final int ic_menu_12 = 0x7f0800e9;
    public static final int ic_menu_13 = 0x7f0800ea;
    public static final int ic_menu_14 = 0x7f0800eb;
    public static final int ic_menu_15 = 0x7f0800ec;
    public static final int ic_menu_2 = 0x7f0800ed;
    public static final int ic_menu_3 = 0x7f0800ee;
    public static final int ic_menu_4 = 0x7f0800ef;
    public static final int ic_menu_5 = 0x7f0800f0;
    public static final int ic_menu_6 = 0x7f0800f1;
    public static final int ic_menu_7 = 0x7f0800f2;
    public static final int ic_menu_8 = 0x7f0800f3;
    public static final int ic_menu_9 = 0x7f0800f4;
    public static final int popup_menu_item_clicked = 0x7f080170;
    public static final int popup_menu_item_unclicked = 0x7f080171;
    public static final int quickaction_slider_background = 0x7f080175;

    /**
     * The private constructor keeps this holder of constants from being instantiated.
     */
    private R$drawable() {}
}

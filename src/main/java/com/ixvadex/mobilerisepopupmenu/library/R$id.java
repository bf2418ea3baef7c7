/*
 * Integer view ids for the popup menu library's layouts, used with findViewById to reach the open
 * button, container layouts, icon, title and tracks views.
 */
package com.ixvadex.mobilerisepopupmenu.library;

public final class R$id {
    public static final int buttonOpenMenu = 0x7f0900a4;
    public static final int iv_icon = 0x7f09014c;
    public static final int linearLayoutContainer = 0x7f090167;
    public static final int linearLayoutQuickActionItemContainer = 0x7f090189;
    public static final int tracks = 0x7f0902ee;
    public static final int tv_title = 0x7f0902fc;

    private R$id() {}
}

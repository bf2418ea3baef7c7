/*
 * Integer resource ids for the library's styles: popup animations, base and app themes, and
 * notification text and title styles.
 */
package com.ixvadex.mobilerisepopupmenu.library;

public final class R$style {
    public static final int Animations = 0x7f12000c;
    public static final int Animations_PopDownMenu = 0x7f12000d;
    public static final int AppBaseTheme = 0x7f120015;
    public static final int AppTheme = 0x7f120016;
    public static final int NotificationText = 0x7f12015c;
    public static final int NotificationTitle = 0x7f12015d;

    private R$style() {}
}

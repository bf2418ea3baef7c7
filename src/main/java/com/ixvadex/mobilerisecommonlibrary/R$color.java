/*
 * Names color resources as int constants, in ascending numeric order.
 */
package com.ixvadex.mobilerisecommonlibrary;

public final class R$color {
    public static final int notification_action_color_filter = 2131100588;
    public static final int notification_icon_bg_color = 2131100589;
    public static final int notification_material_background_media_default_color = 2131100590;
    public static final int primary_text_default_material_dark = 2131100595;
    public static final int ripple_material_light = 2131100601;
    /**
     * The dark and light secondary text entries, 2131100602 and 2131100603, are separate
     * constants, and each must be referenced on its own.
     */
    public static final int secondary_text_default_material_dark = 2131100602;
    public static final int secondary_text_default_material_light = 2131100603;

    private R$color() {
    }
}

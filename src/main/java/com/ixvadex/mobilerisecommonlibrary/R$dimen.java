/*
 * Names dimension resources as int constants, ascending in value: compat button and control sizes
 * first, then notification sizes and paddings, then subtitle sizes.
 */
package com.ixvadex.mobilerisecommonlibrary;

public final class R$dimen {
    /**
     * Horizontal and vertical values come as separate adjacent constants, 2131165276 and
     * 2131165277 here, so code that needs both must read each one.
     */
    public static final int compat_button_inset_horizontal_material = 2131165276;
    public static final int compat_button_inset_vertical_material = 2131165277;
    public static final int compat_button_padding_horizontal_material = 2131165278;
    public static final int compat_button_padding_vertical_material = 2131165279;
    public static final int compat_control_corner_material = 2131165280;
    public static final int compat_notification_large_icon_max_height = 2131165281;
    public static final int compat_notification_large_icon_max_width = 2131165282;
    /**
     * The numbering restarts at 2131166200 after compat_notification_large_icon_max_width at
     * 2131165282, so these values are not contiguous with the compat entries above.
     */
    public static final int notification_action_icon_size = 2131166200;
    public static final int notification_action_text_size = 2131166201;
    public static final int notification_big_circle_margin = 2131166202;
    public static final int notification_content_margin_start = 2131166203;
    public static final int notification_large_icon_height = 2131166204;
    public static final int notification_large_icon_width = 2131166205;
    public static final int notification_main_column_padding_top = 2131166206;
    public static final int notification_media_narrow_margin = 2131166207;
    public static final int notification_right_icon_size = 2131166208;
    public static final int notification_right_side_padding_top = 2131166209;
    public static final int notification_small_icon_background_padding = 2131166210;
    public static final int notification_small_icon_size_as_large = 2131166211;
    public static final int notification_subtext_size = 2131166212;
    public static final int notification_top_pad = 2131166213;
    public static final int notification_top_pad_large_text = 2131166214;
    /**
     * A further gap, from 2131166214 to 2131166220, separates the subtitle entries from the
     * notification ones.
     */
    public static final int subtitle_corner_radius = 2131166220;
    public static final int subtitle_outline_width = 2131166221;
    public static final int subtitle_shadow_offset = 2131166222;
    public static final int subtitle_shadow_radius = 2131166223;

    /**
     * Private constructor; the class is only a namespace.
     */
    private R$dimen() {
    }
}

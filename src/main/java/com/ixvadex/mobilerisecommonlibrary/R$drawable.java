/*
 * Names this library's drawable resources as int constants: banners, borders, emoticons, menu
 * icons, notification backgrounds and the quickaction frames, arrows and slider parts. Values
 * ascend through the list with gaps, and code refers to each image only through its constant.
 */
package com.ixvadex.mobilerisecommonlibrary;

public final class R$drawable {
    public static final int banner_2 = 2131230848;
    public static final int banner_pro2 = 2131230850;
    public static final int banner_pro_icehockey = 2131230851;
    public static final int blank = 2131230853;
    public static final int bottom_border = 2131230854;
    public static final int btn_star_big_on_selected = 2131230865;
    public static final int buyproimage = 2131230880;
    public static final int editborderforotherapplication = 2131230908;
    public static final int edited_border_for_settings_item = 2131230909;
    /**
     * The adjacent values 2131230911 and 2131230912 still name two distinct drawables, so an
     * off-by-one slip selects the other image without any error.
     */
    public static final int emo_im_happy = 2131230911;
    public static final int emo_im_sad = 2131230912;
    public static final int ic_bullet_key_permission = 2131230922;
    public static final int ic_list_more = 2131230945;
    public static final int ic_menu_help = 2131230969;
    public static final int ic_menu_info_details = 2131230970;
    public static final int ic_notification_clear_all = 2131230988;
    /**
     * miniscreenshot02 at 2131231029 is declared ahead of ixvadex_glow_320dip at 2131231030, so
     * the declaration order here does not follow the alphabetical order of the names.
     */
    public static final int miniscreenshot02 = 2131231029;
    public static final int ixvadex_glow_320dip = 2131231030;
    public static final int ixvadex_glow_splash = 2131231031;
    public static final int mobileriselogo234 = 2131231032;
    public static final int notification_action_background = 2131231072;
    public static final int notification_bg = 2131231073;
    public static final int notification_bg_low = 2131231074;
    /**
     * The notification_bg family spans 2131231073 to 2131231078, with plain, pressed and low
     * variants as separate constants, so each state is referenced on its own.
     */
    public static final int notification_bg_low_normal = 2131231075;
    public static final int notification_bg_low_pressed = 2131231076;
    public static final int notification_bg_normal = 2131231077;
    public static final int notification_bg_normal_pressed = 2131231078;
    public static final int notification_icon_background = 2131231079;
    public static final int notification_template_icon_bg = 2131231081;
    public static final int notification_template_icon_low_bg = 2131231082;
    public static final int notification_tile_bg = 2131231083;
    public static final int notify_panel_notification_icon_bg = 2131231084;
    /**
     * The quickaction entries run without a gap from 2131231090 to 2131231101, twelve constants in
     * all.
     */
    public static final int quickaction_arrow_down = 2131231090;
    public static final int quickaction_arrow_up = 2131231091;
    public static final int quickaction_bottom_frame = 2131231092;
    public static final int quickaction_slider_background = 2131231093;
    public static final int quickaction_slider_btn = 2131231094;
    public static final int quickaction_slider_btn_normal = 2131231095;
    public static final int quickaction_slider_btn_on = 2131231096;
    public static final int quickaction_slider_btn_pressed = 2131231097;
    public static final int quickaction_slider_btn_selected = 2131231098;
    public static final int quickaction_slider_grip_left = 2131231099;
    public static final int quickaction_slider_grip_right = 2131231100;
    public static final int quickaction_top_frame = 2131231101;
    public static final int thick_line_with_gradient = 2131231110;
    public static final int title_bar_shadow = 2131231111;

    /**
     * Private constructor; never instantiated.
     */
    private R$drawable() {
    }
}

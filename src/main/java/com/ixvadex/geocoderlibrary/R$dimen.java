/*
 * Collects named int constants for dimension resources in a final class that cannot be
 * instantiated. Callers refer to a field by name, but once compiled they carry its int value. A
 * changed value therefore takes effect only in classes rebuilt afterwards.
 */
package com.ixvadex.geocoderlibrary;

public final class R$dimen {
  public static final int activity_horizontal_margin = 2131165266;
  public static final int activity_vertical_margin = 2131165267;
  public static final int compat_button_inset_horizontal_material = 2131165276;
  public static final int compat_button_inset_vertical_material = 2131165277;
  public static final int compat_button_padding_horizontal_material = 2131165278;
  public static final int compat_button_padding_vertical_material = 2131165279;
  public static final int compat_control_corner_material = 2131165280;
  /**
   * The max_height and max_width entries differ only in their last word and are one apart in value
   * (2131165281 versus 2131165282). A mix-up between them is easy to make and the compiler does
   * not catch it.
   */
  public static final int compat_notification_large_icon_max_height = 2131165281;
  public static final int compat_notification_large_icon_max_width = 2131165282;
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
   * The subtitle_ entries are four independent constants. Grouping by prefix is only a naming
   * pattern, with no link between them in code.
   */
  public static final int subtitle_corner_radius = 2131166220;
  public static final int subtitle_outline_width = 2131166221;
  public static final int subtitle_shadow_offset = 2131166222;
  public static final int subtitle_shadow_radius = 2131166223;

  private R$dimen() {}
}

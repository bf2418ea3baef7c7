/*
 * Declares named int constants for layout resources in a final class that has no instances.
 * Because each field is a compile-time constant, a class that reads one keeps the value it was
 * compiled with. These values and their readers must therefore be rebuilt together.
 */
package com.ixvadex.geocoderlibrary;

public final class R$layout {
  public static final int about = 2131492892;
  public static final int action_item = 2131492894;
  public static final int buypro = 2131492905;
  public static final int eula = 2131492927;
  public static final int grid_other_applications = 2131492934;
  public static final int help = 2131492936;
  public static final int legaldialog = 2131492940;
  /**
   * list is a layout constant with value 2131492941. It is unrelated to the myList identifier in
   * R$id despite the similar name.
   */
  public static final int list = 2131492941;
  public static final int list_item_autocomplete = 2131492943;
  public static final int notification_action = 2131493000;
  public static final int notification_action_tombstone = 2131493001;
  public static final int notification_media_action = 2131493002;
  public static final int notification_media_cancel_action = 2131493003;
  /**
   * The notification_template_ entries are distinct values. The narrow and custom variants each
   * have their own field, so selecting a variant means naming the exact constant.
   */
  public static final int notification_template_big_media = 2131493004;
  public static final int notification_template_big_media_custom = 2131493005;
  public static final int notification_template_big_media_narrow = 2131493006;
  public static final int notification_template_big_media_narrow_custom = 2131493007;
  public static final int notification_template_custom_big = 2131493008;
  public static final int notification_template_icon_group = 2131493009;
  public static final int notification_template_lines_media = 2131493010;
  public static final int notification_template_media = 2131493011;
  public static final int notification_template_media_custom = 2131493012;
  public static final int notification_template_part_chronometer = 2131493013;
  public static final int notification_template_part_time = 2131493014;
  public static final int otherapp = 2131493016;
  public static final int quickaction = 2131493017;
  public static final int seek_bar_preference = 2131493020;
  public static final int settingsactivity = 2131493024;
  public static final int toastpicture = 2131493028;

  private R$layout() {}
}

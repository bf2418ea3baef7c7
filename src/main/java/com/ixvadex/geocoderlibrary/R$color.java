/*
 * Lists named int constants for color resources, read statically. As compile-time constants, their
 * values are fixed into callers when those callers are compiled.
 */
package com.ixvadex.geocoderlibrary;

public final class R$color {
  public static final int bluerise = 2131099681;
  public static final int bluerise_notselected = 2131099682;
  public static final int notification_action_color_filter = 2131100588;
  public static final int notification_icon_bg_color = 2131100589;
  public static final int notification_material_background_media_default_color = 2131100590;
  public static final int primary_text_default_material_dark = 2131100595;
  public static final int radiobutton_selected = 2131100599;
  public static final int ripple_material_light = 2131100601;
  /**
   * The dark and light variants are two fields with different values, so swapping them compiles
   * without error.
   */
  public static final int secondary_text_default_material_dark = 2131100602;
  public static final int secondary_text_default_material_light = 2131100603;

  private R$color() {}
}

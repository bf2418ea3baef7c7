/*
 * Contains two named int constants for integer resources, read statically.
 */
package com.ixvadex.geocoderlibrary;

public final class R$integer {
  public static final int cancel_button_image_alpha = 2131361796;
  public static final int status_bar_notification_info_maxnum = 2131361863;

  private R$integer() {}
}

/*
 * Exposes named int constants for style resources in a final class with a private constructor. The
 * underscores in names such as Animations_PopDownMenu_Center only separate words. Java treats
 * every field here as an independent constant, so no field inherits from or refers to another.
 */
package com.ixvadex.geocoderlibrary;

public final class R$style {
  public static final int Animations = 2131886092;
  public static final int Animations_PopDownMenu = 2131886093;
  public static final int Animations_PopDownMenu_Center = 2131886094;
  public static final int Animations_PopDownMenu_Left = 2131886095;
  public static final int Animations_PopDownMenu_Right = 2131886096;
  public static final int Animations_PopUpMenu = 2131886097;
  public static final int Animations_PopUpMenu_Center = 2131886098;
  public static final int Animations_PopUpMenu_Left = 2131886099;
  public static final int Animations_PopUpMenu_Right = 2131886100;
  public static final int AppBaseTheme = 2131886101;
  public static final int AppTheme = 2131886102;
  /**
   * CategoryText and TextAppearance_CategoryText are two different fields, 2131886388 and
   * 2131886604, so code must name the one it intends.
   */
  public static final int CategoryText = 2131886388;
  public static final int TextAppearance = 2131886555;
  /**
   * Values in this class are not in numeric order: TextAppearanceForBlackBackground at 2131886717
   * comes before TextAppearance_CategoryText at 2131886604. Code must not infer order from
   * position.
   */
  public static final int TextAppearanceForBlackBackground = 2131886717;
  public static final int TextAppearanceForWhiteBackground = 2131886718;
  public static final int TextAppearance_CategoryText = 2131886604;
  public static final int TextAppearance_Compat_Notification = 2131886605;
  public static final int TextAppearance_Compat_Notification_Info = 2131886606;
  public static final int TextAppearance_Compat_Notification_Info_Media = 2131886607;
  public static final int TextAppearance_Compat_Notification_Line2 = 2131886608;
  public static final int TextAppearance_Compat_Notification_Line2_Media = 2131886609;
  public static final int TextAppearance_Compat_Notification_Media = 2131886610;
  public static final int TextAppearance_Compat_Notification_Time = 2131886611;
  public static final int TextAppearance_Compat_Notification_Time_Media = 2131886612;
  public static final int TextAppearance_Compat_Notification_Title = 2131886613;
  public static final int TextAppearance_Compat_Notification_Title_Media = 2131886614;
  public static final int TextAppearance_WindowTitle = 2131886716;
  public static final int Widget_Compat_NotificationActionContainer = 2131887027;
  public static final int Widget_Compat_NotificationActionText = 2131887028;
  /**
   * Widget_Support_CoordinatorLayout is a style constant here. It is separate from
   * coordinatorLayoutStyle in R$attr, which holds its own value.
   */
  public static final int Widget_Support_CoordinatorLayout = 2131887366;
  public static final int WindowTitle = 2131887367;
  public static final int WindowTitleBackground = 2131887368;

  private R$style() {}
}

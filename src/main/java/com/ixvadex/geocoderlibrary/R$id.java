/*
 * Provides named int identifier constants in a final class with a private constructor. Every value
 * listed here is different, so any set of them can serve together as case labels in one switch,
 * for example to branch on which of several identifiers was received.
 */
package com.ixvadex.geocoderlibrary;

public final class R$id {
  /**
   * Field names such as ImageButtonBuyPro and ImageView01 begin with capitals but are plain
   * fields. Any rename must keep them valid Java identifiers and update every reference, which the
   * compiler will flag.
   */
  public static final int ImageButtonBuyPro = 2131296262;
  public static final int ImageView01 = 2131296263;
  public static final int ImageView02 = 2131296264;
  public static final int LinearLayout00 = 2131296265;
  public static final int LinearLayout01 = 2131296266;
  public static final int ScrollView01 = 2131296300;
  public static final int TextView02 = 2131296304;
  public static final int action0 = 2131296342;
  public static final int action_container = 2131296353;
  public static final int action_divider = 2131296355;
  public static final int action_image = 2131296356;
  /**
   * action_settings here holds 2131296362, while R$string has its own action_settings holding
   * 2131820578. The two share only a name, so the class qualifier decides which value a caller
   * gets.
   */
  public static final int action_settings = 2131296362;
  public static final int action_text = 2131296363;
  public static final int actions = 2131296364;
  public static final int arrow_down = 2131296381;
  public static final int arrow_up = 2131296382;
  public static final int async = 2131296384;
  public static final int blocking = 2131296400;
  public static final int bottom = 2131296401;
  public static final int buttonDefault = 2131296415;
  public static final int buttonSet = 2131296424;
  public static final int cancel_action = 2131296428;
  public static final int chronometer = 2131296442;
  public static final int end = 2131296505;
  public static final int end_padder = 2131296507;
  public static final int footer = 2131296529;
  public static final int forever = 2131296530;
  public static final int header2 = 2131296544;
  public static final int i_more = 2131296555;
  public static final int icon = 2131296556;
  public static final int icon_group = 2131296557;
  public static final int info = 2131296583;
  public static final int italic = 2131296586;
  public static final int iv_icon = 2131296588;
  public static final int left = 2131296594;
  public static final int line1 = 2131296598;
  public static final int line3 = 2131296599;
  public static final int linearLayoutContainer = 2131296615;
  public static final int linearLayoutForFragment = 2131296630;
  public static final int linearLayoutForScroll = 2131296633;
  public static final int linearLayoutLogo = 2131296643;
  public static final int media_actions = 2131296702;
  public static final int message = 2131296703;
  public static final int myList = 2131296737;
  public static final int none = 2131296754;
  public static final int normal = 2131296755;
  public static final int notification_background = 2131296757;
  public static final int notification_main_column = 2131296758;
  public static final int notification_main_column_container = 2131296759;
  public static final int picture = 2131296797;
  public static final int relativeLayout1 = 2131296818;
  public static final int right = 2131296831;
  public static final int right_icon = 2131296833;
  public static final int right_side = 2131296834;
  public static final int scroll = 2131296843;
  /**
   * The four seekBarPref constants run consecutively from 2131296860 to 2131296863. Code must
   * still read each from its own field rather than compute one from another, since nothing in this
   * class ties the values together.
   */
  public static final int seekBarPrefBarContainer = 2131296860;
  public static final int seekBarPrefUnitsLeft = 2131296861;
  public static final int seekBarPrefUnitsRight = 2131296862;
  public static final int seekBarPrefValue = 2131296863;
  public static final int start = 2131296897;
  public static final int status_bar_latest_event_content = 2131296904;
  public static final int t_name = 2131296914;
  /**
   * The tag_ constants share the int type with every other field here. The compiler cannot tell a
   * tag key from any other identifier, so passing the wrong one still compiles.
   */
  public static final int tag_transition_group = 2131296925;
  public static final int tag_unhandled_key_event_manager = 2131296926;
  public static final int tag_unhandled_key_listeners = 2131296927;
  public static final int text = 2131296930;
  public static final int text1 = 2131296931;
  public static final int text2 = 2131296932;
  public static final int textView1 = 2131296939;
  public static final int textView2 = 2131296944;
  public static final int text_view = 2131296989;
  public static final int text_view2 = 2131296990;
  public static final int time = 2131296997;
  public static final int title = 2131296998;
  public static final int top = 2131297002;
  /**
   * tracks, tracks2 and tracksHolder are three independent values, and the numeric suffix is part
   * of the name rather than an index.
   */
  public static final int tracks = 2131297006;
  public static final int tracks2 = 2131297007;
  public static final int tracksHolder = 2131297008;
  public static final int tv_title = 2131297020;
  public static final int webView1 = 2131297041;

  private R$id() {}
}

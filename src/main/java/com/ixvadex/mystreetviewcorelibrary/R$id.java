/*
 * Declares named int constants as public static final fields with literal values, read by other
 * code as R$id.name wherever an int identifier is needed; the names follow layout elements, view
 * tags and option values. There are no methods to call, no mutable state and no required call
 * order, and each field stands alone. Because every field is a compile-time constant, Java copies
 * its value into any class that refers to it when that class compiles, so changing a value here
 * has no effect on such a class until it is compiled again. All values lie between 2131296256
 * (ALT) and 2131297054 (x_right), a span of 798, but declaration order does not follow value
 * order.
 */
package com.ixvadex.mystreetviewcorelibrary;

/**
 * Final, with only a private constructor, so it cannot be subclassed or instantiated and serves
 * purely as a namespace of static ints. The dollar sign is a legal identifier character, so Java
 * source names this top-level type as R$id; it is not a member of any class named R. Values are
 * scattered across the class and some sit far from their numeric neighbours. Before adding or
 * changing one, search the whole class for that number rather than checking nearby lines only.
 */
public final class R$id {

    /**
     * DisplayPicture is 2131296260. Its numeric neighbours are CTRL (2131296259) and FUNCTION
     * (2131296261), and both are declared near the end of the class, which shows that the
     * alphabetical-looking order here says nothing about which numbers are taken.
     */
    public static final int DisplayPicture = 2131296260;

    public static final int ImageButtonBuyPro = 2131296262;

    public static final int ImageView01 = 2131296263;

    public static final int ImageView02 = 2131296264;

    public static final int LinearLayout00 = 2131296265;

    public static final int LinearLayout01 = 2131296266;

    public static final int LinearLayout03 = 2131296267;

    public static final int LinearLayout123322 = 2131296268;

    public static final int LinearLayout1233221 = 2131296269;

    public static final int LinearLayout12332214 = 2131296270;

    public static final int LinearLayout1233223 = 2131296271;

    public static final int LinearLayout1233224 = 2131296272;

    public static final int LinearLayout123322412 = 2131296273;

    public static final int LinearLayout1233225 = 2131296274;

    public static final int LinearLayout123322SwitchMap = 2131296275;

    public static final int LinearLayout123322SwitchSearch = 2131296276;

    /**
     * Java names are case-sensitive, so this field and linearLayoutBottomContainer further down
     * are two separate constants, 2131296277 here and 2131296605 there. Getting the first letter's
     * case wrong compiles without error but yields the other number.
     */
    public static final int LinearLayoutBottomContainer = 2131296277;

    public static final int LinearLayoutContainerAll = 2131296278;

    public static final int LinearLayoutContainerForRelative = 2131296279;

    /**
     * Differs from linearLayoutForAd only in the case of its first letter. The values are
     * 2131296280 here and 2131296622 there, so the case picks which identifier a caller receives.
     */
    public static final int LinearLayoutForAd = 2131296280;

    /**
     * Pairs with linearLayoutForCrouton by case alone: 2131296281 here against 2131296629 below. A
     * lookup that expects one and is given the other gets a different number with no compile
     * error.
     */
    public static final int LinearLayoutForCrouton = 2131296281;

    public static final int LinearLayoutForCroutonInRelativeLayout = 2131296282;

    public static final int LinearLayoutGDPR123 = 2131296283;

    public static final int LinearLayoutLegal1233225 = 2131296284;

    public static final int LinearLayoutPrivacy1233225 = 2131296285;

    public static final int LinearLayoutSystemFit = 2131296286;

    public static final int LinearLayoutTermsConditions1233225 = 2131296287;

    public static final int LinearLayoutTitleBarShadow = 2131296288;

    /**
     * Another case-only pair, with linearLayoutTitleContainer at 2131296665. This one is
     * 2131296289.
     */
    public static final int LinearLayoutTitleContainer = 2131296289;

    public static final int LinearLayoutVersion1233225 = 2131296290;

    /**
     * Holds 2131296291, and the next field down, TextView01, holds 2131296303. The eleven values
     * in between, 2131296292 to 2131296302, belong to META through TOP_START in the block of
     * all-caps names near the end of the class.
     */
    public static final int LinearLayoutVersion12332252 = 2131296291;

    public static final int TextView01 = 2131296303;

    public static final int TextView02 = 2131296304;

    public static final int TextView03 = 2131296305;

    /**
     * about_activity is 2131296306. The values that follow it, above (2131296307), accelerate
     * (2131296308), accessibility_action_clickable_span (2131296309) and the
     * accessibility_custom_action_ fields (2131296310 to 2131296341), are all declared later,
     * which is why action0 below jumps to 2131296342.
     */
    public static final int about_activity = 2131296306;

    public static final int action0 = 2131296342;

    public static final int actionDown = 2131296343;

    public static final int actionDownUp = 2131296344;

    public static final int actionUp = 2131296345;

    public static final int action_bar = 2131296346;

    public static final int action_bar_activity_content = 2131296347;

    public static final int action_bar_container = 2131296348;

    public static final int action_bar_root = 2131296349;

    public static final int action_bar_spinner = 2131296350;

    public static final int action_bar_subtitle = 2131296351;

    public static final int action_bar_title = 2131296352;

    public static final int action_container = 2131296353;

    public static final int action_context_bar = 2131296354;

    public static final int action_divider = 2131296355;

    public static final int action_image = 2131296356;

    public static final int action_menu_divider = 2131296357;

    public static final int action_menu_presenter = 2131296358;

    public static final int action_mode_bar = 2131296359;

    public static final int action_mode_bar_stub = 2131296360;

    public static final int action_mode_close_button = 2131296361;

    public static final int action_settings = 2131296362;

    public static final int action_text = 2131296363;

    public static final int actions = 2131296364;

    public static final int activity_chooser_view_content = 2131296365;

    public static final int add = 2131296366;

    public static final int addBannerSetAlarm1 = 2131296367;

    public static final int adjust_height = 2131296368;

    public static final int adjust_width = 2131296369;

    public static final int advance = 2131296370;

    public static final int alertTitle = 2131296371;

    public static final int aligned = 2131296372;

    public static final int allStates = 2131296374;

    /**
     * always holds 2131296375 and arrow_down holds 2131296381; animateToEnd, animateToStart,
     * antiClockwise, anticipate and arc, declared later, take 2131296376 to 2131296380 in that
     * order.
     */
    public static final int always = 2131296375;

    public static final int arrow_down = 2131296381;

    public static final int arrow_up = 2131296382;

    /**
     * autoCompleteTextView1 is 2131296387. It sits between autoComplete (2131296386) and
     * autoCompleteToEnd (2131296388), both declared in the later block, so names that look alike
     * do not share or neighbour values predictably by their position in the file.
     */
    public static final int autoCompleteTextView1 = 2131296387;

    /**
     * beginning is 2131296397. baseline (2131296395) and below (2131296398), declared further
     * down, lie on either side of it.
     */
    public static final int beginning = 2131296397;

    /**
     * bottom is 2131296401, flanked numerically by blocking (2131296400) and bounce (2131296402)
     * from the later block.
     */
    public static final int bottom = 2131296401;

    public static final int browser_actions_header_text = 2131296406;

    public static final int browser_actions_menu_item_icon = 2131296407;

    public static final int browser_actions_menu_item_text = 2131296408;

    public static final int browser_actions_menu_items = 2131296409;

    public static final int browser_actions_menu_view = 2131296410;

    public static final int buttonAnswer1 = 2131296411;

    public static final int buttonAnswer2 = 2131296412;

    public static final int buttonAnswer3 = 2131296413;

    public static final int buttonAnswer4 = 2131296414;

    public static final int buttonDefault = 2131296415;

    public static final int buttonExit = 2131296416;

    public static final int buttonGameMode = 2131296417;

    public static final int buttonMenu = 2131296418;

    public static final int buttonMyLocation = 2131296419;

    public static final int buttonOpenMenu = 2131296420;

    public static final int buttonPanel = 2131296421;

    public static final int buttonPlacePicker = 2131296422;

    public static final int buttonSearch = 2131296423;

    public static final int buttonSet = 2131296424;

    public static final int buttonShuffle = 2131296425;

    /**
     * cancel_action is 2131296428; callMeasure, declared later, holds the value just below it,
     * 2131296427.
     */
    public static final int cancel_action = 2131296428;

    public static final int cancel_button = 2131296429;

    public static final int carryVelocity = 2131296430;

    public static final int center = 2131296431;

    public static final int centerCrop = 2131296432;

    public static final int centerInside = 2131296433;

    public static final int center_vertical = 2131296435;

    /**
     * checkBoxActivate is 2131296439 and checkbox is 2131296440. chain (2131296436) and chain2
     * (2131296437) below them, and checked (2131296441), chronometer (2131296442) and
     * circle_center (2131296443) above them, are all declared further down.
     */
    public static final int checkBoxActivate = 2131296439;

    public static final int checkbox = 2131296440;

    public static final int clear_text = 2131296444;

    public static final int closest = 2131296448;

    /**
     * collapseActionView is 2131296449 and confirm_button is 2131296451. compress, declared much
     * later, fills 2131296450 between them.
     */
    public static final int collapseActionView = 2131296449;

    public static final int confirm_button = 2131296451;

    /**
     * contentPanel is 2131296455. constraint, container and content (2131296452 to 2131296454) and
     * contiguous (2131296456) are declared later, so the run from confirm_button at 2131296451 up
     * to cradle at 2131296461 is split across two parts of the class.
     */
    public static final int contentPanel = 2131296455;

    public static final int coordinator = 2131296458;

    public static final int cradle = 2131296461;

    public static final int currentState = 2131296462;

    public static final int custom = 2131296463;

    public static final int customPanel = 2131296464;

    public static final int cut = 2131296465;

    public static final int dark = 2131296466;

    public static final int date_picker_actions = 2131296467;

    /**
     * dialog_button is 2131296479 and dragDown is 2131296489. disableHome (2131296482), disjoint
     * (2131296486), dragAnticlockwise (2131296487) and dragClockwise (2131296488) come from the
     * later block and fall inside that stretch.
     */
    public static final int dialog_button = 2131296479;

    public static final int dragDown = 2131296489;

    public static final int dragEnd = 2131296490;

    public static final int dragLeft = 2131296491;

    public static final int dragRight = 2131296492;

    public static final int dragStart = 2131296493;

    public static final int dragUp = 2131296494;

    public static final int dropdown_menu = 2131296495;

    public static final int easeIn = 2131296496;

    public static final int easeInOut = 2131296497;

    public static final int easeOut = 2131296498;

    public static final int east = 2131296499;

    /**
     * edge is 2131296500 and end is 2131296505. The four values between them belong to edit_query,
     * edit_text_id, elastic and embed (2131296501 to 2131296504), declared further down.
     * endToStart takes 2131296506, just before end_padder at 2131296507.
     */
    public static final int edge = 2131296500;

    public static final int end = 2131296505;

    public static final int end_padder = 2131296507;

    public static final int entireSpace = 2131296510;

    public static final int expand_activities_button = 2131296513;

    public static final int expanded_menu = 2131296514;

    public static final int fade = 2131296515;

    public static final int fill = 2131296516;

    public static final int fixed = 2131296525;

    public static final int flip = 2131296526;

    public static final int frost = 2131296532;

    public static final int fullscreen_header = 2131296533;

    /**
     * gone is 2131296536. ghost_view (2131296534) and ghost_view_holder (2131296535) sit directly
     * below it numerically but are declared in the later block.
     */
    public static final int gone = 2131296536;

    public static final int grid_item_image = 2131296539;

    public static final int grid_item_label = 2131296540;

    public static final int group_divider = 2131296541;

    public static final int header2 = 2131296544;

    public static final int header_title = 2131296545;

    public static final int hidden = 2131296546;

    public static final int hide_ime_id = 2131296547;

    /**
     * home is 2131296549 and honorRequest is 2131296551; homeAsUp, declared later, holds
     * 2131296550 between them.
     */
    public static final int home = 2131296549;

    public static final int honorRequest = 2131296551;

    public static final int horizontal = 2131296552;

    public static final int horizontal_only = 2131296553;

    public static final int hybrid = 2131296554;

    public static final int i_more = 2131296555;

    /**
     * icon is 2131296556 and ignore is 2131296560. icon_group, icon_only and ifRoom (2131296557 to
     * 2131296559) are declared further down and fill the values between.
     */
    public static final int icon = 2131296556;

    public static final int ignore = 2131296560;

    public static final int ignoreRequest = 2131296561;

    public static final int image = 2131296562;

    public static final int imageButton1 = 2131296563;

    public static final int imageButton2 = 2131296564;

    public static final int imageButtonClear = 2131296565;

    public static final int imageButtonClearWarning = 2131296566;

    public static final int imageButtonCloseIxvaDexToastBar = 2131296567;

    public static final int imageButtonFullScreen = 2131296568;

    public static final int imageButtonMenu = 2131296569;

    public static final int imageButtonMenuWebView = 2131296570;

    public static final int imageView = 2131296571;

    public static final int imageView1 = 2131296572;

    public static final int imageView3 = 2131296573;

    public static final int imageView4 = 2131296574;

    public static final int imageViewBuyProDialogImage = 2131296575;

    public static final int imageViewCheckBoxText = 2131296576;

    public static final int imageViewIxvaDexToastBar = 2131296577;

    public static final int imageViewNotificationBarRight = 2131296578;

    public static final int imgv_badge = 2131296579;

    public static final int indeterminate = 2131296582;

    public static final int info = 2131296583;

    public static final int invisible = 2131296584;

    public static final int inward = 2131296585;

    /**
     * Declared before italic but holds the larger value: item_touch_helper_previous_elevation is
     * 2131296587 and italic is 2131296586. One of the places where declaration order and numeric
     * order disagree even between adjacent lines.
     */
    public static final int item_touch_helper_previous_elevation = 2131296587;

    public static final int italic = 2131296586;

    public static final int jumpToEnd = 2131296589;

    public static final int jumpToStart = 2131296590;

    public static final int label = 2131296591;

    /**
     * left is 2131296594 and legacy is 2131296596; leftToRight, declared later, holds 2131296595.
     */
    public static final int left = 2131296594;

    public static final int legacy = 2131296596;

    public static final int light = 2131296597;

    public static final int line1 = 2131296598;

    public static final int line3 = 2131296599;

    public static final int linearLayout1 = 2131296601;

    public static final int linearLayoutAboutButtonContainer = 2131296602;

    public static final int linearLayoutAboutContainer = 2131296603;

    public static final int linearLayoutActivityMainContainer = 2131296604;

    public static final int linearLayoutBottomContainer = 2131296605;

    public static final int linearLayoutBugReportButtonContainer = 2131296606;

    public static final int linearLayoutBugReportContainer = 2131296607;

    public static final int linearLayoutButtonContainer1 = 2131296608;

    public static final int linearLayoutButtonContainer2 = 2131296609;

    public static final int linearLayoutButtonsInSearchText = 2131296610;

    public static final int linearLayoutBuyBuyPro = 2131296611;

    public static final int linearLayoutBuyPro = 2131296612;

    public static final int linearLayoutCheckBox = 2131296613;

    public static final int linearLayoutCompass = 2131296614;

    public static final int linearLayoutContainer = 2131296615;

    public static final int linearLayoutContainer1 = 2131296616;

    public static final int linearLayoutContainer2 = 2131296617;

    public static final int linearLayoutControlBar = 2131296618;

    public static final int linearLayoutCoverageMapButtonContainer = 2131296619;

    public static final int linearLayoutCoverageMapContainer = 2131296620;

    public static final int linearLayoutEmptyListView = 2131296621;

    public static final int linearLayoutForAd = 2131296622;

    public static final int linearLayoutForAnswers = 2131296623;

    public static final int linearLayoutForAnswersLeft = 2131296624;

    public static final int linearLayoutForAnswersRight = 2131296625;

    public static final int linearLayoutForBannerBottom = 2131296626;

    public static final int linearLayoutForButtons = 2131296627;

    public static final int linearLayoutForCheckBox = 2131296628;

    public static final int linearLayoutForCrouton = 2131296629;

    public static final int linearLayoutForFragment = 2131296630;

    public static final int linearLayoutForMaps = 2131296631;

    public static final int linearLayoutForProgressBar = 2131296632;

    public static final int linearLayoutForScroll = 2131296633;

    public static final int linearLayoutForWebViewFragment = 2131296634;

    public static final int linearLayoutGDPRButtonContainer = 2131296635;

    public static final int linearLayoutGDPRContainer = 2131296636;

    public static final int linearLayoutHelpButtonContainer = 2131296637;

    public static final int linearLayoutHelpContainer = 2131296638;

    public static final int linearLayoutImage = 2131296639;

    public static final int linearLayoutItemGeneral = 2131296640;

    public static final int linearLayoutLegalButtonContainer = 2131296641;

    public static final int linearLayoutLegalContainer = 2131296642;

    public static final int linearLayoutLogo = 2131296643;

    public static final int linearLayoutMenu = 2131296644;

    public static final int linearLayoutIxvaDexToastBar = 2131296645;

    public static final int linearLayoutMyLocation = 2131296646;

    public static final int linearLayoutPrivacyButtonContainer = 2131296647;

    public static final int linearLayoutPrivacyContainer = 2131296648;

    public static final int linearLayoutQuickActionItemContainer = 2131296649;

    public static final int linearLayoutRateAppButtonContainer = 2131296650;

    public static final int linearLayoutRateContainer = 2131296651;

    public static final int linearLayoutRowWithPhoto = 2131296652;

    public static final int linearLayoutSearchRow = 2131296653;

    public static final int linearLayoutShareButtonContainer = 2131296654;

    public static final int linearLayoutShareContainer = 2131296655;

    public static final int linearLayoutSpiritLevel = 2131296656;

    public static final int linearLayoutStreetView = 2131296657;

    public static final int linearLayoutStreetViewAndMap = 2131296658;

    public static final int linearLayoutSwitchMapContainer = 2131296659;

    public static final int linearLayoutSwitchMapContainer2 = 2131296660;

    public static final int linearLayoutSwitchSearchContainer = 2131296661;

    public static final int linearLayoutSwitchSearchContainer2 = 2131296662;

    public static final int linearLayoutTermsConditionsButtonContainer = 2131296663;

    public static final int linearLayoutTermsConditionsContainer = 2131296664;

    public static final int linearLayoutTitleContainer = 2131296665;

    public static final int linearLayoutTopButtons = 2131296666;

    public static final int linearLayoutUnitConverter = 2131296667;

    public static final int linearLayoutVersionButtonContainer = 2131296668;

    public static final int linearLayoutVersionContainer = 2131296669;

    public static final int linearLayoutWarning = 2131296670;

    public static final int linearLayoutWebViewButtons = 2131296671;

    public static final int listMode = 2131296672;

    public static final int listViewAddress = 2131296673;

    public static final int list_item = 2131296674;

    public static final int m3_side_sheet = 2131296675;

    public static final int mapFragmentNative = 2131296676;

    public static final int marquee = 2131296677;

    /**
     * match_constraint is 2131296679 and material_clock_display is 2131296681; match_parent,
     * further down, holds 2131296680.
     */
    public static final int match_constraint = 2131296679;

    public static final int material_clock_display = 2131296681;

    public static final int material_clock_display_and_toggle = 2131296682;

    /**
     * material_clock_face is 2131296683 and material_clock_level on the next line is 2131296685.
     * The skipped 2131296684 belongs to material_clock_hand in the later block.
     */
    public static final int material_clock_face = 2131296683;

    public static final int material_clock_level = 2131296685;

    public static final int material_clock_period_am_button = 2131296686;

    public static final int material_clock_period_pm_button = 2131296687;

    public static final int material_clock_period_toggle = 2131296688;

    public static final int material_hour_text_input = 2131296689;

    public static final int material_hour_tv = 2131296690;

    public static final int material_label = 2131296691;

    public static final int material_minute_text_input = 2131296692;

    public static final int material_minute_tv = 2131296693;

    public static final int material_textinput_timepicker = 2131296694;

    public static final int material_timepicker_cancel_button = 2131296695;

    public static final int material_timepicker_container = 2131296696;

    public static final int material_timepicker_mode_button = 2131296697;

    public static final int material_timepicker_ok_button = 2131296698;

    public static final int material_timepicker_view = 2131296699;

    public static final int material_value_index = 2131296700;

    public static final int middle = 2131296704;

    public static final int mini = 2131296705;

    public static final int month_grid = 2131296706;

    public static final int month_navigation_bar = 2131296707;

    public static final int month_navigation_fragment_toggle = 2131296708;

    public static final int month_navigation_next = 2131296709;

    public static final int month_navigation_previous = 2131296710;

    public static final int month_title = 2131296711;

    public static final int motion_base = 2131296712;

    public static final int mtrl_calendar_day_selector_frame = 2131296713;

    public static final int mtrl_calendar_days_of_week = 2131296714;

    public static final int mtrl_calendar_frame = 2131296715;

    public static final int mtrl_calendar_main_pane = 2131296716;

    public static final int mtrl_calendar_months = 2131296717;

    public static final int mtrl_calendar_selection_frame = 2131296718;

    public static final int mtrl_calendar_text_input_frame = 2131296719;

    public static final int mtrl_calendar_year_selector_frame = 2131296720;

    public static final int mtrl_card_checked_layer_id = 2131296721;

    public static final int mtrl_child_content_container = 2131296722;

    public static final int mtrl_internal_children_alpha_tag = 2131296723;

    public static final int mtrl_motion_snapshot_view = 2131296724;

    public static final int mtrl_picker_fullscreen = 2131296725;

    public static final int mtrl_picker_header = 2131296726;

    public static final int mtrl_picker_header_selection_text = 2131296727;

    public static final int mtrl_picker_header_title_and_selection = 2131296728;

    public static final int mtrl_picker_header_toggle = 2131296729;

    public static final int mtrl_picker_text_input_date = 2131296730;

    public static final int mtrl_picker_text_input_range_end = 2131296731;

    public static final int mtrl_picker_text_input_range_start = 2131296732;

    public static final int mtrl_picker_title_text = 2131296733;

    public static final int mtrl_view_tag_bottom_padding = 2131296734;

    public static final int multiply = 2131296735;

    public static final int myGridGallery = 2131296736;

    public static final int myList = 2131296737;

    public static final int myTitleBarLayout = 2131296738;

    public static final int navigation_bar_item_active_indicator_view = 2131296739;

    public static final int navigation_bar_item_content_container = 2131296740;

    public static final int navigation_bar_item_icon_container = 2131296741;

    public static final int navigation_bar_item_icon_view = 2131296742;

    public static final int navigation_bar_item_inner_content_container = 2131296743;

    public static final int navigation_bar_item_labels_group = 2131296744;

    public static final int navigation_bar_item_large_label_view = 2131296745;

    public static final int navigation_bar_item_small_label_view = 2131296746;

    public static final int navigation_header_container = 2131296747;

    public static final int navigation_menu_subheader_label = 2131296748;

    public static final int never = 2131296749;

    /**
     * neverCompleteToEnd is 2131296750 and noState is 2131296753. neverCompleteToStart, declared
     * later, holds 2131296751.
     */
    public static final int neverCompleteToEnd = 2131296750;

    public static final int noState = 2131296753;

    public static final int none = 2131296754;

    public static final int normal = 2131296755;

    public static final int north = 2131296756;

    public static final int notification_background = 2131296757;

    public static final int notification_main_column = 2131296758;

    public static final int notification_main_column_container = 2131296759;

    public static final int off = 2131296760;

    public static final int offline_dialog_advertiser_name = 2131296761;

    public static final int offline_dialog_image = 2131296762;

    public static final int offline_dialog_text = 2131296763;

    public static final int on = 2131296764;

    public static final int open_search_bar_placeholder_text_view = 2131296766;

    public static final int open_search_bar_text_view = 2131296767;

    public static final int open_search_bar_text_view_container = 2131296768;

    public static final int open_search_view_background = 2131296769;

    public static final int open_search_view_clear_button = 2131296770;

    public static final int open_search_view_content_container = 2131296771;

    public static final int open_search_view_divider = 2131296772;

    public static final int open_search_view_dummy_toolbar = 2131296773;

    public static final int open_search_view_edit_text = 2131296774;

    public static final int open_search_view_header_container = 2131296775;

    public static final int open_search_view_root = 2131296776;

    public static final int open_search_view_scrim = 2131296777;

    public static final int open_search_view_search_prefix = 2131296778;

    public static final int open_search_view_status_bar_spacer = 2131296779;

    public static final int open_search_view_text_container = 2131296780;

    public static final int open_search_view_toolbar = 2131296781;

    public static final int open_search_view_toolbar_container = 2131296782;

    public static final int outline = 2131296783;

    /**
     * outward is 2131296784 and parent is 2131296788. overshoot, packed and parallax (2131296785
     * to 2131296787) are declared in the later block.
     */
    public static final int outward = 2131296784;

    public static final int parent = 2131296788;

    public static final int parentPanel = 2131296789;

    public static final int parentRelative = 2131296790;

    /**
     * password_toggle is 2131296792 and percent is 2131296796. path (2131296793) and pathRelative
     * (2131296794) come from further down.
     */
    public static final int password_toggle = 2131296792;

    public static final int percent = 2131296796;

    public static final int picture = 2131296797;

    public static final int pin = 2131296798;

    public static final int pressed = 2131296801;

    public static final int primary = 2131296802;

    public static final int progressBarMap = 2131296803;

    public static final int progressBarStreetView = 2131296804;

    public static final int progress_circular = 2131296805;

    public static final int progress_horizontal = 2131296806;

    public static final int radio = 2131296807;

    public static final int radioGroupSwitchMap = 2131296808;

    public static final int radioGroupSwitchSearch = 2131296809;

    public static final int radioMapNative = 2131296810;

    public static final int radioMapWebView = 2131296811;

    public static final int radioNewSearch = 2131296812;

    public static final int radioOldSearch = 2131296813;

    public static final int radioOldSearchJS = 2131296814;

    public static final int radioPlacePicker = 2131296815;

    public static final int relativeLayout1 = 2131296818;

    public static final int relativeLayoutContainer = 2131296819;

    public static final int relativeLayoutContainerGeneral = 2131296820;

    public static final int relativeLayoutContainerListView = 2131296821;

    public static final int relativeLayoutContainerStreetViewAndControlBar = 2131296822;

    public static final int relativeLayoutContainerWebView = 2131296823;

    public static final int relativeLayoutForUpperControlBar = 2131296824;

    public static final int relativeLayoutGodFather = 2131296825;

    public static final int relativeLayoutMainContainer = 2131296826;

    public static final int relativeLayoutSystemFit = 2131296827;

    public static final int report_drawn = 2131296828;

    public static final int retreat = 2131296829;

    /**
     * right is 2131296831 and right_icon is 2131296833; rightToLeft, declared later, holds
     * 2131296832.
     */
    public static final int right = 2131296831;

    public static final int right_icon = 2131296833;

    public static final int right_side = 2131296834;

    public static final int row_index_key = 2131296836;

    public static final int satellite = 2131296837;

    public static final int save_non_transition_alpha = 2131296838;

    public static final int save_overlay_view = 2131296839;

    public static final int sawtooth = 2131296840;

    public static final int scale = 2131296841;

    public static final int screen = 2131296842;

    public static final int scroll = 2131296843;

    public static final int scrollIndicatorDown = 2131296844;

    public static final int scrollIndicatorUp = 2131296845;

    public static final int scrollView = 2131296846;

    public static final int scrollViewSettings = 2131296847;

    public static final int scrollable = 2131296848;

    public static final int search_badge = 2131296849;

    public static final int search_bar = 2131296850;

    public static final int search_button = 2131296851;

    public static final int search_close_btn = 2131296852;

    public static final int search_edit_frame = 2131296853;

    public static final int search_go_btn = 2131296854;

    public static final int search_mag_icon = 2131296855;

    public static final int search_plate = 2131296856;

    public static final int search_src_text = 2131296857;

    public static final int search_voice_btn = 2131296858;

    public static final int secondary = 2131296859;

    public static final int seekBarPrefBarContainer = 2131296860;

    public static final int seekBarPrefUnitsLeft = 2131296861;

    public static final int seekBarPrefUnitsRight = 2131296862;

    public static final int seekBarPrefValue = 2131296863;

    public static final int select_dialog_listview = 2131296864;

    public static final int selected = 2131296865;

    public static final int selection_type = 2131296866;

    public static final int sharedValueSet = 2131296867;

    public static final int sharedValueUnset = 2131296868;

    public static final int shortcut = 2131296869;

    public static final int showCustom = 2131296870;

    public static final int showHome = 2131296871;

    public static final int showTitle = 2131296872;

    public static final int showcase_button = 2131296873;

    public static final int showcase_sub_text = 2131296874;

    public static final int showcase_title_text = 2131296875;

    public static final int sin = 2131296876;

    public static final int skipped = 2131296878;

    public static final int slide = 2131296879;

    public static final int snackbar_action = 2131296880;

    public static final int snackbar_text = 2131296881;

    public static final int south = 2131296884;

    public static final int spacer = 2131296885;

    /**
     * special_effects_controller_view_tag is 2131296886 and split_action_bar is 2131296888. spline
     * (2131296887) and the run spread, spread_inside, spring, square, src_atop, src_in and
     * src_over (2131296889 to 2131296895) are declared later, so standard at 2131296896 follows
     * directly after that run.
     */
    public static final int special_effects_controller_view_tag = 2131296886;

    public static final int split_action_bar = 2131296888;

    public static final int standard = 2131296896;

    public static final int start = 2131296897;

    public static final int startHorizontal = 2131296898;

    public static final int status_bar_latest_event_content = 2131296904;

    public static final int stop = 2131296905;

    public static final int streetviewpanorama = 2131296906;

    public static final int stretch = 2131296907;

    public static final int styleTextCheckBoxDontShowAgain = 2131296908;

    public static final int styleTextImageButtonNo = 2131296909;

    public static final int styleTextImageButtonYes = 2131296910;

    public static final int submenuarrow = 2131296911;

    public static final int submit_area = 2131296912;

    /**
     * Declared before t_name but one higher: tabMode is 2131296915 and t_name is 2131296914.
     */
    public static final int tabMode = 2131296915;

    public static final int t_name = 2131296914;

    /**
     * tag_accessibility_actions is 2131296916 and tag_accessibility_heading is 2131296918;
     * tag_accessibility_clickable_spans, declared further down, holds 2131296917.
     */
    public static final int tag_accessibility_actions = 2131296916;

    public static final int tag_accessibility_heading = 2131296918;

    public static final int tag_accessibility_pane_title = 2131296919;

    public static final int tag_on_apply_window_listener = 2131296920;

    public static final int tag_on_receive_content_listener = 2131296921;

    public static final int tag_on_receive_content_mime_types = 2131296922;

    public static final int tag_screen_reader_focusable = 2131296923;

    public static final int tag_state_description = 2131296924;

    /**
     * tag_transition_group is 2131296925 and terrain is 2131296929.
     * tag_unhandled_key_event_manager, tag_unhandled_key_listeners and
     * tag_window_insets_animation_callback (2131296926 to 2131296928) come from the later block.
     */
    public static final int tag_transition_group = 2131296925;

    public static final int terrain = 2131296929;

    public static final int text = 2131296930;

    public static final int text1 = 2131296931;

    public static final int text2 = 2131296932;

    public static final int textSpacerNoButtons = 2131296934;

    public static final int textSpacerNoTitle = 2131296935;

    public static final int textView = 2131296938;

    public static final int textView1 = 2131296939;

    public static final int textView10 = 2131296940;

    public static final int textView11 = 2131296941;

    public static final int textView12 = 2131296942;

    public static final int textView13 = 2131296943;

    public static final int textView2 = 2131296944;

    public static final int textView25 = 2131296945;

    public static final int textView2SwitchMap = 2131296946;

    public static final int textView2SwitchSearch = 2131296947;

    public static final int textView3 = 2131296948;

    public static final int textView4 = 2131296949;

    public static final int textView423434 = 2131296950;

    public static final int textView7 = 2131296951;

    public static final int textView712 = 2131296952;

    public static final int textView9 = 2131296953;

    public static final int textView91 = 2131296954;

    public static final int textViewBuyProDescription = 2131296955;

    public static final int textViewBuyProDialogMessage = 2131296956;

    public static final int textViewContainer1Title = 2131296957;

    public static final int textViewContainer2Title = 2131296958;

    public static final int textViewDesciptionVersion = 2131296959;

    public static final int textViewDesciptionVersion1 = 2131296960;

    public static final int textViewDesciptionVersion2 = 2131296961;

    public static final int textViewDescription = 2131296962;

    public static final int textViewGDPR = 2131296963;

    public static final int textViewGDPR23 = 2131296964;

    public static final int textViewGDPR232 = 2131296965;

    public static final int textViewGDPR2322444346344 = 2131296966;

    public static final int textViewGDPR23224444 = 2131296967;

    public static final int textViewGameModeText = 2131296968;

    public static final int textViewGameRound = 2131296969;

    public static final int textViewLegal12 = 2131296970;

    public static final int textViewLegal9 = 2131296971;

    public static final int textViewIxvaDexToastBar = 2131296972;

    public static final int textViewNoResult = 2131296973;

    public static final int textViewPrivacy12 = 2131296974;

    public static final int textViewPrivacy9 = 2131296975;

    public static final int textViewPrivacyPolicy = 2131296976;

    public static final int textViewScore = 2131296977;

    public static final int textViewScoreText = 2131296978;

    public static final int textViewSwitchMap = 2131296979;

    public static final int textViewSwitchSearch = 2131296980;

    public static final int textViewTermsConditions = 2131296981;

    public static final int textViewTermsConditions1223 = 2131296982;

    public static final int textViewTermsConditions9 = 2131296983;

    public static final int textViewVersion12 = 2131296984;

    public static final int textViewWarning = 2131296985;

    public static final int text_input_end_icon = 2131296986;

    public static final int text_input_error_icon = 2131296987;

    public static final int text_input_start_icon = 2131296988;

    public static final int text_view = 2131296989;

    public static final int text_view2 = 2131296990;

    public static final int textinput_counter = 2131296991;

    public static final int textinput_error = 2131296992;

    public static final int textinput_helper_text = 2131296993;

    /**
     * textinput_placeholder is 2131296994 and textinput_suffix_text is 2131296996;
     * textinput_prefix_text, declared later, holds 2131296995.
     */
    public static final int textinput_placeholder = 2131296994;

    public static final int textinput_suffix_text = 2131296996;

    public static final int time = 2131296997;

    public static final int title = 2131296998;

    public static final int titleDividerNoCustom = 2131296999;

    public static final int title_template = 2131297000;

    public static final int top = 2131297002;

    public static final int topPanel = 2131297003;

    public static final int top_center = 2131297004;

    public static final int touch_outside = 2131297005;

    public static final int tracks = 2131297006;

    public static final int tracks2 = 2131297007;

    public static final int tracksHolder = 2131297008;

    public static final int transition_clip = 2131297011;

    public static final int transition_current_scene = 2131297012;

    public static final int transition_image_transform = 2131297013;

    public static final int transition_layout_save = 2131297014;

    public static final int transition_pause_alpha = 2131297015;

    public static final int transition_position = 2131297016;

    public static final int transition_scene_layoutid_cache = 2131297017;

    /**
     * transition_transform is 2131297018 and txtv_snippett is 2131297021. triangle (2131297019)
     * and tv_title (2131297020) are declared further down.
     */
    public static final int transition_transform = 2131297018;

    public static final int txtv_snippett = 2131297021;

    public static final int txtv_titlee = 2131297022;

    public static final int unchecked = 2131297023;

    public static final int uniform = 2131297024;

    /**
     * unitySurfaceView is 2131297025 and up is 2131297027; unlabeled, declared later, holds
     * 2131297026.
     */
    public static final int unitySurfaceView = 2131297025;

    public static final int up = 2131297027;

    public static final int useLogo = 2131297028;

    /**
     * vertical is 2131297029 and view_offset_helper is 2131297031; vertical_only from further down
     * holds 2131297030.
     */
    public static final int vertical = 2131297029;

    public static final int view_offset_helper = 2131297031;

    /**
     * view_transition is 2131297032 and view_tree_on_back_pressed_dispatcher_owner is 2131297035.
     * view_tree_lifecycle_owner, declared later, holds 2131297034.
     */
    public static final int view_transition = 2131297032;

    public static final int view_tree_on_back_pressed_dispatcher_owner = 2131297035;

    public static final int view_tree_saved_state_registry_owner = 2131297036;

    public static final int view_tree_view_model_store_owner = 2131297037;

    public static final int visible = 2131297038;

    public static final int visible_removing_fragment_view_tag = 2131297039;

    public static final int webView = 2131297040;

    public static final int webView1 = 2131297041;
    public static final int west = 2131297042;
    /**
     * wide is 2131297043 and withText is 2131297047. The three values between them belong to
     * widget126, widget193 and widget195 (2131297044 to 2131297046) at the end of the class.
     */
    public static final int wide = 2131297043;
    public static final int withText = 2131297047;
    public static final int with_icon = 2131297048;
    public static final int withinBounds = 2131297049;
    public static final int wrap = 2131297050;
    public static final int wrap_content = 2131297051;
    public static final int wrap_content_constrained = 2131297052;
    public static final int x_left = 2131297053;
    /**
     * x_right, at 2131297054, is the largest value in the class. It is still well inside the int
     * range: Integer.MAX_VALUE is 2147483647, which leaves 16186593 of headroom, so none of these
     * literals overflows.
     */
    public static final int x_right = 2131297054;

    /**
     * ALT, at 2131296256, is the smallest value in the class. Like the other all-caps names in
     * this block it is an ordinary int in the same narrow band as every other field here, and
     * nothing in its value relates to its name.
     */
    public static final int ALT = 2131296256;
    public static final int BOTTOM_END = 2131296257;
    public static final int BOTTOM_START = 2131296258;
    public static final int CTRL = 2131296259;
    public static final int FUNCTION = 2131296261;
    public static final int META = 2131296292;
    public static final int NO_DEBUG = 2131296293;
    /**
     * ProgressBarWaitInWebView holds 2131296294, between NO_DEBUG (2131296293) and SHIFT
     * (2131296295). The mixed-case name sits in the middle of the all-caps block because the
     * values here run in one sequence.
     */
    public static final int ProgressBarWaitInWebView = 2131296294;
    public static final int SHIFT = 2131296295;
    public static final int SHOW_ALL = 2131296296;
    public static final int SHOW_PATH = 2131296297;
    public static final int SHOW_PROGRESS = 2131296298;
    public static final int SYM = 2131296299;
    public static final int ScrollView01 = 2131296300;
    public static final int TOP_END = 2131296301;
    public static final int TOP_START = 2131296302;

    public static final int accessibility_action_clickable_span = 2131296309;
    /**
     * The suffixes follow string order, not numeric order: _0 is 2131296310, _1 is 2131296311,
     * then _10 through _19 take 2131296312 to 2131296321 before _2 takes 2131296322. A value
     * therefore cannot be found by adding the suffix to _0: 2131296310 plus 2 gives 2131296312,
     * which is _10, not _2.
     */
    public static final int accessibility_custom_action_0 = 2131296310;
    public static final int accessibility_custom_action_1 = 2131296311;
    public static final int accessibility_custom_action_10 = 2131296312;
    public static final int accessibility_custom_action_11 = 2131296313;
    public static final int accessibility_custom_action_12 = 2131296314;
    public static final int accessibility_custom_action_13 = 2131296315;
    public static final int accessibility_custom_action_14 = 2131296316;
    public static final int accessibility_custom_action_15 = 2131296317;
    public static final int accessibility_custom_action_16 = 2131296318;
    public static final int accessibility_custom_action_17 = 2131296319;
    public static final int accessibility_custom_action_18 = 2131296320;
    public static final int accessibility_custom_action_19 = 2131296321;
    /**
     * _2 is 2131296322, twelve above _0, because _10 to _19 come before it. _3 is 2131296333 and
     * _4 is 2131296336, after _30 and _31, and _9 ends the run at 2131296341.
     */
    public static final int accessibility_custom_action_2 = 2131296322;
    public static final int accessibility_custom_action_20 = 2131296323;
    public static final int accessibility_custom_action_21 = 2131296324;
    public static final int accessibility_custom_action_22 = 2131296325;
    public static final int accessibility_custom_action_23 = 2131296326;
    public static final int accessibility_custom_action_24 = 2131296327;
    public static final int accessibility_custom_action_25 = 2131296328;
    public static final int accessibility_custom_action_26 = 2131296329;
    public static final int accessibility_custom_action_27 = 2131296330;
    public static final int accessibility_custom_action_28 = 2131296331;
    public static final int accessibility_custom_action_29 = 2131296332;
    public static final int accessibility_custom_action_3 = 2131296333;
    public static final int accessibility_custom_action_30 = 2131296334;
    public static final int accessibility_custom_action_31 = 2131296335;
    public static final int accessibility_custom_action_4 = 2131296336;
    public static final int accessibility_custom_action_5 = 2131296337;
    public static final int accessibility_custom_action_6 = 2131296338;
    public static final int accessibility_custom_action_7 = 2131296339;
    public static final int accessibility_custom_action_8 = 2131296340;
    public static final int accessibility_custom_action_9 = 2131296341;

    /**
     * accelerate (2131296308) is declared before above (2131296307), so this block is not in
     * strict numeric order either. Both fill the gap between about_activity (2131296306) and
     * accessibility_action_clickable_span (2131296309).
     */
    public static final int accelerate = 2131296308;
    public static final int above = 2131296307;
    public static final int animateToEnd = 2131296376;
    public static final int animateToStart = 2131296377;
    public static final int antiClockwise = 2131296378;
    public static final int anticipate = 2131296379;
    public static final int arc = 2131296380;
    public static final int asConfigured = 2131296383;
    public static final int async = 2131296384;
    public static final int auto = 2131296385;
    public static final int autoComplete = 2131296386;
    public static final int autoCompleteToEnd = 2131296388;
    public static final int autoCompleteToStart = 2131296389;
    public static final int autoHide = 2131296390;
    public static final int autoLimit = 2131296391;
    public static final int availableSpace = 2131296392;
    public static final int axisRelative = 2131296393;
    public static final int baseline = 2131296395;
    public static final int below = 2131296398;
    public static final int bestChoice = 2131296399;
    public static final int blocking = 2131296400;
    public static final int bounce = 2131296402;
    public static final int callMeasure = 2131296427;
    public static final int chain = 2131296436;
    public static final int chain2 = 2131296437;
    public static final int checked = 2131296441;
    public static final int chronometer = 2131296442;
    public static final int circle_center = 2131296443;
    public static final int clockwise = 2131296447;

    /**
     * compress holds 2131296450, the single value between collapseActionView and confirm_button in
     * the first block.
     */
    public static final int compress = 2131296450;

    /**
     * constraint, container and content (2131296452 to 2131296454) and, two lines on, contiguous,
     * continuousVelocity, cos and counterclockwise (2131296456 to 2131296460) interleave with
     * coordinator (2131296458) and contentPanel (2131296455) from the first block.
     */
    public static final int constraint = 2131296452;
    public static final int container = 2131296453;
    public static final int content = 2131296454;
    public static final int contiguous = 2131296456;
    public static final int continuousVelocity = 2131296457;
    public static final int cos = 2131296459;
    public static final int counterclockwise = 2131296460;
    public static final int decelerate = 2131296468;
    public static final int decelerateAndComplete = 2131296469;
    public static final int decor_content_parent = 2131296470;
    public static final int default_activity_button = 2131296471;
    public static final int deltaRelative = 2131296472;
    public static final int design_bottom_sheet = 2131296474;
    public static final int design_menu_item_action_area = 2131296475;
    public static final int design_menu_item_action_area_stub = 2131296476;
    public static final int design_menu_item_text = 2131296477;
    public static final int design_navigation_view = 2131296478;
    public static final int disableHome = 2131296482;
    public static final int disjoint = 2131296486;
    public static final int dragAnticlockwise = 2131296487;
    public static final int dragClockwise = 2131296488;

    /**
     * edit_query (2131296501) and edit_text_id (2131296502) open the run that fills the space
     * between edge and end in the first block.
     */
    public static final int edit_query = 2131296501;

    public static final int edit_text_id = 2131296502;

    public static final int elastic = 2131296503;
    public static final int embed = 2131296504;
    public static final int endToStart = 2131296506;
    public static final int escape = 2131296511;
    public static final int filled = 2131296519;
    public static final int fitCenter = 2131296520;
    public static final int fitEnd = 2131296521;
    public static final int fitStart = 2131296522;
    public static final int fitXY = 2131296524;
    public static final int floating = 2131296527;
    public static final int follow_system = 2131296528;
    public static final int footer = 2131296529;
    public static final int forever = 2131296530;
    public static final int fragment_container_view_tag = 2131296531;
    public static final int ghost_view = 2131296534;
    public static final int ghost_view_holder = 2131296535;
    public static final int homeAsUp = 2131296550;
    public static final int icon_group = 2131296557;
    public static final int icon_only = 2131296558;
    public static final int ifRoom = 2131296559;
    public static final int immediateStop = 2131296580;
    public static final int included = 2131296581;
    public static final int iv_icon = 2131296588;
    public static final int labeled = 2131296592;
    public static final int layout = 2131296593;
    public static final int leftToRight = 2131296595;
    public static final int linear = 2131296600;
    public static final int masked = 2131296678;
    public static final int match_parent = 2131296680;
    /**
     * material_clock_hand, at 2131296684, sits numerically between material_clock_face and
     * material_clock_level, which are declared together in the first block.
     */
    public static final int material_clock_hand = 2131296684;
    public static final int matrix = 2131296701;
    public static final int media_actions = 2131296702;
    public static final int message = 2131296703;
    public static final int neverCompleteToStart = 2131296751;
    public static final int overshoot = 2131296785;
    public static final int packed = 2131296786;
    public static final int parallax = 2131296787;
    public static final int parent_matrix = 2131296791;
    public static final int path = 2131296793;
    public static final int pathRelative = 2131296794;
    public static final int position = 2131296799;
    public static final int postLayout = 2131296800;
    public static final int rectangles = 2131296817;
    public static final int reverseSawtooth = 2131296830;
    public static final int rightToLeft = 2131296832;
    public static final int rounded = 2131296835;
    public static final int spline = 2131296887;
    public static final int spread = 2131296889;
    public static final int spread_inside = 2131296890;
    public static final int spring = 2131296891;
    public static final int square = 2131296892;
    public static final int src_atop = 2131296893;
    public static final int src_in = 2131296894;
    public static final int src_over = 2131296895;
    public static final int startToEnd = 2131296899;
    public static final int startVertical = 2131296900;
    public static final int start_center = 2131296901;
    public static final int staticLayout = 2131296902;
    public static final int staticPostLayout = 2131296903;
    /**
     * tag_accessibility_clickable_spans, at 2131296917, lies between tag_accessibility_actions and
     * tag_accessibility_heading from the first block.
     */
    public static final int tag_accessibility_clickable_spans = 2131296917;
    public static final int tag_unhandled_key_event_manager = 2131296926;
    public static final int tag_unhandled_key_listeners = 2131296927;
    public static final int tag_window_insets_animation_callback = 2131296928;
    /**
     * textinput_prefix_text, at 2131296995, lies between textinput_placeholder and
     * textinput_suffix_text from the first block.
     */
    public static final int textinput_prefix_text = 2131296995;

    public static final int triangle = 2131297019;
    public static final int tv_title = 2131297020;

    public static final int unlabeled = 2131297026;

    public static final int vertical_only = 2131297030;

    public static final int view_tree_lifecycle_owner = 2131297034;

    /**
     * widget126, widget193 and widget195 take 2131297044 to 2131297046 consecutively. Their
     * numeric suffixes bear no relation to those values or to each other's spacing.
     */
    public static final int widget126 = 2131297044;
    public static final int widget193 = 2131297045;
    public static final int widget195 = 2131297046;

    /**
     * Private and empty, so nothing outside the class can create an instance. Since the class is
     * also final and has only static fields, every use goes through the type name.
     */
    private R$id() {
    }
}

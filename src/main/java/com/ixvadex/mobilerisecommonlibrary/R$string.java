/*
 * Names this library's string resources as int constants, one per message, label, title or menu
 * entry, in ascending numeric order. Each is a compile-time constant, so other classes hold copies
 * of the numbers and must be recompiled when a value changes.
 */
package com.ixvadex.mobilerisecommonlibrary;

public final class R$string {
    /**
     * about_message and accept are consecutive, 2131820576 and 2131820577, yet adjust_refresh_time
     * jumps to 2131820580, so gaps appear even at the start.
     */
    public static final int about_message = 2131820576;
    public static final int accept = 2131820577;
    public static final int adjust_refresh_time = 2131820580;
    public static final int app_name = 2131820592;
    public static final int bugsnotice_string = 2131820600;
    public static final int bugsnotice_title = 2131820601;
    /**
     * button_default and button_set are 2131820602 and 2131820603, separate constants despite the
     * shared prefix.
     */
    public static final int button_default = 2131820602;
    public static final int button_set = 2131820603;
    public static final int cancel = 2131820615;
    public static final int cancel_anytime = 2131820616;
    public static final int checkout = 2131820621;
    public static final int code_entered = 2131820624;
    /**
     * The context_menu_ entries run from 2131820647 to 2131820650, then skip to 2131820652 for
     * context_menu_tutorial.
     */
    public static final int context_menu_delete = 2131820647;
    public static final int context_menu_email_us = 2131820648;
    public static final int context_menu_more_apps = 2131820649;
    public static final int context_menu_rate_it = 2131820650;
    public static final int context_menu_tutorial = 2131820652;
    public static final int continue_to_trial = 2131820653;
    /**
     * details_aboutermsprivacy through dialog_legal_informatin_title form an unbroken run,
     * 2131820659 to 2131820669.
     */
    public static final int details_aboutermsprivacy = 2131820659;
    public static final int details_ok = 2131820660;
    public static final int dialog_buypro_message = 2131820661;
    public static final int dialog_buypro_title = 2131820662;
    public static final int dialog_help_message = 2131820663;
    public static final int dialog_help_message2 = 2131820664;
    public static final int dialog_help_message3 = 2131820665;
    public static final int dialog_info_extra_credit = 2131820666;
    public static final int dialog_info_message = 2131820667;
    public static final int dialog_info_title = 2131820668;
    /**
     * The name is spelled informatin; references must use it exactly as declared.
     */
    public static final int dialog_legal_informatin_title = 2131820669;
    /**
     * dialog_otherapp_message and its numbered siblings 0 to 4 are consecutive, 2131820671 to
     * 2131820676; the suffix digit does not equal the offset, since message0 is 2131820672.
     */
    public static final int dialog_otherapp_message = 2131820671;
    public static final int dialog_otherapp_message0 = 2131820672;
    public static final int dialog_otherapp_message1 = 2131820673;
    public static final int dialog_otherapp_message2 = 2131820674;
    public static final int dialog_otherapp_message3 = 2131820675;
    public static final int dialog_otherapp_message4 = 2131820676;
    public static final int dialog_please_wait = 2131820677;
    public static final int dialog_please_wait_uploading = 2131820678;
    public static final int enter_code = 2131820685;
    public static final int eula_string = 2131820688;
    public static final int eula_title = 2131820689;
    /**
     * free_trial_for_3days holds a number like every other constant; the 3 in its name plays no
     * part in its value.
     */
    public static final int free_trial_for_3days = 2131820701;
    /**
     * The give_five_star_ group runs from 2131820704 to 2131820709 without a gap, six constants.
     */
    public static final int give_five_star_later = 2131820704;
    public static final int give_five_star_message_1 = 2131820705;
    public static final int give_five_star_message_2 = 2131820706;
    public static final int give_five_star_no = 2131820707;
    public static final int give_five_star_rate = 2131820708;
    public static final int give_five_star_rate_now = 2131820709;
    public static final int go = 2131820710;
    public static final int gold_coins = 2131820711;
    public static final int legal_notice_message = 2131820721;
    public static final int loading = 2131820722;
    public static final int mail_explanation = 2131820742;
    public static final int manage_subscription = 2131820743;
    /**
     * The menu_ entries span 2131820769 to 2131820785, with gaps at 2131820776, 2131820778 and
     * 2131820780.
     */
    public static final int menu_about = 2131820769;
    public static final int menu_clear = 2131820770;
    public static final int menu_feedback = 2131820771;
    public static final int menu_help = 2131820772;
    public static final int menu_idontlike = 2131820773;
    public static final int menu_ilike = 2131820774;
    public static final int menu_load_image = 2131820775;
    public static final int menu_otherapp = 2131820777;
    public static final int menu_save_image = 2131820779;
    public static final int menu_search = 2131820781;
    public static final int menu_send_sms = 2131820782;
    public static final int menu_settings = 2131820783;
    /**
     * menu_settingss, 2131820784, is a separate constant from menu_settings, 2131820783; the two
     * names differ by one letter and are easy to swap without any compile error.
     */
    public static final int menu_settingss = 2131820784;
    public static final int menu_share = 2131820785;
    /**
     * ixvadex_applications follows directly at 2131820786, after the menu_ run.
     */
    public static final int ixvadex_applications = 2131820786;
    public static final int newactivity_cancel = 2131820859;
    public static final int no = 2131820861;
    public static final int ok = 2131820874;
    /**
     * The preferences_ entries run from 2131820882 to 2131820895 with several skipped values, such
     * as 2131820884 between feedback and help.
     */
    public static final int preferences_about = 2131820882;
    public static final int preferences_feedback = 2131820883;
    public static final int preferences_help = 2131820885;
    public static final int preferences_legal = 2131820886;
    public static final int preferences_other = 2131820887;
    public static final int preferences_other_applications = 2131820888;
    public static final int preferences_rate_this_app = 2131820891;
    public static final int preferences_share = 2131820893;
    public static final int preferences_version = 2131820895;
    public static final int privacypolicy_title = 2131820897;
    public static final int refresh_time = 2131820903;
    public static final int remove_ads = 2131820904;
    public static final int search_hint = 2131820913;
    public static final int search_label = 2131820914;
    public static final int share = 2131820920;
    public static final int sharecouponcodedescription = 2131820921;
    /**
     * status_bar_notification_info_overflow through subscription_monthly are consecutive,
     * 2131820925 to 2131820929.
     */
    public static final int status_bar_notification_info_overflow = 2131820925;
    public static final int subscribe_annually = 2131820926;
    public static final int subscribe_monthly = 2131820927;
    public static final int subscription_annual = 2131820928;
    public static final int subscription_monthly = 2131820929;
    public static final int then_monthly_price_until_you_cancel = 2131820932;
    public static final int title_send_mail = 2131820935;
    public static final int toast_see_help = 2131820945;
    public static final int total_gained_coupon = 2131820946;
    /**
     * The update_ strings are consecutive, 2131820967 to 2131820969.
     */
    public static final int update_mandatory = 2131820967;
    public static final int update_optional = 2131820968;
    public static final int update_title = 2131820969;
    public static final int you_will_be_charged_year = 2131820972;
    /**
     * your_coupon_code, 2131820973, is the highest value in the class.
     */
    public static final int your_coupon_code = 2131820973;

    /**
     * Private constructor; the class is never instantiated.
     */
    private R$string() {
    }
}

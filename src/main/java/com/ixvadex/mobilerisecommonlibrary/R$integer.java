/*
 * Names two integer resources as int constants.
 */
package com.ixvadex.mobilerisecommonlibrary;

public final class R$integer {
    public static final int cancel_button_image_alpha = 2131361796;
    public static final int status_bar_notification_info_maxnum = 2131361863;

    /**
     * Private; no instance is made.
     */
    private R$integer() {
    }
}

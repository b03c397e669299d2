/*
 * Names the view ids that SDK layouts assign to their views, as fixed int literals, so code can
 * find views such as buttons, the web view and error layouts by these constants. Unlike the other
 * id classes, the values are not consecutive.
 */
package ru.tinkoff.dolyame.sdk.internal;

public abstract class ViewIds {

    /**
     * Listed first, but its value, 2131362063, falls between edit_text and fields_container; every
     * other entry runs in ascending value order.
     */
    public static final int error_view = 2131362063;

    public static final int banner = 2131361901;
    public static final int button_continue = 2131361925;
    public static final int button_primary = 2131361933;
    public static final int button_secondary = 2131361941;
    public static final int clear_button = 2131361978;
    public static final int container = 2131361992;
    public static final int edit_text = 2131362053;
    public static final int fields_container = 2131362070;
    public static final int image_close = 2131362128;
    public static final int image_logo = 2131362130;
    public static final int iv_back = 2131362143;
    public static final int joined_value_text = 2131362144;
    /**
     * layoutError and error_view are distinct ids; looking one up in place of the other finds a
     * different view, or none.
     */
    public static final int layoutError = 2131362154;
    public static final int layout_header = 2131362156;
    public static final int layout_loader = 2131362157;
    public static final int left_baubles_container = 2131362161;
    public static final int notificationBannerIcon = 2131362262;
    public static final int notificationBannerMessage = 2131362263;
    public static final int overlay = 2131362286;
    public static final int right_baubles_container = 2131362334;
    public static final int sil_phone_number = 2131362378;
    public static final int space_top_inset = 2131362396;
    public static final int text_description = 2131362457;
    public static final int text_input_layout = 2131362462;
    public static final int text_title = 2131362465;
    public static final int touch_interceptor = 2131362484;
    public static final int web_view = 2131362517;
}

/*
 * Names the SDK's layout resources as fixed int literals, eleven consecutive values from
 * 2131558458 to 2131558468, for inflating the activity, its fragments and shared views.
 */
package ru.tinkoff.dolyame.sdk.internal;

public abstract class LayoutIds {

    public static final int dolyame_activity = 2131558458;
    public static final int dolyame_fragment_info_screen = 2131558459;
    public static final int dolyame_fragment_phone = 2131558460;
    public static final int dolyame_fragment_webview = 2131558461;
    public static final int dolyame_notification_banner_view = 2131558462;
    public static final int dolyame_sf_clear_button = 2131558463;
    public static final int dolyame_sf_input_layout = 2131558464;
    public static final int dolyame_sf_joiner_container = 2131558465;
    /**
     * dolyame_view_error and dolyame_view_general_error are separate layouts with adjacent ids;
     * passing one in place of the other inflates a different layout.
     */
    public static final int dolyame_view_error = 2131558466;
    public static final int dolyame_view_general_error = 2131558467;
    public static final int dolyame_view_progress = 2131558468;
}

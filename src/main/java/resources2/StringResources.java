/*
 * Holds int resource ids for strings, one public static field per string name. The fields are not
 * final, so they are not compile-time constants and any code can reassign them at run time.
 */
package resources2;

public final class StringResources {

    /**
     * The abc_ ids run consecutively, each one above the last, from this field to
     * abc_toolbar_collapse_description.
     */
    public static int abc_action_bar_home_description = 2132017152;

    public static int abc_action_bar_up_description = 2132017153;

    public static int abc_action_menu_overflow_description = 2132017154;

    public static int abc_action_mode_done = 2132017155;

    public static int abc_activity_chooser_view_see_all = 2132017156;

    public static int abc_activitychooserview_choose_application = 2132017157;

    public static int abc_capital_off = 2132017158;

    public static int abc_capital_on = 2132017159;

    public static int abc_menu_alt_shortcut_label = 2132017160;

    public static int abc_menu_ctrl_shortcut_label = 2132017161;

    public static int abc_menu_delete_shortcut_label = 2132017162;

    public static int abc_menu_enter_shortcut_label = 2132017163;

    public static int abc_menu_function_shortcut_label = 2132017164;

    public static int abc_menu_meta_shortcut_label = 2132017165;

    public static int abc_menu_shift_shortcut_label = 2132017166;

    public static int abc_menu_space_shortcut_label = 2132017167;

    public static int abc_menu_sym_shortcut_label = 2132017168;

    public static int abc_prepend_shortcut_label = 2132017169;

    public static int abc_search_hint = 2132017170;

    public static int abc_searchview_description_clear = 2132017171;

    public static int abc_searchview_description_query = 2132017172;

    public static int abc_searchview_description_search = 2132017173;

    public static int abc_searchview_description_submit = 2132017174;

    public static int abc_searchview_description_voice = 2132017175;

    public static int abc_shareactionprovider_share_with = 2132017176;

    public static int abc_shareactionprovider_share_with_application = 2132017177;

    public static int abc_toolbar_collapse_description = 2132017178;

    /**
     * The three permission ids are consecutive among themselves, while the last two fields sit
     * apart with gaps between them.
     */
    public static int permission_not_available_message = 2132017962;

    public static int permission_not_available_open_settings_option = 2132017963;

    public static int permission_not_available_title = 2132017964;

    public static int search_menu_title = 2132017968;

    public static int status_bar_notification_info_overflow = 2132017984;

    /**
     * The constructor is private and empty, so the class is only used through its static fields
     * and no instance is made.
     */
    private StringResources() {
    }
}

/*
 * Integer layout resource ids for app-compat action bars, menus, dialogs, search views and
 * tooltips, plus notification templates and selection-dialog and spinner item layouts. Each field
 * is public static but not final, so it is a variable that can be reassigned at runtime rather
 * than a compile-time constant, and readers see whatever value is currently stored.
 */
package resources;

public final class LayoutIds {
    /**
     * The 28 abc_ ids run without gaps from 2131558400 to 2131558427, rising by one per field in
     * the order listed.
     */
    public static int abc_action_bar_title_item = 2131558400;
    public static int abc_action_bar_up_container = 2131558401;
    public static int abc_action_menu_item_layout = 2131558402;
    public static int abc_action_menu_layout = 2131558403;
    public static int abc_action_mode_bar = 2131558404;
    public static int abc_action_mode_close_item_material = 2131558405;
    public static int abc_activity_chooser_view = 2131558406;
    public static int abc_activity_chooser_view_list_item = 2131558407;
    public static int abc_alert_dialog_button_bar_material = 2131558408;
    public static int abc_alert_dialog_material = 2131558409;
    public static int abc_alert_dialog_title_material = 2131558410;
    public static int abc_cascading_menu_item_layout = 2131558411;
    public static int abc_dialog_title_material = 2131558412;
    public static int abc_expanded_menu_layout = 2131558413;
    public static int abc_list_menu_item_checkbox = 2131558414;
    public static int abc_list_menu_item_icon = 2131558415;
    public static int abc_list_menu_item_layout = 2131558416;
    public static int abc_list_menu_item_radio = 2131558417;
    public static int abc_popup_menu_header_item_layout = 2131558418;
    public static int abc_popup_menu_item_layout = 2131558419;
    public static int abc_screen_content_include = 2131558420;
    public static int abc_screen_simple = 2131558421;
    public static int abc_screen_simple_overlay_action_mode = 2131558422;
    public static int abc_screen_toolbar = 2131558423;
    public static int abc_search_dropdown_item_icons_2line = 2131558424;
    public static int abc_search_view = 2131558425;
    public static int abc_select_dialog_material = 2131558426;
    public static int abc_tooltip = 2131558427;
    /**
     * From here the ids still rise with field order but skip values, e.g. 2131558437 then
     * 2131558562, so one id cannot be worked out from its neighbour.
     */
    public static int custom_dialog = 2131558437;
    public static int notification_action = 2131558562;
    public static int notification_action_tombstone = 2131558563;
    public static int notification_template_custom_big = 2131558570;
    public static int notification_template_icon_group = 2131558571;
    public static int notification_template_part_chronometer = 2131558575;
    public static int notification_template_part_time = 2131558576;
    public static int onesignal_bgimage_notif_layout = 2131558577;
    public static int select_dialog_item_material = 2131558579;
    public static int select_dialog_multichoice_material = 2131558580;
    public static int select_dialog_singlechoice_material = 2131558581;
    public static int support_simple_spinner_dropdown_item = 2131558728;

    /**
     * Private and empty, so other classes cannot create instances; the class only carries the
     * static ids.
     */
    private LayoutIds() {
    }
}

/*
 * Gives each of a set of names for UI pieces (action bars, action menus, alert dialogs, list menu
 * items, popups, search views, notification templates, select-dialog items) a fixed int, so other
 * code can use the number by name. All members are static constants, so there is no state and no
 * order of calls to respect.
 */
package android.support.v7.a;

/**
 * Final and holding only static members, so nothing here needs an instance. Each field is a
 * constant variable under Java's rules, so code compiled against it copies the literal in. After a
 * value changes, every class that reads it must be recompiled, or it keeps the old number.
 */
public final class i {
    /**
     * Names run in alphabetical order and the values rise strictly with them, from 2131492864 here
     * to 2131492972 at support_simple_spinner_dropdown_item.
     */
    public static final int abc_action_bar_title_item = 2131492864;
    public static final int abc_action_bar_up_container = 2131492865;
    public static final int abc_action_bar_view_list_nav_layout = 2131492866;
    public static final int abc_action_menu_item_layout = 2131492867;
    public static final int abc_action_menu_layout = 2131492868;
    public static final int abc_action_mode_bar = 2131492869;
    public static final int abc_action_mode_close_item_material = 2131492870;
    public static final int abc_activity_chooser_view = 2131492871;
    public static final int abc_activity_chooser_view_list_item = 2131492872;
    public static final int abc_alert_dialog_button_bar_material = 2131492873;
    public static final int abc_alert_dialog_material = 2131492874;
    public static final int abc_alert_dialog_title_material = 2131492875;
    public static final int abc_dialog_title_material = 2131492876;
    public static final int abc_expanded_menu_layout = 2131492877;
    public static final int abc_list_menu_item_checkbox = 2131492878;
    public static final int abc_list_menu_item_icon = 2131492879;
    public static final int abc_list_menu_item_layout = 2131492880;
    public static final int abc_list_menu_item_radio = 2131492881;
    public static final int abc_popup_menu_header_item_layout = 2131492882;
    public static final int abc_popup_menu_item_layout = 2131492883;
    public static final int abc_screen_content_include = 2131492884;
    public static final int abc_screen_simple = 2131492885;
    public static final int abc_screen_simple_overlay_action_mode = 2131492886;
    public static final int abc_screen_toolbar = 2131492887;
    public static final int abc_search_dropdown_item_icons_2line = 2131492888;
    public static final int abc_search_view = 2131492889;
    public static final int abc_select_dialog_material = 2131492890;
    /**
     * Values jump here from 2131492890 to 2131492946, and again before select_dialog_item_material
     * (2131492960 to 2131492967) and support_simple_spinner_dropdown_item (2131492969 to
     * 2131492972). Code must therefore never find an entry by adding an offset to another one.
     */
    public static final int notification_action = 2131492946;
    public static final int notification_action_tombstone = 2131492947;
    public static final int notification_media_action = 2131492948;
    public static final int notification_media_cancel_action = 2131492949;
    public static final int notification_template_big_media = 2131492950;
    public static final int notification_template_big_media_custom = 2131492951;
    public static final int notification_template_big_media_narrow = 2131492952;
    public static final int notification_template_big_media_narrow_custom = 2131492953;
    public static final int notification_template_custom_big = 2131492954;
    public static final int notification_template_icon_group = 2131492955;
    public static final int notification_template_lines_media = 2131492956;
    public static final int notification_template_media = 2131492957;
    public static final int notification_template_media_custom = 2131492958;
    public static final int notification_template_part_chronometer = 2131492959;
    public static final int notification_template_part_time = 2131492960;
    public static final int select_dialog_item_material = 2131492967;
    public static final int select_dialog_multichoice_material = 2131492968;
    public static final int select_dialog_singlechoice_material = 2131492969;
    public static final int support_simple_spinner_dropdown_item = 2131492972;
}

/*
 * Gives each name for an image-style asset a fixed int: action-bar, button, checkbox, radio,
 * switch, rating-bar, seek-bar, text-field and list-selector images under the abc_ prefix, then
 * icon frames, media-route button states, volume-type icons and notification backgrounds. Names
 * are listed in alphabetical order and the values rise strictly with them, from 2131230752 to
 * 2131231285, with gaps between runs. Other code reads these only by name, and there is no state,
 * no method and no order of calls.
 */
package android.support.v7.e;

/**
 * Final with only static members, so it is never needed as an instance. Each field is a
 * compile-time constant that Java copies into any class compiled against it, and it can serve as a
 * switch case label. A value changed here does not reach those classes until they are recompiled.
 */
public final class d {
    /**
     * The abc_ run is contiguous from 2131230752 up to 2131230771, then resumes at 2131230773 and
     * runs without a break to 2131230835 at abc_vector_test.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230752;
    public static final int abc_action_bar_item_background_material = 2131230753;
    public static final int abc_btn_borderless_material = 2131230754;
    public static final int abc_btn_check_material = 2131230755;
    /**
     * Numbered suffixes such as _000 and _015 are part of the name only. The two values here are
     * 2131230756 and 2131230757, which are consecutive, so the suffix digits do not match the
     * offset between them.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230756;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230757;
    public static final int abc_btn_colored_material = 2131230758;
    public static final int abc_btn_default_mtrl_shape = 2131230759;
    public static final int abc_btn_radio_material = 2131230760;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230761;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230762;
    /**
     * The switch entries work the same way: suffixes 00001 and 00012 map to the adjacent values
     * 2131230763 and 2131230764, so code must pick an entry by its name rather than compute it
     * from the suffix.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230763;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230764;
    public static final int abc_cab_background_internal_bg = 2131230765;
    public static final int abc_cab_background_top_material = 2131230766;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230767;
    public static final int abc_control_background_material = 2131230768;
    public static final int abc_dialog_material_background = 2131230769;
    public static final int abc_edit_text_material = 2131230770;
    public static final int abc_ic_ab_back_material = 2131230771;
    /**
     * The step from abc_ic_ab_back_material (2131230771) to this entry is two, not one. Walking
     * the list by adding one to a known value lands on 2131230772, which no field here holds.
     */
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230773;
    public static final int abc_ic_clear_material = 2131230774;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230775;
    public static final int abc_ic_go_search_api_material = 2131230776;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230777;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230778;
    public static final int abc_ic_menu_overflow_material = 2131230779;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230780;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230781;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230782;
    public static final int abc_ic_search_api_material = 2131230783;
    /**
     * Star icons come in three sizes, each as a full and a half star. Sorting puts all black_
     * sizes (2131230784 to 2131230786) before all half_black_ sizes (2131230787 to 2131230789), so
     * the full and half forms of one size are three apart, e.g. 16dp: 2131230784 and 2131230787.
     */
    public static final int abc_ic_star_black_16dp = 2131230784;
    public static final int abc_ic_star_black_36dp = 2131230785;
    public static final int abc_ic_star_black_48dp = 2131230786;
    public static final int abc_ic_star_half_black_16dp = 2131230787;
    public static final int abc_ic_star_half_black_36dp = 2131230788;
    public static final int abc_ic_star_half_black_48dp = 2131230789;
    public static final int abc_ic_voice_search_api_material = 2131230790;
    /**
     * Holo entries mostly pair a _dark and a _light name at adjacent values, with dark first
     * because of alphabetical order; for example abc_list_pressed_holo_dark is 2131230796 and its
     * light form is 2131230797. abc_list_focused_holo and abc_list_longpressed_holo have no such
     * pair.
     */
    public static final int abc_item_background_holo_dark = 2131230791;
    public static final int abc_item_background_holo_light = 2131230792;
    public static final int abc_list_divider_mtrl_alpha = 2131230793;
    public static final int abc_list_focused_holo = 2131230794;
    public static final int abc_list_longpressed_holo = 2131230795;
    public static final int abc_list_pressed_holo_dark = 2131230796;
    public static final int abc_list_pressed_holo_light = 2131230797;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230798;
    public static final int abc_list_selector_background_transition_holo_light = 2131230799;
    public static final int abc_list_selector_disabled_holo_dark = 2131230800;
    public static final int abc_list_selector_disabled_holo_light = 2131230801;
    public static final int abc_list_selector_holo_dark = 2131230802;
    public static final int abc_list_selector_holo_light = 2131230803;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230804;
    public static final int abc_popup_background_mtrl_mult = 2131230805;
    public static final int abc_ratingbar_indicator_material = 2131230806;
    public static final int abc_ratingbar_material = 2131230807;
    public static final int abc_ratingbar_small_material = 2131230808;
    /**
     * The off state sorts before the _to_pressed_ frames because "off" comes before "to", which is
     * why it takes the lower value 2131230809 and the frames follow at 2131230810 and 2131230811.
     */
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230809;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230810;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230811;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230812;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230813;
    public static final int abc_seekbar_thumb_material = 2131230814;
    public static final int abc_seekbar_tick_mark_material = 2131230815;
    public static final int abc_seekbar_track_material = 2131230816;
    public static final int abc_spinner_mtrl_am_alpha = 2131230817;
    public static final int abc_spinner_textfield_background_material = 2131230818;
    public static final int abc_switch_thumb_material = 2131230819;
    public static final int abc_switch_track_mtrl_alpha = 2131230820;
    public static final int abc_tab_indicator_material = 2131230821;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230822;
    public static final int abc_text_cursor_material = 2131230823;
    /**
     * Text select handles come in left, middle and right, each with _dark then _light at
     * consecutive values. Left dark is 2131230824, and the sixth entry, right light, is
     * 2131230829.
     */
    public static final int abc_text_select_handle_left_mtrl_dark = 2131230824;
    public static final int abc_text_select_handle_left_mtrl_light = 2131230825;
    public static final int abc_text_select_handle_middle_mtrl_dark = 2131230826;
    public static final int abc_text_select_handle_middle_mtrl_light = 2131230827;
    public static final int abc_text_select_handle_right_mtrl_dark = 2131230828;
    public static final int abc_text_select_handle_right_mtrl_light = 2131230829;
    /**
     * abc_text_select_ sorts before abc_textfield_ because the underscore after "text" precedes
     * the letter f. All text-field entries therefore take values after the handles, 2131230830 to
     * 2131230834.
     */
    public static final int abc_textfield_activated_mtrl_alpha = 2131230830;
    public static final int abc_textfield_default_mtrl_alpha = 2131230831;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230832;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230833;
    public static final int abc_textfield_search_material = 2131230834;
    public static final int abc_vector_test = 2131230835;
    /**
     * A gap follows abc_vector_test (2131230835), and the ic_ run starts at 2131231025. Within
     * this run values rise by one per entry except at the jumps from 2131231026 to 2131231030,
     * from 2131231031 to 2131231036 and from 2131231170 to 2131231193.
     */
    public static final int ic_audiotrack_dark = 2131231025;
    public static final int ic_audiotrack_light = 2131231026;
    public static final int ic_dialog_close_dark = 2131231030;
    public static final int ic_dialog_close_light = 2131231031;
    /**
     * Sixteen collapse frames, _00 to _15, hold consecutive values from 2131231036, so in this
     * listing frame n equals 2131231036 + n; for n = 7 that gives 2131231043, the value of
     * ic_group_collapse_07. Nothing enforces this, so code that steps through frames by arithmetic
     * breaks if a frame is added, removed or renumbered.
     */
    public static final int ic_group_collapse_00 = 2131231036;
    public static final int ic_group_collapse_01 = 2131231037;
    public static final int ic_group_collapse_02 = 2131231038;
    public static final int ic_group_collapse_03 = 2131231039;
    public static final int ic_group_collapse_04 = 2131231040;
    public static final int ic_group_collapse_05 = 2131231041;
    public static final int ic_group_collapse_06 = 2131231042;
    public static final int ic_group_collapse_07 = 2131231043;
    public static final int ic_group_collapse_08 = 2131231044;
    public static final int ic_group_collapse_09 = 2131231045;
    public static final int ic_group_collapse_10 = 2131231046;
    public static final int ic_group_collapse_11 = 2131231047;
    public static final int ic_group_collapse_12 = 2131231048;
    public static final int ic_group_collapse_13 = 2131231049;
    public static final int ic_group_collapse_14 = 2131231050;
    public static final int ic_group_collapse_15 = 2131231051;
    /**
     * The expand frames follow directly, from 2131231052 for _00 through 2131231067 for _15, so
     * frame n is 2131231052 + n. The last collapse frame and the first expand frame hold adjacent
     * values.
     */
    public static final int ic_group_expand_00 = 2131231052;
    public static final int ic_group_expand_01 = 2131231053;
    public static final int ic_group_expand_02 = 2131231054;
    public static final int ic_group_expand_03 = 2131231055;
    public static final int ic_group_expand_04 = 2131231056;
    public static final int ic_group_expand_05 = 2131231057;
    public static final int ic_group_expand_06 = 2131231058;
    public static final int ic_group_expand_07 = 2131231059;
    public static final int ic_group_expand_08 = 2131231060;
    public static final int ic_group_expand_09 = 2131231061;
    public static final int ic_group_expand_10 = 2131231062;
    public static final int ic_group_expand_11 = 2131231063;
    public static final int ic_group_expand_12 = 2131231064;
    public static final int ic_group_expand_13 = 2131231065;
    public static final int ic_group_expand_14 = 2131231066;
    public static final int ic_group_expand_15 = 2131231067;
    /**
     * Media pause, play and stop icons each come as _dark then _light. Together they take six
     * consecutive values from 2131231068 to 2131231073, ordered pause, play, stop by name.
     */
    public static final int ic_media_pause_dark = 2131231068;
    public static final int ic_media_pause_light = 2131231069;
    public static final int ic_media_play_dark = 2131231070;
    public static final int ic_media_play_light = 2131231071;
    public static final int ic_media_stop_dark = 2131231072;
    public static final int ic_media_stop_light = 2131231073;
    /**
     * Connected frames _00 to _22 interleave dark and light, so dark frame n is 2131231074 + 2n
     * and its light frame is one more. For n = 22, 2131231074 + 44 = 2131231118 for the dark frame
     * and 2131231119 for the light one, which makes 46 fields in all.
     */
    public static final int ic_mr_button_connected_00_dark = 2131231074;
    public static final int ic_mr_button_connected_00_light = 2131231075;
    public static final int ic_mr_button_connected_01_dark = 2131231076;
    public static final int ic_mr_button_connected_01_light = 2131231077;
    public static final int ic_mr_button_connected_02_dark = 2131231078;
    public static final int ic_mr_button_connected_02_light = 2131231079;
    public static final int ic_mr_button_connected_03_dark = 2131231080;
    public static final int ic_mr_button_connected_03_light = 2131231081;
    public static final int ic_mr_button_connected_04_dark = 2131231082;
    public static final int ic_mr_button_connected_04_light = 2131231083;
    public static final int ic_mr_button_connected_05_dark = 2131231084;
    public static final int ic_mr_button_connected_05_light = 2131231085;
    public static final int ic_mr_button_connected_06_dark = 2131231086;
    public static final int ic_mr_button_connected_06_light = 2131231087;
    public static final int ic_mr_button_connected_07_dark = 2131231088;
    public static final int ic_mr_button_connected_07_light = 2131231089;
    public static final int ic_mr_button_connected_08_dark = 2131231090;
    public static final int ic_mr_button_connected_08_light = 2131231091;
    public static final int ic_mr_button_connected_09_dark = 2131231092;
    public static final int ic_mr_button_connected_09_light = 2131231093;
    public static final int ic_mr_button_connected_10_dark = 2131231094;
    public static final int ic_mr_button_connected_10_light = 2131231095;
    public static final int ic_mr_button_connected_11_dark = 2131231096;
    public static final int ic_mr_button_connected_11_light = 2131231097;
    public static final int ic_mr_button_connected_12_dark = 2131231098;
    public static final int ic_mr_button_connected_12_light = 2131231099;
    public static final int ic_mr_button_connected_13_dark = 2131231100;
    public static final int ic_mr_button_connected_13_light = 2131231101;
    public static final int ic_mr_button_connected_14_dark = 2131231102;
    public static final int ic_mr_button_connected_14_light = 2131231103;
    public static final int ic_mr_button_connected_15_dark = 2131231104;
    public static final int ic_mr_button_connected_15_light = 2131231105;
    public static final int ic_mr_button_connected_16_dark = 2131231106;
    public static final int ic_mr_button_connected_16_light = 2131231107;
    public static final int ic_mr_button_connected_17_dark = 2131231108;
    public static final int ic_mr_button_connected_17_light = 2131231109;
    public static final int ic_mr_button_connected_18_dark = 2131231110;
    public static final int ic_mr_button_connected_18_light = 2131231111;
    public static final int ic_mr_button_connected_19_dark = 2131231112;
    public static final int ic_mr_button_connected_19_light = 2131231113;
    public static final int ic_mr_button_connected_20_dark = 2131231114;
    public static final int ic_mr_button_connected_20_light = 2131231115;
    public static final int ic_mr_button_connected_21_dark = 2131231116;
    public static final int ic_mr_button_connected_21_light = 2131231117;
    public static final int ic_mr_button_connected_22_dark = 2131231118;
    public static final int ic_mr_button_connected_22_light = 2131231119;
    /**
     * Connecting frames use the same layout and start right after the connected ones. Dark frame n
     * is 2131231120 + 2n and light is one more, so n = 10 gives 2131231140 and 2131231141.
     */
    public static final int ic_mr_button_connecting_00_dark = 2131231120;
    public static final int ic_mr_button_connecting_00_light = 2131231121;
    public static final int ic_mr_button_connecting_01_dark = 2131231122;
    public static final int ic_mr_button_connecting_01_light = 2131231123;
    public static final int ic_mr_button_connecting_02_dark = 2131231124;
    public static final int ic_mr_button_connecting_02_light = 2131231125;
    public static final int ic_mr_button_connecting_03_dark = 2131231126;
    public static final int ic_mr_button_connecting_03_light = 2131231127;
    public static final int ic_mr_button_connecting_04_dark = 2131231128;
    public static final int ic_mr_button_connecting_04_light = 2131231129;
    public static final int ic_mr_button_connecting_05_dark = 2131231130;
    public static final int ic_mr_button_connecting_05_light = 2131231131;
    public static final int ic_mr_button_connecting_06_dark = 2131231132;
    public static final int ic_mr_button_connecting_06_light = 2131231133;
    public static final int ic_mr_button_connecting_07_dark = 2131231134;
    public static final int ic_mr_button_connecting_07_light = 2131231135;
    public static final int ic_mr_button_connecting_08_dark = 2131231136;
    public static final int ic_mr_button_connecting_08_light = 2131231137;
    public static final int ic_mr_button_connecting_09_dark = 2131231138;
    public static final int ic_mr_button_connecting_09_light = 2131231139;
    public static final int ic_mr_button_connecting_10_dark = 2131231140;
    public static final int ic_mr_button_connecting_10_light = 2131231141;
    public static final int ic_mr_button_connecting_11_dark = 2131231142;
    public static final int ic_mr_button_connecting_11_light = 2131231143;
    public static final int ic_mr_button_connecting_12_dark = 2131231144;
    public static final int ic_mr_button_connecting_12_light = 2131231145;
    public static final int ic_mr_button_connecting_13_dark = 2131231146;
    public static final int ic_mr_button_connecting_13_light = 2131231147;
    public static final int ic_mr_button_connecting_14_dark = 2131231148;
    public static final int ic_mr_button_connecting_14_light = 2131231149;
    public static final int ic_mr_button_connecting_15_dark = 2131231150;
    public static final int ic_mr_button_connecting_15_light = 2131231151;
    public static final int ic_mr_button_connecting_16_dark = 2131231152;
    public static final int ic_mr_button_connecting_16_light = 2131231153;
    public static final int ic_mr_button_connecting_17_dark = 2131231154;
    public static final int ic_mr_button_connecting_17_light = 2131231155;
    public static final int ic_mr_button_connecting_18_dark = 2131231156;
    public static final int ic_mr_button_connecting_18_light = 2131231157;
    public static final int ic_mr_button_connecting_19_dark = 2131231158;
    public static final int ic_mr_button_connecting_19_light = 2131231159;
    public static final int ic_mr_button_connecting_20_dark = 2131231160;
    public static final int ic_mr_button_connecting_20_light = 2131231161;
    public static final int ic_mr_button_connecting_21_dark = 2131231162;
    public static final int ic_mr_button_connecting_21_light = 2131231163;
    public static final int ic_mr_button_connecting_22_dark = 2131231164;
    public static final int ic_mr_button_connecting_22_light = 2131231165;
    /**
     * Disabled and disconnected states have no frame number; each is a single dark/light pair.
     * ic_mr_button_grey sorts after them as a single field with no dark or light form.
     */
    public static final int ic_mr_button_disabled_dark = 2131231166;
    public static final int ic_mr_button_disabled_light = 2131231167;
    public static final int ic_mr_button_disconnected_dark = 2131231168;
    public static final int ic_mr_button_disconnected_light = 2131231169;
    public static final int ic_mr_button_grey = 2131231170;
    /**
     * Here the names do not come in adjacent dark/light pairs. Alphabetical order puts
     * speaker_dark (2131231193) before speaker_group_dark and speaker_group_light, with
     * speaker_light last at 2131231196, so code must not assume that a _light value is its _dark
     * value plus one.
     */
    public static final int ic_vol_type_speaker_dark = 2131231193;
    public static final int ic_vol_type_speaker_group_dark = 2131231194;
    public static final int ic_vol_type_speaker_group_light = 2131231195;
    public static final int ic_vol_type_speaker_light = 2131231196;
    public static final int ic_vol_type_tv_dark = 2131231197;
    public static final int ic_vol_type_tv_light = 2131231198;
    /**
     * The mr_ run restarts after a gap at 2131231250 and rises by one per entry up to 2131231269.
     * Its connected and connecting entries carry no frame number, unlike the ic_mr_button_ entries
     * above.
     */
    public static final int mr_button_connected_dark = 2131231250;
    public static final int mr_button_connected_light = 2131231251;
    public static final int mr_button_connecting_dark = 2131231252;
    public static final int mr_button_connecting_light = 2131231253;
    public static final int mr_button_dark = 2131231254;
    public static final int mr_button_light = 2131231255;
    public static final int mr_dialog_close_dark = 2131231256;
    public static final int mr_dialog_close_light = 2131231257;
    public static final int mr_dialog_material_background_dark = 2131231258;
    public static final int mr_dialog_material_background_light = 2131231259;
    /**
     * These two carry no dark or light suffix and hold the adjacent values 2131231260 and
     * 2131231261.
     */
    public static final int mr_group_collapse = 2131231260;
    public static final int mr_group_expand = 2131231261;
    public static final int mr_media_pause_dark = 2131231262;
    public static final int mr_media_pause_light = 2131231263;
    public static final int mr_media_play_dark = 2131231264;
    public static final int mr_media_play_light = 2131231265;
    public static final int mr_media_stop_dark = 2131231266;
    public static final int mr_media_stop_light = 2131231267;
    /**
     * mr_vol_type_audiotrack is the only mr_vol_type_ name, and it sorts last in the mr_ run as a
     * dark/light pair.
     */
    public static final int mr_vol_type_audiotrack_dark = 2131231268;
    public static final int mr_vol_type_audiotrack_light = 2131231269;
    /**
     * The notification run starts after one more gap, at 2131231274, and has twelve consecutive
     * values ending at 2131231285. Sorting places bg_low and its normal and pressed forms before
     * bg_normal.
     */
    public static final int notification_action_background = 2131231274;
    public static final int notification_bg = 2131231275;
    public static final int notification_bg_low = 2131231276;
    public static final int notification_bg_low_normal = 2131231277;
    public static final int notification_bg_low_pressed = 2131231278;
    public static final int notification_bg_normal = 2131231279;
    public static final int notification_bg_normal_pressed = 2131231280;
    public static final int notification_icon_background = 2131231281;
    public static final int notification_template_icon_bg = 2131231282;
    public static final int notification_template_icon_low_bg = 2131231283;
    public static final int notification_tile_bg = 2131231284;
    /**
     * notify_panel_notification_icon_bg sorts after every notification_ name because y follows i
     * as the sixth letter. It therefore holds the highest value in this class, 2131231285.
     */
    public static final int notify_panel_notification_icon_bg = 2131231285;
}

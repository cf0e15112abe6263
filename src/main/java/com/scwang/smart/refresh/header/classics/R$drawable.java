package com.scwang.smart.refresh.header.classics;


/**
 * Declared final with only static members, so the class acts as a namespace: code names
 * R$drawable.x directly and never needs an instance.
 */
public final class R$drawable {

    /**
     * Each of the 180 fields reads 0 only until the static block has run; because outside access
     * triggers class initialization first, callers outside this class see the assigned value. None
     * is final, so any code may reassign one, and every later reader then sees the new number.
     */
    public static int abc_ab_share_pack_mtrl_alpha;
    public static int abc_action_bar_item_background_material;
    public static int abc_btn_borderless_material;
    public static int abc_btn_check_material;
    public static int abc_btn_check_material_anim;
    public static int abc_btn_check_to_on_mtrl_000;
    public static int abc_btn_check_to_on_mtrl_015;
    public static int abc_btn_colored_material;
    public static int abc_btn_default_mtrl_shape;
    public static int abc_btn_radio_material;
    public static int abc_btn_radio_material_anim;
    public static int abc_btn_radio_to_on_mtrl_000;
    public static int abc_btn_radio_to_on_mtrl_015;
    public static int abc_btn_switch_to_on_mtrl_00001;
    public static int abc_btn_switch_to_on_mtrl_00012;
    public static int abc_cab_background_internal_bg;
    public static int abc_cab_background_top_material;
    public static int abc_cab_background_top_mtrl_alpha;
    public static int abc_control_background_material;
    public static int abc_dialog_material_background;
    public static int abc_edit_text_material;
    public static int abc_ic_ab_back_material;
    public static int abc_ic_arrow_drop_right_black_24dp;
    public static int abc_ic_clear_material;
    public static int abc_ic_commit_search_api_mtrl_alpha;
    public static int abc_ic_go_search_api_material;
    public static int abc_ic_menu_copy_mtrl_am_alpha;
    public static int abc_ic_menu_cut_mtrl_alpha;
    public static int abc_ic_menu_overflow_material;
    public static int abc_ic_menu_paste_mtrl_am_alpha;
    public static int abc_ic_menu_selectall_mtrl_alpha;
    public static int abc_ic_menu_share_mtrl_alpha;
    public static int abc_ic_search_api_material;
    public static int abc_ic_voice_search_api_material;
    public static int abc_item_background_holo_dark;
    public static int abc_item_background_holo_light;
    public static int abc_list_divider_material;
    public static int abc_list_divider_mtrl_alpha;
    public static int abc_list_focused_holo;
    public static int abc_list_longpressed_holo;
    public static int abc_list_pressed_holo_dark;
    public static int abc_list_pressed_holo_light;
    public static int abc_list_selector_background_transition_holo_dark;
    public static int abc_list_selector_background_transition_holo_light;
    public static int abc_list_selector_disabled_holo_dark;
    public static int abc_list_selector_disabled_holo_light;
    public static int abc_list_selector_holo_dark;
    public static int abc_list_selector_holo_light;
    public static int abc_menu_hardkey_panel_mtrl_mult;
    public static int abc_popup_background_mtrl_mult;
    public static int abc_ratingbar_indicator_material;
    public static int abc_ratingbar_material;
    public static int abc_ratingbar_small_material;
    public static int abc_scrubber_control_off_mtrl_alpha;
    public static int abc_scrubber_control_to_pressed_mtrl_000;
    public static int abc_scrubber_control_to_pressed_mtrl_005;
    public static int abc_scrubber_primary_mtrl_alpha;
    public static int abc_scrubber_track_mtrl_alpha;
    public static int abc_seekbar_thumb_material;
    public static int abc_seekbar_tick_mark_material;
    public static int abc_seekbar_track_material;
    public static int abc_spinner_mtrl_am_alpha;
    public static int abc_spinner_textfield_background_material;
    public static int abc_star_black_48dp;
    public static int abc_star_half_black_48dp;
    public static int abc_switch_thumb_material;
    public static int abc_switch_track_mtrl_alpha;
    public static int abc_tab_indicator_material;
    public static int abc_tab_indicator_mtrl_alpha;
    public static int abc_text_cursor_material;
    public static int abc_text_select_handle_left_mtrl;
    public static int abc_text_select_handle_middle_mtrl;
    public static int abc_text_select_handle_right_mtrl;
    public static int abc_textfield_activated_mtrl_alpha;
    public static int abc_textfield_default_mtrl_alpha;
    public static int abc_textfield_search_activated_mtrl_alpha;
    public static int abc_textfield_search_default_mtrl_alpha;
    public static int abc_textfield_search_material;
    public static int abc_vector_test;
    public static int avd_hide_password;
    public static int avd_show_password;
    public static int btn_checkbox_checked_mtrl;
    public static int btn_checkbox_checked_to_unchecked_mtrl_animation;
    public static int btn_checkbox_unchecked_mtrl;
    public static int btn_checkbox_unchecked_to_checked_mtrl_animation;
    public static int btn_radio_off_mtrl;
    public static int btn_radio_off_to_on_mtrl_animation;
    public static int btn_radio_on_mtrl;
    public static int btn_radio_on_to_off_mtrl_animation;
    public static int design_fab_background;
    public static int design_ic_visibility;
    public static int design_ic_visibility_off;
    public static int design_password_eye;
    public static int design_snackbar_background;
    public static int ic_arrow_back_black_24;
    public static int ic_clear_black_24;
    public static int ic_clock_black_24dp;
    public static int ic_keyboard_black_24dp;
    public static int ic_m3_chip_check;
    public static int ic_m3_chip_checked_circle;
    public static int ic_m3_chip_close;
    public static int ic_mtrl_checked_circle;
    public static int ic_mtrl_chip_checked_black;
    public static int ic_mtrl_chip_checked_circle;
    public static int ic_mtrl_chip_close_circle;
    public static int ic_search_black_24;
    public static int m3_avd_hide_password;
    public static int m3_avd_show_password;
    public static int m3_bottom_sheet_drag_handle;
    public static int m3_password_eye;
    public static int m3_popupmenu_background_overlay;
    public static int m3_radiobutton_ripple;
    public static int m3_selection_control_ripple;
    public static int m3_tabs_background;
    public static int m3_tabs_line_indicator;
    public static int m3_tabs_rounded_line_indicator;
    public static int m3_tabs_transparent_background;
    public static int material_cursor_drawable;
    public static int material_ic_calendar_black_24dp;
    public static int material_ic_clear_black_24dp;
    public static int material_ic_edit_black_24dp;
    public static int material_ic_keyboard_arrow_left_black_24dp;
    public static int material_ic_keyboard_arrow_next_black_24dp;
    public static int material_ic_keyboard_arrow_previous_black_24dp;
    public static int material_ic_keyboard_arrow_right_black_24dp;
    public static int material_ic_menu_arrow_down_black_24dp;
    public static int material_ic_menu_arrow_up_black_24dp;
    public static int mtrl_bottomsheet_drag_handle;
    public static int mtrl_checkbox_button;
    public static int mtrl_checkbox_button_checked_unchecked;
    public static int mtrl_checkbox_button_icon;
    public static int mtrl_checkbox_button_icon_checked_indeterminate;
    public static int mtrl_checkbox_button_icon_checked_unchecked;
    public static int mtrl_checkbox_button_icon_indeterminate_checked;
    public static int mtrl_checkbox_button_icon_indeterminate_unchecked;
    public static int mtrl_checkbox_button_icon_unchecked_checked;
    public static int mtrl_checkbox_button_icon_unchecked_indeterminate;
    public static int mtrl_checkbox_button_unchecked_checked;
    public static int mtrl_dialog_background;
    public static int mtrl_dropdown_arrow;
    public static int mtrl_ic_arrow_drop_down;
    public static int mtrl_ic_arrow_drop_up;
    public static int mtrl_ic_cancel;
    public static int mtrl_ic_check_mark;
    public static int mtrl_ic_checkbox_checked;
    public static int mtrl_ic_checkbox_unchecked;
    public static int mtrl_ic_error;
    public static int mtrl_ic_indeterminate;
    public static int mtrl_navigation_bar_item_background;
    public static int mtrl_popupmenu_background;
    public static int mtrl_popupmenu_background_overlay;
    public static int mtrl_switch_thumb;
    public static int mtrl_switch_thumb_checked;
    public static int mtrl_switch_thumb_checked_pressed;
    public static int mtrl_switch_thumb_checked_unchecked;
    public static int mtrl_switch_thumb_pressed;
    public static int mtrl_switch_thumb_pressed_checked;
    public static int mtrl_switch_thumb_pressed_unchecked;
    public static int mtrl_switch_thumb_unchecked;
    public static int mtrl_switch_thumb_unchecked_checked;
    public static int mtrl_switch_thumb_unchecked_pressed;
    public static int mtrl_switch_track;
    public static int mtrl_switch_track_decoration;
    public static int mtrl_tabs_default_indicator;
    public static int navigation_empty_icon;
    public static int notification_action_background;
    public static int notification_bg;
    public static int notification_bg_low;
    public static int notification_bg_low_normal;
    public static int notification_bg_low_pressed;
    public static int notification_bg_normal;
    public static int notification_bg_normal_pressed;
    public static int notification_icon_background;
    public static int notification_template_icon_bg;
    public static int notification_template_icon_low_bg;
    public static int notification_tile_bg;
    public static int notify_panel_notification_icon_bg;
    public static int test_level_drawable;
    public static int tooltip_frame_dark;
    /**
     * This ends the 180 declarations; the static block below assigns exactly one value to each, in
     * the same order as declared.
     */
    public static int tooltip_frame_light;

    static {
        // The first eighty-one assignments form one unbroken run where value = 2131230762 +
        // position, so abc_ab_share_pack_mtrl_alpha gets 2131230762, abc_vector_test at position
        // 78 gets 2131230840, and avd_show_password at position 80 gets 2131230842. No assignment
        // reads another field, so reordering these lines would not change any result.
        R$drawable.abc_ab_share_pack_mtrl_alpha = 2131230762;
        R$drawable.abc_action_bar_item_background_material = 2131230763;
        R$drawable.abc_btn_borderless_material = 2131230764;
        R$drawable.abc_btn_check_material = 2131230765;
        R$drawable.abc_btn_check_material_anim = 2131230766;
        // Numeric suffixes in names such as _000 and _015 have no bearing on the values: these two
        // fields get the adjacent numbers 2131230767 and 2131230768.
        R$drawable.abc_btn_check_to_on_mtrl_000 = 2131230767;
        R$drawable.abc_btn_check_to_on_mtrl_015 = 2131230768;
        R$drawable.abc_btn_colored_material = 2131230769;
        R$drawable.abc_btn_default_mtrl_shape = 2131230770;
        R$drawable.abc_btn_radio_material = 2131230771;
        R$drawable.abc_btn_radio_material_anim = 2131230772;
        R$drawable.abc_btn_radio_to_on_mtrl_000 = 2131230773;
        R$drawable.abc_btn_radio_to_on_mtrl_015 = 2131230774;
        R$drawable.abc_btn_switch_to_on_mtrl_00001 = 2131230775;
        R$drawable.abc_btn_switch_to_on_mtrl_00012 = 2131230776;
        R$drawable.abc_cab_background_internal_bg = 2131230777;
        R$drawable.abc_cab_background_top_material = 2131230778;
        R$drawable.abc_cab_background_top_mtrl_alpha = 2131230779;
        R$drawable.abc_control_background_material = 2131230780;
        R$drawable.abc_dialog_material_background = 2131230781;
        R$drawable.abc_edit_text_material = 2131230782;
        R$drawable.abc_ic_ab_back_material = 2131230783;
        R$drawable.abc_ic_arrow_drop_right_black_24dp = 2131230784;
        R$drawable.abc_ic_clear_material = 2131230785;
        R$drawable.abc_ic_commit_search_api_mtrl_alpha = 2131230786;
        R$drawable.abc_ic_go_search_api_material = 2131230787;
        R$drawable.abc_ic_menu_copy_mtrl_am_alpha = 2131230788;
        R$drawable.abc_ic_menu_cut_mtrl_alpha = 2131230789;
        R$drawable.abc_ic_menu_overflow_material = 2131230790;
        R$drawable.abc_ic_menu_paste_mtrl_am_alpha = 2131230791;
        R$drawable.abc_ic_menu_selectall_mtrl_alpha = 2131230792;
        R$drawable.abc_ic_menu_share_mtrl_alpha = 2131230793;
        R$drawable.abc_ic_search_api_material = 2131230794;
        R$drawable.abc_ic_voice_search_api_material = 2131230795;
        R$drawable.abc_item_background_holo_dark = 2131230796;
        R$drawable.abc_item_background_holo_light = 2131230797;
        R$drawable.abc_list_divider_material = 2131230798;
        R$drawable.abc_list_divider_mtrl_alpha = 2131230799;
        R$drawable.abc_list_focused_holo = 2131230800;
        R$drawable.abc_list_longpressed_holo = 2131230801;
        R$drawable.abc_list_pressed_holo_dark = 2131230802;
        R$drawable.abc_list_pressed_holo_light = 2131230803;
        R$drawable.abc_list_selector_background_transition_holo_dark = 2131230804;
        R$drawable.abc_list_selector_background_transition_holo_light = 2131230805;
        R$drawable.abc_list_selector_disabled_holo_dark = 2131230806;
        R$drawable.abc_list_selector_disabled_holo_light = 2131230807;
        R$drawable.abc_list_selector_holo_dark = 2131230808;
        R$drawable.abc_list_selector_holo_light = 2131230809;
        R$drawable.abc_menu_hardkey_panel_mtrl_mult = 2131230810;
        R$drawable.abc_popup_background_mtrl_mult = 2131230811;
        R$drawable.abc_ratingbar_indicator_material = 2131230812;
        R$drawable.abc_ratingbar_material = 2131230813;
        R$drawable.abc_ratingbar_small_material = 2131230814;
        R$drawable.abc_scrubber_control_off_mtrl_alpha = 2131230815;
        R$drawable.abc_scrubber_control_to_pressed_mtrl_000 = 2131230816;
        R$drawable.abc_scrubber_control_to_pressed_mtrl_005 = 2131230817;
        R$drawable.abc_scrubber_primary_mtrl_alpha = 2131230818;
        R$drawable.abc_scrubber_track_mtrl_alpha = 2131230819;
        R$drawable.abc_seekbar_thumb_material = 2131230820;
        R$drawable.abc_seekbar_tick_mark_material = 2131230821;
        R$drawable.abc_seekbar_track_material = 2131230822;
        R$drawable.abc_spinner_mtrl_am_alpha = 2131230823;
        R$drawable.abc_spinner_textfield_background_material = 2131230824;
        R$drawable.abc_star_black_48dp = 2131230825;
        R$drawable.abc_star_half_black_48dp = 2131230826;
        R$drawable.abc_switch_thumb_material = 2131230827;
        R$drawable.abc_switch_track_mtrl_alpha = 2131230828;
        R$drawable.abc_tab_indicator_material = 2131230829;
        R$drawable.abc_tab_indicator_mtrl_alpha = 2131230830;
        R$drawable.abc_text_cursor_material = 2131230831;
        R$drawable.abc_text_select_handle_left_mtrl = 2131230832;
        R$drawable.abc_text_select_handle_middle_mtrl = 2131230833;
        R$drawable.abc_text_select_handle_right_mtrl = 2131230834;
        R$drawable.abc_textfield_activated_mtrl_alpha = 2131230835;
        R$drawable.abc_textfield_default_mtrl_alpha = 2131230836;
        R$drawable.abc_textfield_search_activated_mtrl_alpha = 2131230837;
        R$drawable.abc_textfield_search_default_mtrl_alpha = 2131230838;
        R$drawable.abc_textfield_search_material = 2131230839;
        R$drawable.abc_vector_test = 2131230840;
        R$drawable.avd_hide_password = 2131230841;
        R$drawable.avd_show_password = 2131230842;
        // After avd_show_password at 2131230842, the values jump by 81 to 2131230923. Fields
        // btn_checkbox_checked_mtrl through btn_radio_on_to_off_mtrl_animation then take the eight
        // numbers 2131230923 to 2131230930. A gap this size means values here cannot be predicted
        // from a field's position in the list.
        R$drawable.btn_checkbox_checked_mtrl = 2131230923;
        R$drawable.btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230924;
        R$drawable.btn_checkbox_unchecked_mtrl = 2131230925;
        R$drawable.btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230926;
        R$drawable.btn_radio_off_mtrl = 2131230927;
        R$drawable.btn_radio_off_to_on_mtrl_animation = 2131230928;
        R$drawable.btn_radio_on_mtrl = 2131230929;
        R$drawable.btn_radio_on_to_off_mtrl_animation = 2131230930;
        // The five design_ fields take 2131230952 to 2131230956, after a jump of 22 from
        // 2131230930.
        R$drawable.design_fab_background = 2131230952;
        R$drawable.design_ic_visibility = 2131230953;
        R$drawable.design_ic_visibility_off = 2131230954;
        R$drawable.design_password_eye = 2131230955;
        R$drawable.design_snackbar_background = 2131230956;
        // From here to ic_search_black_24 the steps are uneven: 2131230959, then 2131230968 and
        // 2131230969, then 2131230972, then 2131230974 to 2131230976 and 2131230978 to 2131230982.
        // The sorted order still holds, since each value is larger than the one before it.
        R$drawable.ic_arrow_back_black_24 = 2131230959;
        R$drawable.ic_clear_black_24 = 2131230968;
        R$drawable.ic_clock_black_24dp = 2131230969;
        R$drawable.ic_keyboard_black_24dp = 2131230972;
        R$drawable.ic_m3_chip_check = 2131230974;
        R$drawable.ic_m3_chip_checked_circle = 2131230975;
        R$drawable.ic_m3_chip_close = 2131230976;
        R$drawable.ic_mtrl_checked_circle = 2131230978;
        R$drawable.ic_mtrl_chip_checked_black = 2131230979;
        R$drawable.ic_mtrl_chip_checked_circle = 2131230980;
        R$drawable.ic_mtrl_chip_close_circle = 2131230981;
        R$drawable.ic_search_black_24 = 2131230982;
        // The m3_ group restarts at 2131231073, a jump of 91 from 2131230982, and rises by one
        // through m3_selection_control_ripple at 2131231079. Fields whose names differ only by
        // prefix hold different numbers: m3_avd_hide_password is 2131231073, while
        // avd_hide_password is 2131230841.
        R$drawable.m3_avd_hide_password = 2131231073;
        R$drawable.m3_avd_show_password = 2131231074;
        R$drawable.m3_bottom_sheet_drag_handle = 2131231075;
        R$drawable.m3_password_eye = 2131231076;
        // m3_popupmenu_background_overlay gets 2131231077, while mtrl_popupmenu_background_overlay
        // further down gets 2131231118, so changing the prefix in a reference changes the value
        // read.
        R$drawable.m3_popupmenu_background_overlay = 2131231077;
        R$drawable.m3_radiobutton_ripple = 2131231078;
        R$drawable.m3_selection_control_ripple = 2131231079;
        // m3_tabs_background takes 2131231081, skipping 2131231080, so even inside the m3_ group
        // the step is not always one.
        R$drawable.m3_tabs_background = 2131231081;
        R$drawable.m3_tabs_line_indicator = 2131231082;
        R$drawable.m3_tabs_rounded_line_indicator = 2131231083;
        R$drawable.m3_tabs_transparent_background = 2131231084;
        // From material_cursor_drawable at 2131231085 to notification_icon_background at
        // 2131231140, every step is one: 56 fields over 56 numbers. For example, mtrl_switch_thumb
        // sits at position 34 of this run and gets 2131231085 + 34 = 2131231119.
        R$drawable.material_cursor_drawable = 2131231085;
        R$drawable.material_ic_calendar_black_24dp = 2131231086;
        R$drawable.material_ic_clear_black_24dp = 2131231087;
        R$drawable.material_ic_edit_black_24dp = 2131231088;
        R$drawable.material_ic_keyboard_arrow_left_black_24dp = 2131231089;
        R$drawable.material_ic_keyboard_arrow_next_black_24dp = 2131231090;
        R$drawable.material_ic_keyboard_arrow_previous_black_24dp = 2131231091;
        R$drawable.material_ic_keyboard_arrow_right_black_24dp = 2131231092;
        R$drawable.material_ic_menu_arrow_down_black_24dp = 2131231093;
        R$drawable.material_ic_menu_arrow_up_black_24dp = 2131231094;
        R$drawable.mtrl_bottomsheet_drag_handle = 2131231095;
        // The ten mtrl_checkbox_button fields take 2131231096 to 2131231105 in name order, so each
        // combination of states in a name has its own number.
        R$drawable.mtrl_checkbox_button = 2131231096;
        R$drawable.mtrl_checkbox_button_checked_unchecked = 2131231097;
        R$drawable.mtrl_checkbox_button_icon = 2131231098;
        R$drawable.mtrl_checkbox_button_icon_checked_indeterminate = 2131231099;
        R$drawable.mtrl_checkbox_button_icon_checked_unchecked = 2131231100;
        R$drawable.mtrl_checkbox_button_icon_indeterminate_checked = 2131231101;
        R$drawable.mtrl_checkbox_button_icon_indeterminate_unchecked = 2131231102;
        R$drawable.mtrl_checkbox_button_icon_unchecked_checked = 2131231103;
        R$drawable.mtrl_checkbox_button_icon_unchecked_indeterminate = 2131231104;
        R$drawable.mtrl_checkbox_button_unchecked_checked = 2131231105;
        R$drawable.mtrl_dialog_background = 2131231106;
        R$drawable.mtrl_dropdown_arrow = 2131231107;
        R$drawable.mtrl_ic_arrow_drop_down = 2131231108;
        R$drawable.mtrl_ic_arrow_drop_up = 2131231109;
        R$drawable.mtrl_ic_cancel = 2131231110;
        R$drawable.mtrl_ic_check_mark = 2131231111;
        R$drawable.mtrl_ic_checkbox_checked = 2131231112;
        R$drawable.mtrl_ic_checkbox_unchecked = 2131231113;
        R$drawable.mtrl_ic_error = 2131231114;
        R$drawable.mtrl_ic_indeterminate = 2131231115;
        R$drawable.mtrl_navigation_bar_item_background = 2131231116;
        R$drawable.mtrl_popupmenu_background = 2131231117;
        R$drawable.mtrl_popupmenu_background_overlay = 2131231118;
        // The ten mtrl_switch_thumb fields take 2131231119 to 2131231128 in name order, so
        // checked_pressed (2131231121) and pressed_checked (2131231124) are distinct values even
        // though their names use the same two words.
        R$drawable.mtrl_switch_thumb = 2131231119;
        R$drawable.mtrl_switch_thumb_checked = 2131231120;
        R$drawable.mtrl_switch_thumb_checked_pressed = 2131231121;
        R$drawable.mtrl_switch_thumb_checked_unchecked = 2131231122;
        R$drawable.mtrl_switch_thumb_pressed = 2131231123;
        R$drawable.mtrl_switch_thumb_pressed_checked = 2131231124;
        R$drawable.mtrl_switch_thumb_pressed_unchecked = 2131231125;
        R$drawable.mtrl_switch_thumb_unchecked = 2131231126;
        R$drawable.mtrl_switch_thumb_unchecked_checked = 2131231127;
        R$drawable.mtrl_switch_thumb_unchecked_pressed = 2131231128;
        R$drawable.mtrl_switch_track = 2131231129;
        R$drawable.mtrl_switch_track_decoration = 2131231130;
        R$drawable.mtrl_tabs_default_indicator = 2131231131;
        R$drawable.navigation_empty_icon = 2131231132;
        R$drawable.notification_action_background = 2131231133;
        R$drawable.notification_bg = 2131231134;
        R$drawable.notification_bg_low = 2131231135;
        R$drawable.notification_bg_low_normal = 2131231136;
        R$drawable.notification_bg_low_pressed = 2131231137;
        R$drawable.notification_bg_normal = 2131231138;
        R$drawable.notification_bg_normal_pressed = 2131231139;
        R$drawable.notification_icon_background = 2131231140;
        // notification_template_icon_bg gets 2131231142, skipping 2131231141 after
        // notification_icon_background at 2131231140; the next three follow on by one up to
        // 2131231145.
        R$drawable.notification_template_icon_bg = 2131231142;
        R$drawable.notification_template_icon_low_bg = 2131231143;
        R$drawable.notification_tile_bg = 2131231144;
        R$drawable.notify_panel_notification_icon_bg = 2131231145;
        // The last three values, 2131231181 to 2131231183, follow a jump of 36 from 2131231145.
        // The top value, 2131231183, is still 16252464 below Integer.MAX_VALUE (2147483647), so
        // every number fits the int fields as a positive value.
        R$drawable.test_level_drawable = 2131231181;
        R$drawable.tooltip_frame_dark = 2131231182;
        R$drawable.tooltip_frame_light = 2131231183;
    }

    /**
     * The constructor has no body and sets nothing; every value comes from the static block, which
     * runs once however many instances are created.
     */
    public R$drawable() {
    }
}

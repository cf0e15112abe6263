/*
 * Maps each string resource name to an int ID, so code passes the ID to a string lookup instead of
 * holding the text. Every value has the high bytes 0x7f12. The low 16 bits count up from 0x0000 to
 * 0x0150 in the same order as the names, which run in ascending sort order, so the table holds 337
 * strings with no gaps. The fields are static but not final, so they are not compile-time
 * constants: they cannot label a switch case and are not inlined into callers.
 */
package com.renneTo.carlogbook;

/**
 * Final and holding only static fields, so it is never subclassed and is read through the class
 * name, as in R$string.app_name.
 */
public final class R$string {
  /**
   * First entry. 0x7f120000 splits into package byte 0x7f, type byte 0x12 and entry 0x0000,
   * because abc_action_bar_home_description sorts before every other name.
   */
  public static int abc_action_bar_home_description = 0x7f120000;

  public static int abc_action_bar_up_description = 0x7f120001;

  public static int abc_action_menu_overflow_description = 0x7f120002;

  public static int abc_action_mode_done = 0x7f120003;

  public static int abc_activity_chooser_view_see_all = 0x7f120004;

  public static int abc_activitychooserview_choose_application = 0x7f120005;

  public static int abc_capital_off = 0x7f120006;

  public static int abc_capital_on = 0x7f120007;

  public static int abc_menu_alt_shortcut_label = 0x7f120008;

  public static int abc_menu_ctrl_shortcut_label = 0x7f120009;

  public static int abc_menu_delete_shortcut_label = 0x7f12000a;

  public static int abc_menu_enter_shortcut_label = 0x7f12000b;

  public static int abc_menu_function_shortcut_label = 0x7f12000c;

  public static int abc_menu_meta_shortcut_label = 0x7f12000d;

  public static int abc_menu_shift_shortcut_label = 0x7f12000e;

  public static int abc_menu_space_shortcut_label = 0x7f12000f;

  public static int abc_menu_sym_shortcut_label = 0x7f120010;

  public static int abc_prepend_shortcut_label = 0x7f120011;

  public static int abc_search_hint = 0x7f120012;

  public static int abc_searchview_description_clear = 0x7f120013;

  public static int abc_searchview_description_query = 0x7f120014;

  public static int abc_searchview_description_search = 0x7f120015;

  public static int abc_searchview_description_submit = 0x7f120016;

  public static int abc_searchview_description_voice = 0x7f120017;

  public static int abc_shareactionprovider_share_with = 0x7f120018;

  public static int abc_shareactionprovider_share_with_application = 0x7f120019;

  public static int abc_toolbar_collapse_description = 0x7f12001a;

  /**
   * androidx_startup follows the abc_ block because, after the shared a, the letter b sorts before
   * n. Its entry 0x1b is 27, one past abc_toolbar_collapse_description at 26.
   */
  public static int androidx_startup = 0x7f12001b;

  /**
   * app_name is entry 0x1c = 28, the 29th string. Entries are numbered by sorted position, so
   * under that scheme a name added before it would push it to 0x1d. Keep code on the field, not on
   * the literal number.
   */
  public static int app_name = 0x7f12001c;

  public static int appbar_scrolling_view_behavior = 0x7f12001d;

  public static int autofill = 0x7f12001e;

  public static int bottom_sheet_behavior = 0x7f12001f;

  public static int bottomsheet_action_collapse = 0x7f120020;

  public static int bottomsheet_action_expand = 0x7f120021;

  public static int bottomsheet_action_expand_halfway = 0x7f120022;

  public static int bottomsheet_drag_handle_content_description = 0x7f120023;

  /**
   * The call_notification_ group holds seven entries, 0x24 to 0x2a. answer_action precedes
   * answer_video_action because the a of action sorts before the v of video.
   */
  public static int call_notification_answer_action = 0x7f120024;

  public static int call_notification_answer_video_action = 0x7f120025;

  public static int call_notification_decline_action = 0x7f120026;

  public static int call_notification_hang_up_action = 0x7f120027;

  public static int call_notification_incoming_text = 0x7f120028;

  public static int call_notification_ongoing_text = 0x7f120029;

  public static int call_notification_screening_text = 0x7f12002a;

  public static int character_counter_content_description = 0x7f12002b;

  public static int character_counter_overflowed_content_description = 0x7f12002c;

  public static int character_counter_pattern = 0x7f12002d;

  /**
   * Entry 0x2e is 46. city_title_hodler sorts before clear_text_end_icon_content_description
   * because i comes before l in the second letter.
   */
  public static int city_title_hodler = 0x7f12002e;

  public static int clear_text_end_icon_content_description = 0x7f12002f;

  public static int close_account_warning = 0x7f120030;

  public static int close_drawer = 0x7f120031;

  public static int close_sheet = 0x7f120032;

  /**
   * The common_google_play_services_ names share a long prefix, so they sort together into fifteen
   * consecutive entries, 0x33 through 0x41.
   */
  public static int common_google_play_services_enable_button = 0x7f120033;

  public static int common_google_play_services_enable_text = 0x7f120034;

  public static int common_google_play_services_enable_title = 0x7f120035;

  public static int common_google_play_services_install_button = 0x7f120036;

  public static int common_google_play_services_install_text = 0x7f120037;

  public static int common_google_play_services_install_title = 0x7f120038;

  public static int common_google_play_services_notification_channel_name = 0x7f120039;

  public static int common_google_play_services_notification_ticker = 0x7f12003a;

  public static int common_google_play_services_unknown_issue = 0x7f12003b;

  public static int common_google_play_services_unsupported_text = 0x7f12003c;

  public static int common_google_play_services_update_button = 0x7f12003d;

  public static int common_google_play_services_update_text = 0x7f12003e;

  public static int common_google_play_services_update_title = 0x7f12003f;

  public static int common_google_play_services_updating_text = 0x7f120040;

  public static int common_google_play_services_wear_update_text = 0x7f120041;

  public static int common_open_on_phone = 0x7f120042;

  public static int common_signin_button_text = 0x7f120043;

  public static int common_signin_button_text_long = 0x7f120044;

  /**
   * The customactivityoncrash_ entries fill 0x45 through 0x4d, nine IDs.
   * error_details_clipboard_label sits directly after error_details because a name that is a
   * prefix of a longer one sorts first.
   */
  public static int customactivityoncrash_error_activity_close_app = 0x7f120045;

  public static int customactivityoncrash_error_activity_error_details = 0x7f120046;

  public static int customactivityoncrash_error_activity_error_details_clipboard_label = 0x7f120047;

  public static int customactivityoncrash_error_activity_error_details_close = 0x7f120048;

  public static int customactivityoncrash_error_activity_error_details_copied = 0x7f120049;

  public static int customactivityoncrash_error_activity_error_details_copy = 0x7f12004a;

  public static int customactivityoncrash_error_activity_error_details_title = 0x7f12004b;

  public static int customactivityoncrash_error_activity_error_occurred_explanation = 0x7f12004c;

  public static int customactivityoncrash_error_activity_restart_app = 0x7f12004d;

  /**
   * default_error_message and default_popup_window_title sit at 0x4e and 0x4f, directly after the
   * customactivityoncrash_ block, because d follows c.
   */
  public static int default_error_message = 0x7f12004e;

  public static int default_popup_window_title = 0x7f12004f;

  public static int dialog_attach_holder = 0x7f120050;

  public static int dropdown_menu = 0x7f120051;

  /**
   * This end, 0x7f120052, and end in R$raw, 0x7f110001, are different resources. Their type bytes,
   * 0x12 and 0x11, keep the equal names from colliding, and each is reached through its own class.
   */
  public static int end = 0x7f120052;

  public static int error_a11y_label = 0x7f120053;

  public static int error_icon_content_description = 0x7f120054;

  public static int exposed_dropdown_menu_content_description = 0x7f120055;

  public static int fab_transformation_scrim_behavior = 0x7f120056;

  public static int fab_transformation_sheet_behavior = 0x7f120057;

  public static int geo_no_present = 0x7f120058;

  public static int hide_bottom_view_on_scroll_behavior = 0x7f120059;

  public static int icon_content_description = 0x7f12005a;

  public static int in_progress = 0x7f12005b;

  public static int indeterminate = 0x7f12005c;

  public static int item_view_role_description = 0x7f12005d;

  /**
   * The m3_ names come before the m3c_ names because the underscore byte 0x5f is lower than c at
   * 0x63. m3_exceed_max_badge_text_suffix is entry 0x5e = 94.
   */
  public static int m3_exceed_max_badge_text_suffix = 0x7f12005e;

  public static int m3_loading_indicator_content_description = 0x7f12005f;

  public static int m3_ref_typeface_brand_medium = 0x7f120060;

  public static int m3_ref_typeface_brand_regular = 0x7f120061;

  public static int m3_ref_typeface_plain_medium = 0x7f120062;

  public static int m3_ref_typeface_plain_regular = 0x7f120063;

  public static int m3_sys_motion_easing_emphasized = 0x7f120064;

  public static int m3_sys_motion_easing_emphasized_accelerate = 0x7f120065;

  public static int m3_sys_motion_easing_emphasized_decelerate = 0x7f120066;

  /**
   * m3_sys_motion_easing_emphasized_path_data sorts after emphasized_decelerate because p follows
   * d. The easing run from 0x64 to 0x6e holds eleven entries.
   */
  public static int m3_sys_motion_easing_emphasized_path_data = 0x7f120067;

  public static int m3_sys_motion_easing_legacy = 0x7f120068;

  public static int m3_sys_motion_easing_legacy_accelerate = 0x7f120069;

  public static int m3_sys_motion_easing_legacy_decelerate = 0x7f12006a;

  public static int m3_sys_motion_easing_linear = 0x7f12006b;

  public static int m3_sys_motion_easing_standard = 0x7f12006c;

  public static int m3_sys_motion_easing_standard_accelerate = 0x7f12006d;

  public static int m3_sys_motion_easing_standard_decelerate = 0x7f12006e;

  /**
   * The m3c_ entries start here at 0x6f = 111 and end at m3c_tooltip_pane_description, 0xa7 = 167,
   * so the block has 57 strings.
   */
  public static int m3c_bottom_sheet_collapse_description = 0x7f12006f;

  public static int m3c_bottom_sheet_dismiss_description = 0x7f120070;

  public static int m3c_bottom_sheet_drag_handle_description = 0x7f120071;

  public static int m3c_bottom_sheet_expand_description = 0x7f120072;

  public static int m3c_bottom_sheet_pane_title = 0x7f120073;

  public static int m3c_date_input_headline = 0x7f120074;

  public static int m3c_date_input_headline_description = 0x7f120075;

  public static int m3c_date_input_invalid_for_pattern = 0x7f120076;

  public static int m3c_date_input_invalid_not_allowed = 0x7f120077;

  public static int m3c_date_input_invalid_year_range = 0x7f120078;

  public static int m3c_date_input_label = 0x7f120079;

  public static int m3c_date_input_no_input_description = 0x7f12007a;

  public static int m3c_date_input_title = 0x7f12007b;

  public static int m3c_date_picker_headline = 0x7f12007c;

  public static int m3c_date_picker_headline_description = 0x7f12007d;

  public static int m3c_date_picker_navigate_to_year_description = 0x7f12007e;

  public static int m3c_date_picker_no_selection_description = 0x7f12007f;

  public static int m3c_date_picker_scroll_to_earlier_years = 0x7f120080;

  public static int m3c_date_picker_scroll_to_later_years = 0x7f120081;

  public static int m3c_date_picker_switch_to_calendar_mode = 0x7f120082;

  public static int m3c_date_picker_switch_to_day_selection = 0x7f120083;

  public static int m3c_date_picker_switch_to_input_mode = 0x7f120084;

  public static int m3c_date_picker_switch_to_next_month = 0x7f120085;

  public static int m3c_date_picker_switch_to_previous_month = 0x7f120086;

  public static int m3c_date_picker_switch_to_year_selection = 0x7f120087;

  public static int m3c_date_picker_title = 0x7f120088;

  public static int m3c_date_picker_today_description = 0x7f120089;

  public static int m3c_date_picker_year_picker_pane_title = 0x7f12008a;

  /**
   * Every m3c_date_range_ name follows every m3c_date_picker_ name because p sorts before r.
   * Within the range names, input precedes picker.
   */
  public static int m3c_date_range_input_invalid_range_input = 0x7f12008b;

  public static int m3c_date_range_input_title = 0x7f12008c;

  public static int m3c_date_range_picker_day_in_range = 0x7f12008d;

  public static int m3c_date_range_picker_end_headline = 0x7f12008e;

  public static int m3c_date_range_picker_scroll_to_next_month = 0x7f12008f;

  public static int m3c_date_range_picker_scroll_to_previous_month = 0x7f120090;

  public static int m3c_date_range_picker_start_headline = 0x7f120091;

  public static int m3c_date_range_picker_title = 0x7f120092;

  public static int m3c_dialog = 0x7f120093;

  public static int m3c_dropdown_menu_collapsed = 0x7f120094;

  public static int m3c_dropdown_menu_expanded = 0x7f120095;

  public static int m3c_dropdown_menu_toggle = 0x7f120096;

  public static int m3c_search_bar_search = 0x7f120097;

  public static int m3c_snackbar_dismiss = 0x7f120098;

  public static int m3c_suggestions_available = 0x7f120099;

  public static int m3c_time_picker_am = 0x7f12009a;

  public static int m3c_time_picker_hour = 0x7f12009b;

  /**
   * m3c_time_picker_hour_24h_suffix precedes m3c_time_picker_hour_selection because the digit 2
   * sorts before any letter. It is entry 0x9c = 156.
   */
  public static int m3c_time_picker_hour_24h_suffix = 0x7f12009c;

  public static int m3c_time_picker_hour_selection = 0x7f12009d;

  public static int m3c_time_picker_hour_suffix = 0x7f12009e;

  public static int m3c_time_picker_hour_text_field = 0x7f12009f;

  public static int m3c_time_picker_minute = 0x7f1200a0;

  public static int m3c_time_picker_minute_selection = 0x7f1200a1;

  public static int m3c_time_picker_minute_suffix = 0x7f1200a2;

  public static int m3c_time_picker_minute_text_field = 0x7f1200a3;

  public static int m3c_time_picker_period_toggle_description = 0x7f1200a4;

  public static int m3c_time_picker_pm = 0x7f1200a5;

  public static int m3c_tooltip_long_press_label = 0x7f1200a6;

  public static int m3c_tooltip_pane_description = 0x7f1200a7;

  /**
   * The material_ names begin at 0xa8 = 168, directly after the last m3c_ entry, because the digit
   * 3 in m3 sorts before the a in ma.
   */
  public static int material_clock_display_divider = 0x7f1200a8;

  public static int material_clock_toggle_content_description = 0x7f1200a9;

  public static int material_hour_24h_suffix = 0x7f1200aa;

  public static int material_hour_selection = 0x7f1200ab;

  public static int material_hour_suffix = 0x7f1200ac;

  public static int material_minute_selection = 0x7f1200ad;

  public static int material_minute_suffix = 0x7f1200ae;

  public static int material_motion_easing_accelerated = 0x7f1200af;

  public static int material_motion_easing_decelerated = 0x7f1200b0;

  public static int material_motion_easing_emphasized = 0x7f1200b1;

  public static int material_motion_easing_linear = 0x7f1200b2;

  public static int material_motion_easing_standard = 0x7f1200b3;

  /**
   * material_slider_range_end sorts before material_slider_range_start, since e comes before s,
   * and both come before material_slider_value. That gives them 0xb4, 0xb5 and 0xb6.
   */
  public static int material_slider_range_end = 0x7f1200b4;

  public static int material_slider_range_start = 0x7f1200b5;

  public static int material_slider_value = 0x7f1200b6;

  public static int material_timepicker_am = 0x7f1200b7;

  public static int material_timepicker_clock_mode_description = 0x7f1200b8;

  public static int material_timepicker_hour = 0x7f1200b9;

  public static int material_timepicker_minute = 0x7f1200ba;

  public static int material_timepicker_pm = 0x7f1200bb;

  public static int material_timepicker_select_time = 0x7f1200bc;

  public static int material_timepicker_text_input_mode_description = 0x7f1200bd;

  /**
   * member_date_holder is entry 0xbe = 190. Because e sorts before i, the member_ names all come
   * before the mine_ names.
   */
  public static int member_date_holder = 0x7f1200be;

  public static int member_privacy_policy_label = 0x7f1200bf;

  public static int member_privacy_policy_title = 0x7f1200c0;

  public static int member_product_empty = 0x7f1200c1;

  public static int member_product_load_failed = 0x7f1200c2;

  public static int member_product_retry = 0x7f1200c3;

  public static int member_purchase_agreement = 0x7f1200c4;

  public static int member_referrer_description = 0x7f1200c5;

  public static int member_referrer_hint = 0x7f1200c6;

  public static int member_referrer_title = 0x7f1200c7;

  public static int member_service_agreement_inline_label = 0x7f1200c8;

  public static int member_service_agreement_label = 0x7f1200c9;

  public static int member_service_agreement_title = 0x7f1200ca;

  public static int mine_amount_holder = 0x7f1200cb;

  /**
   * mine_balance_amount_holder and mine_balance_amount_holder1 are separate resources with IDs
   * 0xcc and 0xcd. The shorter name sorts first because it is a prefix of the longer one, so code
   * must name exactly the one it means.
   */
  public static int mine_balance_amount_holder = 0x7f1200cc;

  public static int mine_balance_amount_holder1 = 0x7f1200cd;

  public static int mine_invest_amount_holder = 0x7f1200ce;

  public static int mine_member_time_holder = 0x7f1200cf;

  /**
   * mtrl_badge_numberless_content_description is a string, 0x7f1200d0, while
   * mtrl_badge_content_description is a plural in R$plurals, 0x7f100000. The two types are
   * numbered separately, so neither ID tells anything about the other.
   */
  public static int mtrl_badge_numberless_content_description = 0x7f1200d0;

  public static int mtrl_button_collapsed_content_description = 0x7f1200d1;

  public static int mtrl_button_expanded_content_description = 0x7f1200d2;

  /**
   * The mtrl_checkbox_ group puts the icon_path names ahead of the path names because i sorts
   * before p. Its entries run from 0xd3 to 0xdd.
   */
  public static int mtrl_checkbox_button_icon_path_checked = 0x7f1200d3;

  public static int mtrl_checkbox_button_icon_path_group_name = 0x7f1200d4;

  public static int mtrl_checkbox_button_icon_path_indeterminate = 0x7f1200d5;

  public static int mtrl_checkbox_button_icon_path_name = 0x7f1200d6;

  public static int mtrl_checkbox_button_path_checked = 0x7f1200d7;

  public static int mtrl_checkbox_button_path_group_name = 0x7f1200d8;

  public static int mtrl_checkbox_button_path_name = 0x7f1200d9;

  public static int mtrl_checkbox_button_path_unchecked = 0x7f1200da;

  public static int mtrl_checkbox_state_description_checked = 0x7f1200db;

  public static int mtrl_checkbox_state_description_indeterminate = 0x7f1200dc;

  public static int mtrl_checkbox_state_description_unchecked = 0x7f1200dd;

  public static int mtrl_chip_close_icon_content_description = 0x7f1200de;

  public static int mtrl_exceed_max_badge_number_content_description = 0x7f1200df;

  public static int mtrl_exceed_max_badge_number_suffix = 0x7f1200e0;

  /**
   * The mtrl_picker_ entries span 0xe1 to 0x107, 39 strings in one run because they share the
   * prefix.
   */
  public static int mtrl_picker_a11y_next_month = 0x7f1200e1;

  public static int mtrl_picker_a11y_prev_month = 0x7f1200e2;

  public static int mtrl_picker_announce_current_range_selection = 0x7f1200e3;

  public static int mtrl_picker_announce_current_selection = 0x7f1200e4;

  public static int mtrl_picker_announce_current_selection_none = 0x7f1200e5;

  public static int mtrl_picker_cancel = 0x7f1200e6;

  public static int mtrl_picker_confirm = 0x7f1200e7;

  public static int mtrl_picker_date_header_selected = 0x7f1200e8;

  public static int mtrl_picker_date_header_title = 0x7f1200e9;

  public static int mtrl_picker_date_header_unselected = 0x7f1200ea;

  public static int mtrl_picker_day_of_week_column_header = 0x7f1200eb;

  public static int mtrl_picker_end_date_description = 0x7f1200ec;

  public static int mtrl_picker_invalid_format = 0x7f1200ed;

  public static int mtrl_picker_invalid_format_example = 0x7f1200ee;

  public static int mtrl_picker_invalid_format_use = 0x7f1200ef;

  public static int mtrl_picker_invalid_range = 0x7f1200f0;

  public static int mtrl_picker_navigate_to_current_year_description = 0x7f1200f1;

  public static int mtrl_picker_navigate_to_year_description = 0x7f1200f2;

  public static int mtrl_picker_out_of_range = 0x7f1200f3;

  public static int mtrl_picker_range_header_only_end_selected = 0x7f1200f4;

  public static int mtrl_picker_range_header_only_start_selected = 0x7f1200f5;

  public static int mtrl_picker_range_header_selected = 0x7f1200f6;

  public static int mtrl_picker_range_header_title = 0x7f1200f7;

  public static int mtrl_picker_range_header_unselected = 0x7f1200f8;

  public static int mtrl_picker_save = 0x7f1200f9;

  public static int mtrl_picker_start_date_description = 0x7f1200fa;

  public static int mtrl_picker_text_input_date_hint = 0x7f1200fb;

  public static int mtrl_picker_text_input_date_range_end_hint = 0x7f1200fc;

  public static int mtrl_picker_text_input_date_range_start_hint = 0x7f1200fd;

  public static int mtrl_picker_text_input_day_abbr = 0x7f1200fe;

  public static int mtrl_picker_text_input_month_abbr = 0x7f1200ff;

  /**
   * Entry 0x100 = 256 follows 0xff with no change in the upper bytes. The entry number carries
   * past one byte into the 16-bit low half, so 0x7f120100 is still a string ID.
   */
  public static int mtrl_picker_text_input_year_abbr = 0x7f120100;

  public static int mtrl_picker_today_description = 0x7f120101;

  public static int mtrl_picker_toggle_to_calendar_input_mode = 0x7f120102;

  public static int mtrl_picker_toggle_to_day_selection = 0x7f120103;

  public static int mtrl_picker_toggle_to_text_input_mode = 0x7f120104;

  public static int mtrl_picker_toggle_to_year_selection = 0x7f120105;

  public static int mtrl_picker_toggled_to_day_selection = 0x7f120106;

  public static int mtrl_picker_toggled_to_year_selection = 0x7f120107;

  /**
   * The mtrl_switch_thumb_ names sort ahead of the mtrl_switch_track_ names because h precedes r.
   * Within the thumb set, group_name comes first at 0x108.
   */
  public static int mtrl_switch_thumb_group_name = 0x7f120108;

  public static int mtrl_switch_thumb_path_checked = 0x7f120109;

  public static int mtrl_switch_thumb_path_morphing = 0x7f12010a;

  public static int mtrl_switch_thumb_path_name = 0x7f12010b;

  public static int mtrl_switch_thumb_path_pressed = 0x7f12010c;

  public static int mtrl_switch_thumb_path_unchecked = 0x7f12010d;

  public static int mtrl_switch_track_decoration_path = 0x7f12010e;

  public static int mtrl_switch_track_path = 0x7f12010f;

  public static int mtrl_timepicker_cancel = 0x7f120110;

  public static int mtrl_timepicker_confirm = 0x7f120111;

  public static int nav_rail_collapsed_a11y_label = 0x7f120112;

  /**
   * nav_rail_collapsed_a11y_label (0x112) and nav_rail_expanded_a11y_label (0x113) come before
   * navigation_menu because the underscore after nav is lower than i.
   */
  public static int nav_rail_expanded_a11y_label = 0x7f120113;

  public static int navigation_menu = 0x7f120114;

  public static int not_selected = 0x7f120115;

  /**
   * password_toggle_content_description precedes path_password_eye because s sorts before t in the
   * third letter. Their IDs are 0x116 and 0x117.
   */
  public static int password_toggle_content_description = 0x7f120116;

  public static int path_password_eye = 0x7f120117;

  public static int path_password_eye_mask_strike_through = 0x7f120118;

  public static int path_password_eye_mask_visible = 0x7f120119;

  public static int path_password_strike_through = 0x7f12011a;

  /**
   * permission_remider_content (0x11b) sorts before permission_remider_name (0x11c). References
   * must use the names exactly as declared.
   */
  public static int permission_remider_content = 0x7f12011b;

  public static int permission_remider_name = 0x7f12011c;

  public static int range_end = 0x7f12011d;

  public static int range_start = 0x7f12011e;

  /**
   * The record_ group holds ten consecutive entries, 0x11f to 0x128, ordered by the word after
   * record_.
   */
  public static int record_attach_holder = 0x7f12011f;

  public static int record_begin_place_holder = 0x7f120120;

  public static int record_begin_time_holder = 0x7f120121;

  public static int record_city_holder = 0x7f120122;

  public static int record_end_place_holder = 0x7f120123;

  public static int record_end_time_holder = 0x7f120124;

  public static int record_mile_holder = 0x7f120125;

  public static int record_service_time_holder = 0x7f120126;

  public static int record_total_amount_holder = 0x7f120127;

  public static int record_wait_time_holder = 0x7f120128;

  public static int restart = 0x7f120129;

  public static int search_menu_title = 0x7f12012a;

  public static int searchbar_scrolling_view_behavior = 0x7f12012b;

  public static int searchview_clear_text_content_description = 0x7f12012c;

  public static int searchview_navigation_content_description = 0x7f12012d;

  /**
   * selected, 0x12e, stands far from not_selected, 0x115. The IDs carry no link between related
   * names, so each is reached only through its own field.
   */
  public static int selected = 0x7f12012e;

  public static int side_sheet_accessibility_pane_title = 0x7f12012f;

  public static int side_sheet_behavior = 0x7f120130;

  public static int snackbar_pane_title = 0x7f120131;

  /**
   * The srl_ names fill 0x132 to 0x142, seventeen entries. srl_component_ and srl_content_ come
   * before srl_footer_ and srl_header_ by their first letter, so the footer states and the header
   * states each sit in one unbroken run.
   */
  public static int srl_component_falsify = 0x7f120132;

  public static int srl_content_empty = 0x7f120133;

  public static int srl_footer_failed = 0x7f120134;

  public static int srl_footer_finish = 0x7f120135;

  public static int srl_footer_loading = 0x7f120136;

  public static int srl_footer_nothing = 0x7f120137;

  public static int srl_footer_pulling = 0x7f120138;

  public static int srl_footer_refreshing = 0x7f120139;

  public static int srl_footer_release = 0x7f12013a;

  public static int srl_header_failed = 0x7f12013b;

  public static int srl_header_finish = 0x7f12013c;

  public static int srl_header_loading = 0x7f12013d;

  public static int srl_header_pulling = 0x7f12013e;

  public static int srl_header_refreshing = 0x7f12013f;

  public static int srl_header_release = 0x7f120140;

  public static int srl_header_secondary = 0x7f120141;

  public static int srl_header_update = 0x7f120142;

  /**
   * start, 0x143, and end, 0x52, are far apart because numbering follows the sorted names, not
   * their meaning. No pairing between the two is encoded in the IDs.
   */
  public static int start = 0x7f120143;

  public static int state_empty = 0x7f120144;

  public static int state_off = 0x7f120145;

  public static int state_on = 0x7f120146;

  /**
   * status_bar_notification_info_overflow precedes stop because a sorts before o in the third
   * letter.
   */
  public static int status_bar_notification_info_overflow = 0x7f120147;

  public static int stop = 0x7f120148;

  public static int switch_role = 0x7f120149;

  public static int tab = 0x7f12014a;

  public static int template_percent = 0x7f12014b;

  public static int tooltip_description = 0x7f12014c;

  public static int tooltip_label = 0x7f12014d;

  /**
   * un_start_text_holder and version_holder, 0x14e and 0x14f, sort after tooltip_label because u
   * and v follow t.
   */
  public static int un_start_text_holder = 0x7f12014e;

  public static int version_holder = 0x7f12014f;

  /**
   * Last entry, 0x150 = 336; counting from 0, the table holds 337 strings. Under the same
   * numbering, a new name that sorts after weather_temp would receive 0x151.
   */
  public static int weather_temp = 0x7f120150;
}

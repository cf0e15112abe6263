/*
 * Holds 173 public static int identifiers for layout resources, each reachable as R$layout.<name>,
 * with no methods and no other state. The names follow ascending character order, and the values
 * rise by one from 0x7f0d0000 in that order. Each value is therefore 0x7f0d0000 plus the field's
 * zero-based position, ending at position 172 with 0x7f0d00ac. The 0x7f0d upper half separates
 * these identifiers from the other tables shown here.
 */
package com.renneTo.carlogbook;

/**
 * This is a final class with non-final static fields, so the values are not compile-time
 * constants. A switch cannot use them as case labels, and an annotation cannot take them as
 * element values. Any assignment anywhere changes what every later reader sees.
 */
public final class R$layout {
  /**
   * This is position 0. Names are compared character by character, and the underscore sorts before
   * lowercase letters, which fixes several placements further down.
   */
  public static int abc_action_bar_title_item = 0x7f0d0000;

  public static int abc_action_bar_up_container = 0x7f0d0001;

  public static int abc_action_menu_item_layout = 0x7f0d0002;

  public static int abc_action_menu_layout = 0x7f0d0003;

  public static int abc_action_mode_bar = 0x7f0d0004;

  public static int abc_action_mode_close_item_material = 0x7f0d0005;

  public static int abc_activity_chooser_view = 0x7f0d0006;

  public static int abc_activity_chooser_view_list_item = 0x7f0d0007;

  public static int abc_alert_dialog_button_bar_material = 0x7f0d0008;

  public static int abc_alert_dialog_material = 0x7f0d0009;

  public static int abc_alert_dialog_title_material = 0x7f0d000a;

  public static int abc_cascading_menu_item_layout = 0x7f0d000b;

  public static int abc_dialog_title_material = 0x7f0d000c;

  public static int abc_expanded_menu_layout = 0x7f0d000d;

  public static int abc_list_menu_item_checkbox = 0x7f0d000e;

  public static int abc_list_menu_item_icon = 0x7f0d000f;

  public static int abc_list_menu_item_layout = 0x7f0d0010;

  public static int abc_list_menu_item_radio = 0x7f0d0011;

  public static int abc_popup_menu_header_item_layout = 0x7f0d0012;

  public static int abc_popup_menu_item_layout = 0x7f0d0013;

  public static int abc_screen_content_include = 0x7f0d0014;

  public static int abc_screen_simple = 0x7f0d0015;

  public static int abc_screen_simple_overlay_action_mode = 0x7f0d0016;

  public static int abc_screen_toolbar = 0x7f0d0017;

  public static int abc_search_dropdown_item_icons_2line = 0x7f0d0018;

  public static int abc_search_view = 0x7f0d0019;

  public static int abc_select_dialog_material = 0x7f0d001a;

  public static int abc_tooltip = 0x7f0d001b;

  /**
   * This is position 28, hex 0x1c, because the 28 abc_ entries fill positions 0 to 27 before the
   * first activity_ name.
   */
  public static int activity_about = 0x7f0d001c;

  public static int activity_all_product_list = 0x7f0d001d;

  public static int activity_container1 = 0x7f0d001e;

  /**
   * The activity_ names take positions 28 to 40. Here dashboard, at 31, follows container1, at 30,
   * because d follows c.
   */
  public static int activity_dashboard = 0x7f0d001f;

  public static int activity_login = 0x7f0d0020;

  public static int activity_opensource_specification = 0x7f0d0021;

  public static int activity_points_mall = 0x7f0d0022;

  public static int activity_points_withdrawal = 0x7f0d0023;

  public static int activity_referrer = 0x7f0d0024;

  public static int activity_setting_common = 0x7f0d0025;

  public static int activity_setting_main = 0x7f0d0026;

  public static int activity_splash = 0x7f0d0027;

  public static int activity_starting_console = 0x7f0d0028;

  /**
   * This name is at position 41 and comes before common_dialog_loading at 42, because a precedes
   * d.
   */
  public static int common_activity_empty_container = 0x7f0d0029;

  public static int common_dialog_loading = 0x7f0d002a;

  /**
   * This name is at position 43 and comes before customactivityoncrash_default_error_activity at
   * 44, because the underscore sorts before the letter a.
   */
  public static int custom_dialog = 0x7f0d002b;

  public static int customactivityoncrash_default_error_activity = 0x7f0d002c;

  /**
   * The design_ entries occupy positions 45 to 59, hex 0x2d to 0x3b.
   */
  public static int design_bottom_navigation_item = 0x7f0d002d;

  public static int design_bottom_sheet_dialog = 0x7f0d002e;

  public static int design_layout_snackbar = 0x7f0d002f;

  public static int design_layout_snackbar_include = 0x7f0d0030;

  public static int design_layout_tab_icon = 0x7f0d0031;

  public static int design_layout_tab_text = 0x7f0d0032;

  public static int design_menu_item_action_area = 0x7f0d0033;

  public static int design_navigation_item = 0x7f0d0034;

  public static int design_navigation_item_header = 0x7f0d0035;

  public static int design_navigation_item_separator = 0x7f0d0036;

  public static int design_navigation_item_subheader = 0x7f0d0037;

  public static int design_navigation_menu = 0x7f0d0038;

  public static int design_navigation_menu_item = 0x7f0d0039;

  public static int design_text_input_end_icon = 0x7f0d003a;

  public static int design_text_input_start_icon = 0x7f0d003b;

  /**
   * The dialog_ names follow design_ because i sorts after e, and they start at position 60, 0x3c.
   */
  public static int dialog_amount_input = 0x7f0d003c;

  public static int dialog_bill_edit = 0x7f0d003d;

  public static int dialog_bill_record_by_day = 0x7f0d003e;

  public static int dialog_bill_record_by_month = 0x7f0d003f;

  /**
   * This name is at position 64 and comes before dialog_custom1 at 65, because a name that is a
   * prefix of another sorts first.
   */
  public static int dialog_custom = 0x7f0d0040;

  public static int dialog_custom1 = 0x7f0d0041;

  public static int dialog_learn_more = 0x7f0d0042;

  public static int dialog_list_item = 0x7f0d0043;

  public static int dialog_points_details = 0x7f0d0044;

  public static int dialog_progress = 0x7f0d0045;

  public static int dialog_remark = 0x7f0d0046;

  public static int fragment_date_style_a = 0x7f0d0047;

  public static int fragment_date_style_b = 0x7f0d0048;

  public static int fragment_web_view = 0x7f0d0049;

  /**
   * The ime_ names at positions 74 and 75 sit between fragment_ and item_, since m precedes t
   * after the shared i.
   */
  public static int ime_base_split_test_activity = 0x7f0d004a;

  public static int ime_secondary_split_test_activity = 0x7f0d004b;

  /**
   * The item_ run spans positions 76 to 92, 0x4c to 0x5c, in character order, so item_invest_head
   * comes before item_invest_head1.
   */
  public static int item_all_product_card = 0x7f0d004c;

  public static int item_bill_edit = 0x7f0d004d;

  public static int item_bill_record_day = 0x7f0d004e;

  public static int item_bill_record_month = 0x7f0d004f;

  public static int item_head_points_mall = 0x7f0d0050;

  public static int item_head_referrer = 0x7f0d0051;

  public static int item_invest_head = 0x7f0d0052;

  public static int item_invest_head1 = 0x7f0d0053;

  public static int item_key_button = 0x7f0d0054;

  public static int item_key_image = 0x7f0d0055;

  public static int item_more_package = 0x7f0d0056;

  public static int item_opensource_specification = 0x7f0d0057;

  public static int item_points_details = 0x7f0d0058;

  public static int item_points_mall_product_list = 0x7f0d0059;

  public static int item_referrer_list = 0x7f0d005a;

  public static int item_setting_member_card = 0x7f0d005b;

  public static int item_slide_to_enter = 0x7f0d005c;

  public static int layout_common_title_bar = 0x7f0d005d;

  /**
   * The three layout_setting_member names take positions 94, 95 and 96, ordered by the first
   * character where they differ: d, e, then l.
   */
  public static int layout_setting_member_due_in_7_days = 0x7f0d005e;

  public static int layout_setting_member_expired = 0x7f0d005f;

  public static int layout_setting_member_life = 0x7f0d0060;

  /**
   * The m3_ names begin here at position 97. Because the underscore sorts before letters, all of
   * them come before material_ at position 104.
   */
  public static int m3_alert_dialog = 0x7f0d0061;

  public static int m3_alert_dialog_actions = 0x7f0d0062;

  public static int m3_alert_dialog_title = 0x7f0d0063;

  public static int m3_auto_complete_simple_item = 0x7f0d0064;

  public static int m3_navigation_menu_divider = 0x7f0d0065;

  public static int m3_navigation_menu_subheader = 0x7f0d0066;

  public static int m3_side_sheet_dialog = 0x7f0d0067;

  public static int material_chip_input_combo = 0x7f0d0068;

  public static int material_clock_display = 0x7f0d0069;

  public static int material_clock_display_divider = 0x7f0d006a;

  public static int material_clock_period_toggle = 0x7f0d006b;

  public static int material_clock_period_toggle_land = 0x7f0d006c;

  public static int material_clockface_textview = 0x7f0d006d;

  public static int material_clockface_view = 0x7f0d006e;

  public static int material_radial_view_group = 0x7f0d006f;

  public static int material_textinput_timepicker = 0x7f0d0070;

  public static int material_time_chip = 0x7f0d0071;

  public static int material_time_input = 0x7f0d0072;

  public static int material_timepicker = 0x7f0d0073;

  public static int material_timepicker_dialog = 0x7f0d0074;

  public static int material_timepicker_textinput_display = 0x7f0d0075;

  /**
   * The mtrl_ entries run from position 118, 0x76, through 149, 0x95, making 32 entries, the
   * largest group in the table.
   */
  public static int mtrl_alert_dialog = 0x7f0d0076;

  public static int mtrl_alert_dialog_actions = 0x7f0d0077;

  public static int mtrl_alert_dialog_title = 0x7f0d0078;

  public static int mtrl_alert_select_dialog_item = 0x7f0d0079;

  public static int mtrl_alert_select_dialog_multichoice = 0x7f0d007a;

  public static int mtrl_alert_select_dialog_singlechoice = 0x7f0d007b;

  public static int mtrl_auto_complete_simple_item = 0x7f0d007c;

  /**
   * This name is at position 125 and comes before mtrl_calendar_day_of_week at 126, because it is
   * a prefix of that name.
   */
  public static int mtrl_calendar_day = 0x7f0d007d;

  public static int mtrl_calendar_day_of_week = 0x7f0d007e;

  public static int mtrl_calendar_days_of_week = 0x7f0d007f;

  public static int mtrl_calendar_horizontal = 0x7f0d0080;

  public static int mtrl_calendar_month = 0x7f0d0081;

  public static int mtrl_calendar_month_labeled = 0x7f0d0082;

  public static int mtrl_calendar_month_navigation = 0x7f0d0083;

  public static int mtrl_calendar_months = 0x7f0d0084;

  public static int mtrl_calendar_vertical = 0x7f0d0085;

  public static int mtrl_calendar_year = 0x7f0d0086;

  public static int mtrl_layout_snackbar = 0x7f0d0087;

  public static int mtrl_layout_snackbar_include = 0x7f0d0088;

  public static int mtrl_navigation_rail_item = 0x7f0d0089;

  public static int mtrl_picker_actions = 0x7f0d008a;

  public static int mtrl_picker_dialog = 0x7f0d008b;

  public static int mtrl_picker_fullscreen = 0x7f0d008c;

  public static int mtrl_picker_header_dialog = 0x7f0d008d;

  public static int mtrl_picker_header_fullscreen = 0x7f0d008e;

  public static int mtrl_picker_header_selection_text = 0x7f0d008f;

  public static int mtrl_picker_header_title_text = 0x7f0d0090;

  public static int mtrl_picker_header_toggle = 0x7f0d0091;

  public static int mtrl_picker_text_input_date = 0x7f0d0092;

  public static int mtrl_picker_text_input_date_range = 0x7f0d0093;

  public static int mtrl_search_bar = 0x7f0d0094;

  public static int mtrl_search_view = 0x7f0d0095;

  /**
   * The notification_ names take positions 150 to 155, 0x96 to 0x9b.
   */
  public static int notification_action = 0x7f0d0096;

  public static int notification_action_tombstone = 0x7f0d0097;

  public static int notification_template_custom_big = 0x7f0d0098;

  public static int notification_template_icon_group = 0x7f0d0099;

  public static int notification_template_part_chronometer = 0x7f0d009a;

  public static int notification_template_part_time = 0x7f0d009b;

  /**
   * This name sits alone at position 156, 0x9c, between the notification_ and select_ runs.
   */
  public static int pay_result = 0x7f0d009c;

  public static int select_dialog_item_material = 0x7f0d009d;

  public static int select_dialog_multichoice_material = 0x7f0d009e;

  public static int select_dialog_singlechoice_material = 0x7f0d009f;

  public static int sentry_dialog_user_feedback = 0x7f0d00a0;

  public static int srl_classics_footer = 0x7f0d00a1;

  public static int srl_classics_header = 0x7f0d00a2;

  /**
   * This name is at position 163 and sorts after srl_ because its second character, u, follows r.
   */
  public static int support_simple_spinner_dropdown_item = 0x7f0d00a3;

  public static int utils_toast_view = 0x7f0d00a4;

  /**
   * The view_ names fill the last eight positions, 165 to 172, ending the sequence at 0x7f0d00ac.
   */
  public static int view_bottom_action_bar = 0x7f0d00a5;

  public static int view_custom_number_keyboard = 0x7f0d00a6;

  public static int view_footer_empty = 0x7f0d00a7;

  public static int view_keyboard_top_cost_setting = 0x7f0d00a8;

  public static int view_keyboard_top_expenditure_income = 0x7f0d00a9;

  public static int view_permission_remider = 0x7f0d00aa;

  public static int view_slide_to_unlock = 0x7f0d00ab;

  public static int view_svg_amount = 0x7f0d00ac;
}

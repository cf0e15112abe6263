/*
 * Lookup table from a layout's string tag, of the form "layout/<name>_0", to its generated
 * resource id, covering activity, dialog, fragment, list-item and view layouts. It is filled once
 * by the static initializer when the class loads and read through the public map; a tag that is
 * not present yields null from get.
 */
package app.databinding;

import com.renneTo.carlogbook.R;

import java.util.HashMap;

public abstract class LayoutIdMap {
  /**
   * Sized at 40 for the 40 entries below: HashMap rounds that to a 64-slot table whose resize
   * threshold is 64 × 0.75 = 48, so the initializer never triggers a rehash, and it would take
   * more than 8 further entries to cause one.
   */
  public static final HashMap<String, Integer> INTEGER_TAG_TO_LAYOUT_ID = new HashMap<String, Integer>(40);
  static {
    // Entries are sorted alphabetically by tag, which keeps the list easy to scan but has no
    // effect on lookup, since HashMap iteration order is unspecified.
    INTEGER_TAG_TO_LAYOUT_ID.put("layout/activity_about_0", R.layout.activity_about);
    INTEGER_TAG_TO_LAYOUT_ID.put("layout/activity_all_product_list_0", R.layout.activity_all_product_list);
    INTEGER_TAG_TO_LAYOUT_ID.put("layout/activity_dashboard_0", R.layout.activity_dashboard);
    INTEGER_TAG_TO_LAYOUT_ID.put("layout/activity_login_0", R.layout.activity_login);
    INTEGER_TAG_TO_LAYOUT_ID.put("layout/activity_opensource_specification_0", R.layout.activity_opensource_specification);
    INTEGER_TAG_TO_LAYOUT_ID.put("layout/activity_points_mall_0", R.layout.activity_points_mall);
    INTEGER_TAG_TO_LAYOUT_ID.put("layout/activity_points_withdrawal_0", R.layout.activity_points_withdrawal);
    INTEGER_TAG_TO_LAYOUT_ID.put("layout/activity_referrer_0", R.layout.activity_referrer);
    INTEGER_TAG_TO_LAYOUT_ID.put("layout/activity_setting_common_0", R.layout.activity_setting_common);
    INTEGER_TAG_TO_LAYOUT_ID.put("layout/activity_setting_main_0", R.layout.activity_setting_main);
    INTEGER_TAG_TO_LAYOUT_ID.put("layout/activity_splash_0", R.layout.activity_splash);
    INTEGER_TAG_TO_LAYOUT_ID.put("layout/activity_starting_console_0", R.layout.activity_starting_console);
    // The "_0" suffix is part of every key, so lookups must include it;
    // "layout/dialog_amount_input" without it would miss and return null.
    INTEGER_TAG_TO_LAYOUT_ID.put("layout/dialog_amount_input_0", R.layout.dialog_amount_input);
    INTEGER_TAG_TO_LAYOUT_ID.put("layout/dialog_bill_edit_0", R.layout.dialog_bill_edit);
    INTEGER_TAG_TO_LAYOUT_ID.put("layout/dialog_bill_record_by_day_0", R.layout.dialog_bill_record_by_day);
    INTEGER_TAG_TO_LAYOUT_ID.put("layout/dialog_bill_record_by_month_0", R.layout.dialog_bill_record_by_month);
    INTEGER_TAG_TO_LAYOUT_ID.put("layout/dialog_learn_more_0", R.layout.dialog_learn_more);
    INTEGER_TAG_TO_LAYOUT_ID.put("layout/dialog_points_details_0", R.layout.dialog_points_details);
    INTEGER_TAG_TO_LAYOUT_ID.put("layout/fragment_date_style_a_0", R.layout.fragment_date_style_a);
    INTEGER_TAG_TO_LAYOUT_ID.put("layout/fragment_date_style_b_0", R.layout.fragment_date_style_b);
    INTEGER_TAG_TO_LAYOUT_ID.put("layout/fragment_web_view_0", R.layout.fragment_web_view);
    INTEGER_TAG_TO_LAYOUT_ID.put("layout/item_all_product_card_0", R.layout.item_all_product_card);
    INTEGER_TAG_TO_LAYOUT_ID.put("layout/item_bill_edit_0", R.layout.item_bill_edit);
    INTEGER_TAG_TO_LAYOUT_ID.put("layout/item_bill_record_day_0", R.layout.item_bill_record_day);
    INTEGER_TAG_TO_LAYOUT_ID.put("layout/item_bill_record_month_0", R.layout.item_bill_record_month);
    INTEGER_TAG_TO_LAYOUT_ID.put("layout/item_head_points_mall_0", R.layout.item_head_points_mall);
    INTEGER_TAG_TO_LAYOUT_ID.put("layout/item_head_referrer_0", R.layout.item_head_referrer);
    INTEGER_TAG_TO_LAYOUT_ID.put("layout/item_more_package_0", R.layout.item_more_package);
    INTEGER_TAG_TO_LAYOUT_ID.put("layout/item_opensource_specification_0", R.layout.item_opensource_specification);
    INTEGER_TAG_TO_LAYOUT_ID.put("layout/item_points_details_0", R.layout.item_points_details);
    INTEGER_TAG_TO_LAYOUT_ID.put("layout/item_points_mall_product_list_0", R.layout.item_points_mall_product_list);
    INTEGER_TAG_TO_LAYOUT_ID.put("layout/item_referrer_list_0", R.layout.item_referrer_list);
    INTEGER_TAG_TO_LAYOUT_ID.put("layout/item_setting_member_card_0", R.layout.item_setting_member_card);
    INTEGER_TAG_TO_LAYOUT_ID.put("layout/item_slide_to_enter_0", R.layout.item_slide_to_enter);
    INTEGER_TAG_TO_LAYOUT_ID.put("layout/layout_setting_member_due_in_7_days_0", R.layout.layout_setting_member_due_in_7_days);
    INTEGER_TAG_TO_LAYOUT_ID.put("layout/layout_setting_member_expired_0", R.layout.layout_setting_member_expired);
    INTEGER_TAG_TO_LAYOUT_ID.put("layout/layout_setting_member_life_0", R.layout.layout_setting_member_life);
    INTEGER_TAG_TO_LAYOUT_ID.put("layout/view_footer_empty_0", R.layout.view_footer_empty);
    INTEGER_TAG_TO_LAYOUT_ID.put("layout/view_keyboard_top_cost_setting_0", R.layout.view_keyboard_top_cost_setting);
    INTEGER_TAG_TO_LAYOUT_ID.put("layout/view_keyboard_top_expenditure_income_0", R.layout.view_keyboard_top_expenditure_income);
  }
}

/*
 * Holds 56 public static int identifiers for animation resources, each read by other code as
 * R$anim.<name>, with no methods and no other state. The names run in ascending character order,
 * and the values rise by one from 0x7f010000 in that same order. Each value is therefore
 * 0x7f010000 plus the field's zero-based position. Every value carries the upper half 0x7f01,
 * which no other table shown here uses, so an identifier from this table never equals one from the
 * others.
 */
package com.renneTo.carlogbook;

/**
 * The class is final, but its fields are not, so they are not compile-time constants. A switch
 * cannot use them as case labels, and an annotation cannot take them as element values. Every read
 * fetches the field's current value at run time, and any code in the program may overwrite a
 * field, which every later reader would then see.
 */
public final class R$anim {
  /**
   * This is the first name in character order, so it sits at position zero and its low half is
   * 0x0000.
   */
  public static int abc_fade_in = 0x7f010000;

  public static int abc_fade_out = 0x7f010001;

  public static int abc_grow_fade_in_from_bottom = 0x7f010002;

  public static int abc_popup_enter = 0x7f010003;

  public static int abc_popup_exit = 0x7f010004;

  public static int abc_shrink_fade_out_from_bottom = 0x7f010005;

  public static int abc_slide_in_bottom = 0x7f010006;

  public static int abc_slide_in_top = 0x7f010007;

  public static int abc_slide_out_bottom = 0x7f010008;

  public static int abc_slide_out_top = 0x7f010009;

  public static int abc_tooltip_enter = 0x7f01000a;

  public static int abc_tooltip_exit = 0x7f01000b;

  public static int activity_keep_status = 0x7f01000c;

  public static int ads_dialog_enter = 0x7f01000d;

  public static int ads_dialog_exit = 0x7f01000e;

  public static int btn_checkbox_to_checked_box_inner_merged_animation = 0x7f01000f;

  public static int btn_checkbox_to_checked_box_outer_merged_animation = 0x7f010010;

  public static int btn_checkbox_to_checked_icon_null_animation = 0x7f010011;

  public static int btn_checkbox_to_unchecked_box_inner_merged_animation = 0x7f010012;

  public static int btn_checkbox_to_unchecked_check_path_merged_animation = 0x7f010013;

  public static int btn_checkbox_to_unchecked_icon_null_animation = 0x7f010014;

  public static int btn_radio_to_off_mtrl_dot_group_animation = 0x7f010015;

  public static int btn_radio_to_off_mtrl_ring_outer_animation = 0x7f010016;

  public static int btn_radio_to_off_mtrl_ring_outer_path_animation = 0x7f010017;

  public static int btn_radio_to_on_mtrl_dot_group_animation = 0x7f010018;

  public static int btn_radio_to_on_mtrl_ring_outer_animation = 0x7f010019;

  public static int btn_radio_to_on_mtrl_ring_outer_path_animation = 0x7f01001a;

  public static int design_bottom_sheet_slide_in = 0x7f01001b;

  public static int design_bottom_sheet_slide_out = 0x7f01001c;

  public static int design_snackbar_in = 0x7f01001d;

  public static int design_snackbar_out = 0x7f01001e;

  public static int dialog_slide_in = 0x7f01001f;

  public static int dialog_slide_out = 0x7f010020;

  public static int fragment_fast_out_extra_slow_in = 0x7f010021;

  public static int linear_indeterminate_line1_head_interpolator = 0x7f010022;

  public static int linear_indeterminate_line1_tail_interpolator = 0x7f010023;

  public static int linear_indeterminate_line2_head_interpolator = 0x7f010024;

  public static int linear_indeterminate_line2_tail_interpolator = 0x7f010025;

  public static int m3_bottom_sheet_slide_in = 0x7f010026;

  public static int m3_bottom_sheet_slide_out = 0x7f010027;

  public static int m3_motion_fade_enter = 0x7f010028;

  public static int m3_motion_fade_exit = 0x7f010029;

  public static int m3_side_sheet_enter_from_left = 0x7f01002a;

  public static int m3_side_sheet_enter_from_right = 0x7f01002b;

  public static int m3_side_sheet_exit_to_left = 0x7f01002c;

  public static int m3_side_sheet_exit_to_right = 0x7f01002d;

  public static int mtrl_bottom_sheet_slide_in = 0x7f01002e;

  public static int mtrl_bottom_sheet_slide_out = 0x7f01002f;

  public static int mtrl_card_lowers_interpolator = 0x7f010030;

  public static int shake = 0x7f010031;

  /**
   * This shows the position rule at work: slide_left_in is the 51st name in order, which is
   * position 50, and 50 is 0x32, giving 0x7f010032.
   */
  public static int slide_left_in = 0x7f010032;

  public static int slide_left_out = 0x7f010033;

  public static int slide_right_in = 0x7f010034;

  public static int slide_right_out = 0x7f010035;

  public static int zoom_enter = 0x7f010036;

  /**
   * This is the last field, at position 55 (0x37), which matches the count of 56 entries.
   */
  public static int zoom_exit = 0x7f010037;
}

/*
 * Holds 40 public static int identifiers for animator resources, each reachable by name. The names
 * sort in ascending character order, and the values count up by one from 0x7f020000 along that
 * order. The last field, at zero-based position 39, lands on 0x7f020027. The upper half 0x7f02
 * keeps these apart from the identifiers in the other tables shown here.
 */
package com.renneTo.carlogbook;

/**
 * The fields are static but not final, so they are not constants. A switch cannot use them as case
 * labels, and code anywhere may reassign them, which every later read would see.
 */
public final class R$animator {
  public static int chevron_checked_unchecked = 0x7f020000;

  public static int chevron_unchecked_checked = 0x7f020001;

  public static int design_appbar_state_list_animator = 0x7f020002;

  public static int design_fab_hide_motion_spec = 0x7f020003;

  public static int design_fab_show_motion_spec = 0x7f020004;

  public static int fragment_close_enter = 0x7f020005;

  public static int fragment_close_exit = 0x7f020006;

  public static int fragment_fade_enter = 0x7f020007;

  public static int fragment_fade_exit = 0x7f020008;

  public static int fragment_open_enter = 0x7f020009;

  public static int fragment_open_exit = 0x7f02000a;

  public static int m3_appbar_state_list_animator = 0x7f02000b;

  public static int m3_btn_elevated_btn_state_list_anim = 0x7f02000c;

  public static int m3_btn_state_list_anim = 0x7f02000d;

  public static int m3_card_elevated_state_list_anim = 0x7f02000e;

  public static int m3_card_state_list_anim = 0x7f02000f;

  public static int m3_chip_state_list_anim = 0x7f020010;

  public static int m3_elevated_chip_state_list_anim = 0x7f020011;

  public static int m3_extended_fab_change_size_collapse_motion_spec = 0x7f020012;

  public static int m3_extended_fab_change_size_expand_motion_spec = 0x7f020013;

  public static int m3_extended_fab_hide_motion_spec = 0x7f020014;

  public static int m3_extended_fab_show_motion_spec = 0x7f020015;

  public static int m3_extended_fab_state_list_animator = 0x7f020016;

  public static int m3_fab_state_list_animator = 0x7f020017;

  /**
   * This is position 24, hex 0x18. The two split_button entries after it take 0x19 and 0x1a
   * because their names sort right after this one.
   */
  public static int m3_split_button_chevron_overshoot_interpolator = 0x7f020018;

  public static int m3_split_button_chevron_reverse_rotation = 0x7f020019;

  public static int m3_split_button_chevron_rotation = 0x7f02001a;

  public static int mtrl_btn_state_list_anim = 0x7f02001b;

  public static int mtrl_btn_unelevated_state_list_anim = 0x7f02001c;

  public static int mtrl_card_state_list_anim = 0x7f02001d;

  public static int mtrl_chip_state_list_anim = 0x7f02001e;

  public static int mtrl_extended_fab_change_size_collapse_motion_spec = 0x7f02001f;

  public static int mtrl_extended_fab_change_size_expand_motion_spec = 0x7f020020;

  public static int mtrl_extended_fab_hide_motion_spec = 0x7f020021;

  public static int mtrl_extended_fab_show_motion_spec = 0x7f020022;

  public static int mtrl_extended_fab_state_list_animator = 0x7f020023;

  public static int mtrl_fab_hide_motion_spec = 0x7f020024;

  public static int mtrl_fab_show_motion_spec = 0x7f020025;

  public static int mtrl_fab_transformation_sheet_collapse_spec = 0x7f020026;

  public static int mtrl_fab_transformation_sheet_expand_spec = 0x7f020027;
}

/*
 * Lists the ten xml resource IDs, type byte 0x15, numbered 0 to 9 in name order.
 */
package com.renneTo.carlogbook;

public final class R$xml {
  public static int backup_rules = 0x7f150000;

  public static int data_extraction_rules = 0x7f150001;

  public static int file_paths = 0x7f150002;

  public static int m3_button_group_child_size_change = 0x7f150003;

  public static int m3_split_button_inner_corner_size_state_list = 0x7f150004;

  public static int m3expressive_button_shape_state_list = 0x7f150005;

  public static int m3expressive_connected_buttons_inner_corner_size_state_list = 0x7f150006;

  public static int motion_scene_emoji = 0x7f150007;

  public static int network_security = 0x7f150008;

  /**
   * util_code_provider_paths holds the last entry, 9. A name sorting after it would receive
   * 0x7f15000a.
   */
  public static int util_code_provider_paths = 0x7f150009;
}

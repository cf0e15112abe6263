/*
 * Holds one array identifier, 0x7f030000, which is the first and only entry in the 0x7f03 range.
 */
package com.renneTo.carlogbook;

public final class R$array {
  public static int in_colors_light = 0x7f030000;
}

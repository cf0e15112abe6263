/*
 * Holds the IDs of five mipmap resources, entries 0 to 4 of type byte 0x0f, in name order.
 */
package com.renneTo.carlogbook;

public final class R$mipmap {
  public static int ic_launcher = 0x7f0f0000;

  public static int ic_launcher_background = 0x7f0f0001;

  public static int ic_launcher_foreground = 0x7f0f0002;

  public static int ic_launcher_round = 0x7f0f0003;

  public static int ic_splash = 0x7f0f0004;
}

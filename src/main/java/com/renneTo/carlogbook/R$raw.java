/*
 * Holds two raw resource IDs of type byte 0x11: begin is entry 0, end is entry 1.
 */
package com.renneTo.carlogbook;

public final class R$raw {
  public static int begin = 0x7f110000;

  public static int end = 0x7f110001;
}

/*
 * Holds one plurals resource ID: type byte 0x10, entry 0.
 */
package com.renneTo.carlogbook;

public final class R$plurals {
  public static int mtrl_badge_content_description = 0x7f100000;
}

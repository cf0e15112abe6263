/*
 * Implementers return a unique id string and produce a unique code string.
 */
package com.renneTo.carlogbook.base.model;

public interface Identifiable {
    String getUniqueId();
    String generateUniqueCode();
}

/*
 * Empty interface named as an activity-component module; it contributes no bindings.
 */
package com.renneTo.carlogbook.base;

public interface ActivityBindingModule {
}

/*
 * Empty interface listed among the activity-retained component's modules; adds no bindings.
 */
package com.renneTo.carlogbook.base;

public interface ActivityRetainedBindingModule {
}

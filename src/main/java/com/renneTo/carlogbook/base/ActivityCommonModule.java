/*
 * Empty interface in the activity component's module list; declares no bindings.
 */
package com.renneTo.carlogbook.base;

public interface ActivityCommonModule {
}

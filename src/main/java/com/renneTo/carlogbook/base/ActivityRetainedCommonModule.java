/*
 * Empty interface in the activity-retained module list; declares no members or bindings.
 */
package com.renneTo.carlogbook.base;

public interface ActivityRetainedCommonModule {
}

/*
 * Empty interface forming the fragment component's whole module list.
 */
package com.renneTo.carlogbook.base;

public interface FragmentCommonModule {
}

/*
 * Declares a filter that decides separately whether a FilterItem passes and whether a Class
 * passes.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

public interface TypeFilter {
    boolean test(FilterItem item);

    boolean testClass(Class<?> cls);
}

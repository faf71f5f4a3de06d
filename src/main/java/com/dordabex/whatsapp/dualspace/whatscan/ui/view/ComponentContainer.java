package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import java.util.Set;

/** Where components are looked up: one by its class, or all registered under a key. */
public interface ComponentContainer {
    <T> T get(Class<T> type);

    <T> Set<T> setOf(ComponentKey<T> key);
}

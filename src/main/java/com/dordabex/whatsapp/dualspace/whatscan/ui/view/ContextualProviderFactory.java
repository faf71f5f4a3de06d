/*
 * Supplies a new DataCollectionStorage on each get() call. It is built from the held context, the
 * app core's persistence key and the EventPublisher looked up in the core's components, and no
 * instance is cached between calls.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import android.content.Context;

public final class ContextualProviderFactory implements ValueProvider {
    public final FirebaseAppCore component;
    public final Context context;

    @Override
    public final Object get() {
        return new DataCollectionStorage(context, component.getPersistenceKey(), component.components.get(EventPublisher.class));
    }

    public ContextualProviderFactory(FirebaseAppCore appCore, Context context) {
        super();
        this.component = appCore;
        this.context = context;
    }
}

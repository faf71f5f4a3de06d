/*
 * Holds the context, the preference key and the event publisher for one app instance's
 * data-collection setting. All three are final and set only in the constructor.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import android.content.Context;

/** Where an app instance keeps its data-collection setting; changes are published through publisher. */
public class DataCollectionStorage {
    public final Context context;
    public final String persistenceKey;
    public final EventPublisher publisher;

    public DataCollectionStorage(Context context, String persistenceKey, EventPublisher publisher) {
        this.context = context;
        this.persistenceKey = persistenceKey;
        this.publisher = publisher;
    }
}

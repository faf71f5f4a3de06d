/*
 * client and name are final and set only by the constructor, so a request keeps the same client
 * and name for its lifetime.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

/** A request under a name, sent through client; T is its result. */
public abstract class NamedRequest<T> {
    public final RequestClient client;
    public final String name;

    public NamedRequest(RequestClient client, String name) {
        this.client = client;
        this.name = name;
    }
}

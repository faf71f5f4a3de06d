/*
 * Removes a child view by the id carried in an incoming message, for one of two hosts: an ad
 * container through onMessage(AdMessage), or a native view container through
 * onMessage(BridgeMessage). Each constructor sets one host and leaves the other null, so only the
 * matching onMessage can run without a null dereference. Both paths take the entries out of the id
 * maps and report a failure with the message type and id when one is missing. Otherwise they
 * remove the view.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import android.view.View;
import android.widget.TextView;

import java.util.Objects;

public class ViewRemovalListener implements MessageObserver, BridgeListener {
    public final AdContainerView container;
    public final NativeViewContainer host;

    public ViewRemovalListener(AdContainerView container) {
        this.container = container;
        this.host = null;
    }

    public ViewRemovalListener(NativeViewContainer host) {
        this.container = null;
        this.host = host;
    }

    @Override
    public void onMessage(final AdMessage event) {
        // Messages the container does not handle are ignored without a failure report.
        if (this.container.handles(event)) {
            // The map updates and view removal run inside a Runnable handed to
            // ThreadUtils.runOnMain; only the handles check runs on the caller's thread.
            ThreadUtils.runOnMain(new Runnable() {
                @Override
                public void run() {
                    AdContainerView container = ViewRemovalListener.this.container;
                    Objects.requireNonNull(container);
                    int viewId = JsonHelper.Values.getInt(event.payload, "id");
                    AdColonyController manager = AdColonyRuntime.controller();
                    // Both maps are emptied for this id before the null check. When only one of
                    // them knows the id, that entry is still dropped and a failure is still sent.
                    View view = container.views.remove(Integer.valueOf(viewId));
                    ContainerChild child = container.children.remove(Integer.valueOf(viewId));
                    // report a failure when the id is not known to the container
                    if (child == null || view == null) {
                        manager.messenger().sendFailure(event.type, "" + viewId);
                        return;
                    }
                    // Web children are also released from the controller's web-view registry
                    // before being removed from the container.
                    if (child instanceof WebContainerChild) {
                        manager.webViewRegistry().release((WebContainerChild) child);
                    }
                    container.removeView(child);
                }
            });
        }
    }

    @Override
    public void onMessage(BridgeMessage changeEvent) {
        if (this.host.ownsMessage(changeEvent)) {
            NativeViewContainer host = this.host;
            int id = JsonHelper.Values.getInt(changeEvent.payload, "id");
            // As in the ad path, the view entry is removed before the check, so it is gone even
            // when the text view lookup fails.
            View view = host.views.remove(Integer.valueOf(id));
            // The flag picks which text-view map to remove from; an id without a flag counts as
            // not flagged.
            TextView textView = Boolean.TRUE.equals(host.flaggedTextIds.remove(Integer.valueOf(id))) ? host.flaggedTextViews.remove(Integer.valueOf(id)) : host.textViews.remove(Integer.valueOf(id));
            if (view == null || textView == null) {
                AdColonyRuntime.controller().messenger().sendFailure(changeEvent.type, "" + id);
                return;
            }
            // Only the text view is detached from the host; the entry taken from views is just
            // dropped from the map.
            host.removeView(textView);
        }
    }
}

package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import android.view.View;

import java.util.Objects;

public class ViewRemovalListener implements MessageObserver {
    public final AdContainerView container;

    public ViewRemovalListener(AdContainerView container) {
        this.container = container;
    }

    @Override
    public void onMessage(final AdMessage event) {
        if (this.container.handles(event)) {
            // The handles check runs on the calling thread, and the removal itself is posted to
            // the main thread.
            ThreadUtils.runOnMain(new Runnable() {
                @Override
                public void run() {
                    AdContainerView container = ViewRemovalListener.this.container;
                    AdMessage capturedEvent = event;
                    Objects.requireNonNull(container);
                    int viewId = AppUtils.Helpers.getInt(capturedEvent.payload, "id");
                    AdColonyController manager = AdColonyRuntime.controller();
                    // Both maps are cleared before the check, so an id present in only one is
                    // still removed from it.
                    View view = container.views.remove(Integer.valueOf(viewId));
                    ContainerChild child = container.children.remove(Integer.valueOf(viewId));
                    // report a failure when the id is not known to the container
                    if (child == null || view == null) {
                        manager.messenger().sendFailure(capturedEvent.type, "" + viewId);
                        return;
                    }
                    if (child instanceof WebContainerChild) {
                        // Web children are released from the registry before the view is detached.
                        manager.webViewRegistry().release((WebContainerChild) child);
                    }
                    container.removeView(child);
                }
            });
        }
    }
}

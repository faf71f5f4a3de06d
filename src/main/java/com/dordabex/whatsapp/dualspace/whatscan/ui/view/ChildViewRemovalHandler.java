/*
 * Handles one kind of bridge message for one ContainerLayout. It reads an id from the payload,
 * drops that id from both of the container's maps and detaches the matching ChildLayout. When
 * either map lacked the id, the message type and the id go to the SDK reporter instead.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import android.view.View;

/**
 * Removes a child view from the container when a matching bridge message arrives.
 */
public class ChildViewRemovalHandler implements MessageHandler {
    public final ContainerLayout viewContainer;

    public ChildViewRemovalHandler(ContainerLayout adContainerLayout) {
        this.viewContainer = adContainerLayout;
    }

    @Override
    public void handle(BridgeMessage viewRemovalEvent) {

        // Only handle messages addressed to this container
        if (this.viewContainer.accepts(viewRemovalEvent)) {
            ContainerLayout adContainerLayout = this.viewContainer;

            // The payload's id is the key of both maps; it is boxed to Integer to match them.
            int eventId = JsonHelper.Values.getInt(viewRemovalEvent.payload, "id");
            String type = viewRemovalEvent.type;

            // The id is taken out of both maps before the check, so an id found in only one map is
            // still dropped from it and also reported.
            View childView = adContainerLayout.childViews.remove(Integer.valueOf(eventId));
            ChildLayout childLayout = adContainerLayout.childLayouts.remove(Integer.valueOf(eventId));

            if (childView != null && childLayout != null) {
                // Only the ChildLayout is detached here; the removed View is only dropped from its
                // map.
                adContainerLayout.removeView(childLayout);
            } else {
                // Report removal of a view that is not present
                SdkController.getInstance().getReporter().report(type, eventId + "");
            }
        }
    }
}

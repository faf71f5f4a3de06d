package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import android.view.View;
import android.widget.TextView;

public class ViewRemovalListener implements BridgeListener {
    public final NativeViewContainer host;

    public ViewRemovalListener(NativeViewContainer host) {
        this.host = host;
    }

    @Override
    public void onMessage(BridgeMessage changeEvent) {
        // Messages owned by other hosts are ignored.
        if (this.host.ownsMessage(changeEvent)) {
            NativeViewContainer host = this.host;
            int id = JsonUtil.Values.getInt(changeEvent.payload, "id");
            View view = host.views.remove(Integer.valueOf(id));
            // The id must have an entry in flaggedTextIds, because the removed flag is unboxed.
            // The flag picks which text-view map to remove from.
            TextView textView = host.flaggedTextIds.remove(Integer.valueOf(id)).booleanValue() ? host.flaggedTextViews.remove(Integer.valueOf(id)) : host.textViews.remove(Integer.valueOf(id));
            // If either map lacked the id, the failure is reported with the id as text. By then
            // the other map's entry is already removed.
            if (view == null || textView == null) {
                BridgeController.getInstance().messenger().sendFailure(changeEvent.type, "" + id);
                return;
            }
            host.removeView(textView);
        }
    }
}

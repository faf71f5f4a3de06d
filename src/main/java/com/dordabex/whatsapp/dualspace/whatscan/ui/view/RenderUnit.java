package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

/** A renderer; its StateListener hears when it goes idle and when it needs to run again. */
public interface RenderUnit {
    interface StateListener {
        void onIdle();

        void onWakeup();
    }
}

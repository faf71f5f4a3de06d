package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

/** Makes the renderers of a player. */
public interface RenderersFactory {
}

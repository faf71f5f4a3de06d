/*
 * Mutable holder of a label, null until set, and a string map of extras that starts empty;
 * GmaSignalProvider passes it along with each signal request.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import java.util.HashMap;
import java.util.Map;

public class SignalRequestExtras {
    public String label;

    public Map<String, String> extras;

    public SignalRequestExtras() {
        this.extras = new HashMap<>();
        this.label = null;
    }
}

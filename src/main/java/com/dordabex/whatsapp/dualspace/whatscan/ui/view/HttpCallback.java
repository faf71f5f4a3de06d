/*
 * Callback for an HttpCall: onResponse may itself throw IOException, while onFailure receives one.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import java.io.IOException;

public interface HttpCallback {
    void onResponse(HttpCall call, HttpResponse response) throws IOException;

    void onFailure(HttpCall call, IOException e);
}

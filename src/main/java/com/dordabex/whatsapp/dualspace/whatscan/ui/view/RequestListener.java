package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import java.io.IOException;

public interface RequestListener {
    void onSuccess(UrlRequest request, NetResponse response);

    void onFailure(UrlRequest request, IOException e);
}

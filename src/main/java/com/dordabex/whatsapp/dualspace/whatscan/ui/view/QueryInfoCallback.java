package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import com.google.android.gms.ads.query.QueryInfo;
import com.google.android.gms.ads.query.QueryInfoGenerationCallback;

/** Passes the outcome of a query for placementId on to callback. */
public class QueryInfoCallback extends QueryInfoGenerationCallback {
    public final String placementId;
    public final SignalResultCallback<QueryInfo> callback;

    public QueryInfoCallback(String placementId, SignalResultCallback<QueryInfo> callback) {
        this.placementId = placementId;
        this.callback = callback;
    }

    @Override
    public void onSuccess(QueryInfo queryInfo) {
        callback.onSuccess(placementId, queryInfo);
    }

    @Override
    public void onFailure(String errorMessage) {
        callback.onFailure(errorMessage);
    }
}

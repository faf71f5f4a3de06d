// Stand-in for AdMob's QueryInfoGenerationCallback (com.google.android.gms.ads.query): the result of
// QueryInfo.generate; both hooks do nothing unless overridden.
package com.google.android.gms.ads.query;

public abstract class QueryInfoGenerationCallback {

    public void onSuccess(QueryInfo queryInfo) {
    }

    public void onFailure(String errorMessage) {
    }
}

// Stand-in for Pangle's handler y (com.bytedance.sdk.component.utils): a Handler that passes each message to a
// callback held weakly in the field a (so the handler does not keep its owner alive).
package com.bytedance.sdk.component.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

public class y extends Handler {

    public WeakReference<a_2> a;

    public y(Looper looper, a_2 callback) {
        super(looper);
        if (callback != null) a = new WeakReference<>(callback);
    }

    @Override
    public void handleMessage(Message msg) {
        a_2 callback = a == null ? null : a.get();
        if (callback != null) callback.a(msg);
    }

    public interface a_2 {
        void a(Message msg);
    }
}

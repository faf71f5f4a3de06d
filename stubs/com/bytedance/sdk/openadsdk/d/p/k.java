// Stand-in for Pangle's monitor settings k (com.bytedance.sdk.openadsdk.d.p): what the host gives the monitor:
// a() and b() the executors to run on (either may be null), d() the context to start it with, e() whether
// uploads are on.
package com.bytedance.sdk.openadsdk.d.p;

import android.content.Context;

import java.util.concurrent.Executor;

public interface k {

    Executor a();

    Executor b();

    Context d();

    boolean e();
}

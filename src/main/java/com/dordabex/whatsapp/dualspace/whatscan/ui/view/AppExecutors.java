/*
 * A single thread serves every task, so ad work submitted here runs one task at a time, in submit
 * order.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** The background thread ad work runs on. */
public final class AppExecutors {
    public static final Executor background = Executors.newSingleThreadExecutor();
}

/*
 * Holds the values an acknowledge call needs and declares the service interface through which that
 * call is made.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;

/**
 * The billing connection an acknowledge request goes through: the app context, the client's
 * library version and the bound billing service (null while not connected).
 */
public class PlayBillingClient {
    public Context context;
    public String clientVersion;
    public BillingService service;

    /** The remote billing service; zzd acknowledges a purchase token and returns the reply bundle. */
    public interface BillingService {
        /**
         * The version, package name and purchase token go to the remote service; like any binder
         * call it can throw RemoteException when the service process is gone.
         */
        Bundle zzd(int apiVersion, String packageName, String purchaseToken, Bundle extras) throws RemoteException;
    }
}

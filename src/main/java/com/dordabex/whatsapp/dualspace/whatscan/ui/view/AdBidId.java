/*
 * Describes one ad slot and its load lifecycle. setStatus stamps the load time when the status
 * becomes loaded, and isExpired measures age from that stamp.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

/**
 * One ad slot: up to three unit ids (tried in order, the later ones as fallbacks) and the state
 * of its load. status: -1 reset, 0 loading, 1 loaded, 2 failed.
 */
public class AdBidId {
    public String firstUnitId;
    public String secondUnitId;
    public String thirdUnitId;
    public int status = -1;
    /** How long a loaded ad may be shown; the loaders set it. */
    public long expiryMillis = 3540000L;
    public long loadedAt = 0L;

    public AdBidId(String firstUnitId, String secondUnitId, String thirdUnitId) {
        this.firstUnitId = firstUnitId;
        this.secondUnitId = secondUnitId;
        this.thirdUnitId = thirdUnitId;
    }

    public void setStatus(int status) {
        this.status = status;
        // Only the loaded status stamps loadedAt. Other statuses leave the old stamp, which
        // isExpired ignores because it checks the status first.
        if (status == 1) loadedAt = System.currentTimeMillis();
    }

    /** A loaded ad older than expiryMillis may no longer be shown. */
    public boolean isExpired() {
        // Strictly greater. An ad checked exactly 3,540,000 ms after loading is still valid, and
        // one checked 1 ms later is expired.
        return status == 1 && System.currentTimeMillis() - loadedAt > expiryMillis;
    }

    public String getFirstUnitId() {
        return firstUnitId;
    }

    public String getSecondUnitId() {
        return secondUnitId;
    }

    public String getThirdUnitId() {
        return thirdUnitId;
    }
}

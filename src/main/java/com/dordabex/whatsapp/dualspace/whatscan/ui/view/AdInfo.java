/*
 * Immutable description of one promotion: three resource ids, two texts and a target package name,
 * all set once in the constructor.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

/**
 * A house promotion: its pictures, texts and the package it advertises.
 */
public final class AdInfo {
    public final int smallIconRes;
    public final int bigIconRes;
    public final int bigPictureRes;
    public final String headline;
    public final String describe;
    /**
     * Stored as given; nothing here checks that the package exists or is installed.
     */
    public final String packageName;

    public AdInfo(int smallIconRes, int bigIconRes, int bigPictureRes, String headline, String describe, String packageName) {
        this.smallIconRes = smallIconRes;
        this.bigIconRes = bigIconRes;
        this.bigPictureRes = bigPictureRes;
        this.headline = headline;
        this.describe = describe;
        this.packageName = packageName;
    }
}

package com.google.android.gms.internal.base;

import android.graphics.drawable.Drawable;

import unnamed.BaseCache;

/**
 * Drawable cache keyed by any object; all sizing comes from the single value handed to BaseCache.
 */
public final class zaj extends BaseCache<Object, Drawable> {
    public zaj() {
        super(10);
    }
}

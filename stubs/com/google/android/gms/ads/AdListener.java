package com.google.android.gms.ads;

/** Stand-in for AdMob's ad listener (play-services-ads is not served here). */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }
}

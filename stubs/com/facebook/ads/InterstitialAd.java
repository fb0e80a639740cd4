package com.facebook.ads;

import android.content.Context;

/**
 * Stand-in for Audience Network's interstitial (its served SDK cannot load on the JVM): a load
 * fills at once; showing tells the listener it was displayed and then dismissed.
 */
public class InterstitialAd implements Ad {
    private InterstitialAdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        loaded = true;
        if (listener != null) {
            listener.onAdLoaded(this);
        }
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    /**
     * Both callbacks fire inside show, whereas the SDK reports dismissal only once the user closes
     * the ad.
     */
    public void show() {
        if (loaded) {
            loaded = false;
            if (listener != null) {
                listener.onInterstitialDisplayed(this);
                listener.onInterstitialDismissed(this);
            }
        }
    }
}

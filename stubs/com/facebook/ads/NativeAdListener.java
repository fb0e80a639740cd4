package com.facebook.ads;

/** Stand-in for Audience Network's native ad listener (its served SDK cannot load on the JVM). */
public interface NativeAdListener {
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);

    void onMediaDownloaded(Ad ad);
}

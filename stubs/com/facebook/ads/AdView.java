package com.facebook.ads;

import android.content.Context;
import android.widget.TextView;

/**
 * Stand-in for Audience Network's banner (its served SDK cannot load on the JVM): a plain view
 * that shows the word "Ad" once loaded.
 */
public class AdView extends TextView implements Ad {
    /**
     * Ignores the placement and size arguments.
     */
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public void loadAd() {
        setText("Ad");
    }
}

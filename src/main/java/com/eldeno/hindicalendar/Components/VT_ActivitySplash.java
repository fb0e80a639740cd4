/*
 * Shows a full-screen splash layout and starts interstitial ad loads through two helpers. After a
 * fixed delay it hands off to the start screen through the ad manager.
 */
package com.eldeno.hindicalendar.Components;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.eldeno.hindicalendar.R;

import unnamed.AdsManager;
import unnamed.InterstitialAdHelper;

public class VT_ActivitySplash extends AppCompatActivity {

    /**
     * Delay before leaving the splash, in milliseconds (3000 = 3 s).
     */
    private static int splashDelay = 3000;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        InterstitialAdHelper.loadAd(this);
        AdsManager.loadInterstitialAd(this);


        // The no-argument Handler posts to this thread's looper, which is the main thread during
        // onCreate, so the launch runs on the UI thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                AdsManager.startActivityWithAd(new Intent(VT_ActivitySplash.this, VT_StartActivity.class), VT_ActivitySplash.this, true, true);
            }
        }, splashDelay);

    }

}

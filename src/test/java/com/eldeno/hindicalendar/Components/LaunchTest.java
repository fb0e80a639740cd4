/*
 * Checks the app's launch path: it resolves the single activity declared for the launcher intent,
 * starts VT_ActivitySplash with that intent, and steps Robolectric's paused main-looper clock up
 * to the 3-second boundary. The splash is expected to have loaded the static
 * AdsManager.interstitialAd during onCreate. The next screen must be VT_StartActivity, carrying
 * the isaddshow extra, and the splash must be finishing.
 */
package com.eldeno.hindicalendar.Components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.eldeno.hindicalendar.R;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import unnamed.AdsManager;

/** The launcher intent starts the splash, which moves on to the start screen after 3 s. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void launcherStartsSplashThenStartScreen() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        // The query is limited to the app's own package, and exactly one activity must answer the
        // launcher intent.
        List<ResolveInfo> found = context.getPackageManager().queryIntentActivities(launcher, 0);
        assertEquals(1, found.size());
        // The resolved class name becomes the component, so the intent matches what a launcher
        // would send.
        launcher.setComponent(new ComponentName(context, found.get(0).activityInfo.name));

        // Created only, so that the clock stands where onCreate posted the 3 s delay.
        Activity splash = Robolectric.buildActivity(VT_ActivitySplash.class, launcher).create().get();
        assertNotNull(splash.findViewById(R.id.splash_title));
        assertTrue(AdsManager.interstitialAd.isAdLoaded());

        // At 2999 ms the 3 s delay has not yet elapsed, so no activity may have started.
        ShadowLooper.idleMainLooper(2999, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(splash).getNextStartedActivity());

        // One more millisecond reaches 3000 ms, and the posted start runs.
        ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(VT_StartActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.hasExtra("isaddshow"));
        // The splash finishes itself, so back from the start screen does not return to it.
        assertTrue(splash.isFinishing());
    }
}

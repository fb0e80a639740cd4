/*
 * Tests for VT_StartActivity: the start button, the overflow menu's rate and share intents, the
 * startup permission request, double back to exit, and the banner and native ad views. Each check
 * builds a fresh activity through start(), because permissions are requested during startup. Menu
 * items are driven through the popup's listener, and results are read back from the shadow's queue
 * of started intents. The back tests step the main-looper clock to either side of a one-second
 * window.
 */
package com.eldeno.hindicalendar.Components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest.permission;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.eldeno.hindicalendar.R;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.AdView;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

/** The start screen, its menu, permissions and double back to exit; its ads. */
@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    /**
     * A new activity on every call; the permission test relies on this, since each build runs the
     * startup permission check again.
     */
    private VT_StartActivity start() {
        return Robolectric.buildActivity(VT_StartActivity.class).setup().get();
    }

    /**
     * Opens the popup from more_ic, calls its item listener directly for the chosen item, and
     * returns the intent that the item started.
     */
    private Intent clickMenuItem(VT_StartActivity activity, int itemId) {
        activity.findViewById(R.id.more_ic).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(itemId));
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void startLeadsToMainMenuAndMenuItemsToTheirIntents() {
        VT_StartActivity activity = start();

        activity.findViewById(R.id.start_1).performClick();
        Intent main = shadowOf(activity).getNextStartedActivity();
        assertEquals(VT_MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(main.hasExtra("isaddshow"));

        Intent rate = clickMenuItem(activity, R.id.rate);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // Rate opens the app's store page by ACTION_VIEW on the plain store URL.
        assertEquals("http://play.google.com/store/apps/details?id=com.eldeno.hindicalendar", rate.getDataString());

        // Share is wrapped in a chooser; the real ACTION_SEND intent sits in the chooser's
        // EXTRA_INTENT.
        Intent chooser = clickMenuItem(activity, R.id.share);
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("com.eldeno.hindicalendar"));
    }

    @Test
    public void asksOnlyForMissingPermissions() {
        // Only read access is granted, so the request must name the other three permissions in
        // this order, with request code 1.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permission.READ_EXTERNAL_STORAGE);
        ShadowActivity.PermissionsRequest request = shadowOf(start()).getLastRequestedPermission();
        assertEquals(1, request.requestCode);
        assertEquals(Arrays.asList(permission.WRITE_EXTERNAL_STORAGE, permission.ACCESS_COARSE_LOCATION, permission.ACCESS_FINE_LOCATION),
                Arrays.asList(request.requestedPermissions));

        // With every permission granted, a fresh start must request nothing, so no request is
        // recorded.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permission.WRITE_EXTERNAL_STORAGE,
                permission.ACCESS_COARSE_LOCATION, permission.ACCESS_FINE_LOCATION);
        assertNull(shadowOf(start()).getLastRequestedPermission());
    }

    @Test
    public void secondBackWithinOneSecondExits() {
        VT_StartActivity activity = start();

        // The first back press only warns with a toast.
        activity.onBackPressed();
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
        // 999 ms is still inside the one-second window, so this second press exits.
        ShadowLooper.idleMainLooper(999, TimeUnit.MILLISECONDS);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        Intent home = shadowOf(activity).getNextStartedActivity();
        // Exiting also starts the home screen intent.
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
    }

    @Test
    public void backAfterOneSecondOnlyWarnsAgain() {
        VT_StartActivity activity = start();

        activity.onBackPressed();
        // At exactly 1000 ms the window has closed, so the next press counts as a first press
        // again.
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        // Clearing the toasts makes the check below see a new warning, not the one from the first
        // press.
        ShadowToast.reset();
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bannerAndNativeAdAreFilledIn() {
        VT_StartActivity activity = start();

        // The banner's AdView is added as the first child of its container.
        assertTrue(((ViewGroup) activity.findViewById(R.id.fbbanner_start)).getChildAt(0) instanceof AdView);
        // The native ad's title, body, sponsored label and call to action are copied into these
        // text views, and its AdOptionsView into the choices container.
        assertEquals("Advertiser", ((TextView) activity.findViewById(R.id.native_ad_title)).getText().toString());
        assertEquals("Ad text", ((TextView) activity.findViewById(R.id.native_ad_body)).getText().toString());
        assertEquals("Sponsored", ((TextView) activity.findViewById(R.id.native_ad_sponsored_label)).getText().toString());
        assertEquals("Learn more", ((TextView) activity.findViewById(R.id.native_ad_call_to_action)).getText().toString());
        assertTrue(((ViewGroup) activity.findViewById(R.id.ad_choices_containerbox)).getChildAt(0) instanceof AdOptionsView);
    }
}

/*
 * Covers the main menu's four buttons and the remove-ads purchase check that runs when the menu
 * resumes. Tests share static state through AppPrefs and my, so each test begins with
 * TestState.reset(). adRowsInFestivalList opens the menu first, so its onResume runs, then builds
 * the festival list and counts its ad rows. That count shows whether the purchase recorded in
 * AppPrefs reached the list.
 */
package com.eldeno.hindicalendar.Components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.eldeno.hindicalendar.MainFeatures.Calendar.VT_CalendarActivity;
import com.eldeno.hindicalendar.MainFeatures.Festival.VT_FestivalActivity;
import com.eldeno.hindicalendar.MainFeatures.Holiday.VT_HolidayActivity;
import com.eldeno.hindicalendar.MainFeatures.ShubMuhuruth.VT_ShubActivity;
import com.eldeno.hindicalendar.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.AppPrefs;
import unnamed.TestState;
import unnamed.my;

/** The main menu; the remove-ads purchase check on resume. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() throws Exception {
        TestState.reset();
    }

    @Test
    public void eachButtonStartsItsScreenWithTheExtra() {
        VT_MainActivity activity = Robolectric.buildActivity(VT_MainActivity.class).setup().get();
        // The two arrays are parallel: index i pairs a button with the screen it must open, so
        // both must stay the same length and order.
        int[] buttons = {R.id.main_btnCalendar, R.id.main_btnFestival, R.id.main_btnHoliday, R.id.main_btnShub};
        Class<?>[] screens = {VT_CalendarActivity.class, VT_FestivalActivity.class, VT_HolidayActivity.class, VT_ShubActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            activity.findViewById(buttons[i]).performClick();
            // getNextStartedActivity removes the intent it returns, so each pass sees only the
            // intent its own click started.
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
            assertTrue(started.hasExtra("isaddshow"));
        }
    }

    /** Opens the main menu, whose onResume runs the purchase check, then the festival list. */
    private int adRowsInFestivalList() {
        Robolectric.buildActivity(VT_MainActivity.class).setup();
        VT_FestivalActivity festivals = Robolectric.buildActivity(VT_FestivalActivity.class).setup().get();
        RecyclerView.Adapter<?> adapter = ((RecyclerView) festivals.findViewById(R.id.rv_festival)).getAdapter();
        int ads = 0;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Entry rows have view type 0 and ad rows type 1, so the sum is the ad count; types
            // 0,0,0,1,0,0,0,1,0 give 2.
            ads += adapter.getItemViewType(i);
        }
        return ads;
    }

    @Test
    public void unpaidRecordsNothingAndKeepsAdRows() {
        // While unpaid, January's festival list keeps its two ad rows.
        assertEquals(2, adRowsInFestivalList());
        assertFalse(AppPrefs.getInstance(null).getPurchaseItems().contains("ads.remove"));
    }

    @Test
    public void ownedRemoveAdsIsRecordedAndDropsAdRows() {
        // Owning ads.remove before the menu resumes should record the purchase, mark the ad
        // purchase type as buy, and leave the festival list with no ad rows.
        my.setOwnedForTest("ads.remove");
        assertEquals(0, adRowsInFestivalList());
        assertTrue(AppPrefs.getInstance(null).getPurchaseItems().contains("ads.remove"));
        assertEquals("buy", AppPrefs.getInstance(null).getAdPurchaseType());
    }
}

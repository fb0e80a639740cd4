/*
 * Tests the festival list for one month. The title, each row's day, weekday, name and formatted
 * date are checked against the asset's January and December entries. While ads are not removed, an
 * ad row is inserted after every third entry; once ads.remove is recorded in AppPrefs, a reload
 * drops those rows. The file also checks that CalendarUtils returns null node lists below API 19
 * and that parseDate keeps the written hour.
 */
package com.eldeno.hindicalendar.MainFeatures.Festival;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Build;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldeno.hindicalendar.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import unnamed.AppPrefs;
import unnamed.CalendarUtils;
import unnamed.TestState;

/** A month of festivals, with an ad row after every third entry while unpaid. */
@RunWith(RobolectricTestRunner.class)
public class FestivalActivityTest {
    private VT_FestivalActivity activity;

    @Before
    public void setUp() throws Exception {
        // Shared static state is cleared before the activity is built, because the activity reads
        // purchases while it loads its list.
        TestState.reset();
        activity = Robolectric.buildActivity(VT_FestivalActivity.class).setup().get();
    }

    private String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private String title() {
        return ((TextView) activity.findViewById(R.id.festival_labTitle)).getText().toString();
    }

    private List<Integer> rowTypes() {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) activity.findViewById(R.id.rv_festival)).getAdapter();
        List<Integer> types = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            types.add(adapter.getItemViewType(i));
        }
        return types;
    }

    @Test
    public void listsJanuaryAsTheAssetHoldsIt() {
        assertEquals("January 2020", title());
        assertEquals("Paush Putrada Ekadashi", activity.festivals.get(0).get("name"));
        assertEquals("Vasant Panchami", activity.festivals.get(activity.festivals.size() - 1).get("name"));

        // A view holder exists for position 0 only because setup() has already laid out the list.
        View first = ((RecyclerView) activity.findViewById(R.id.rv_festival)).findViewHolderForAdapterPosition(0).itemView;
        assertEquals("6", text(first, R.id.tv_day));
        assertEquals("MON", text(first, R.id.tv_week));
        assertEquals("Paush Putrada Ekadashi", text(first, R.id.tv_festival));
        assertEquals("January 06, 2020", text(first, R.id.tv_date));
    }

    @Test
    public void prevAndNextWrapAndReload() {
        // Prev from January wraps to December 2020 and reloads the list; next from there returns
        // to January.
        activity.findViewById(R.id.festival_btnPrev).performClick();
        assertEquals("December 2020", title());
        assertEquals("Utpanna Ekadashi", activity.festivals.get(0).get("name"));
        activity.findViewById(R.id.festival_btnNext).performClick();
        assertEquals("January 2020", title());
        assertEquals("Paush Putrada Ekadashi", activity.festivals.get(0).get("name"));
    }

    @Test
    public void adRowFollowsEveryThirdEntryUntilAdsAreRemoved() {
        // January has seven entries; ad rows after the 3rd and 6th give 7 + 2 = 9 rows.
        assertEquals(List.of(0, 0, 0, 1, 0, 0, 0, 1, 0), rowTypes());

        // Recording the purchase does not rebuild the list on its own; next then prev reloads
        // January without ad rows.
        AppPrefs.getInstance(activity).addPurchaseItem("ads.remove");
        activity.findViewById(R.id.festival_btnNext).performClick();
        activity.findViewById(R.id.festival_btnPrev).performClick();
        assertEquals(List.of(0, 0, 0, 0, 0, 0, 0), rowTypes());
    }

    @Test
    public void assetTextUnreadableBelowApi19GivesNoNodeLists() {
        int sdk = Build.VERSION.SDK_INT;
        // The SDK level is lowered by reflection and restored in finally, so later tests see the
        // real value even if an assertion fails.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 18);
        try {
            assertNull(CalendarUtils.getFestivalNodes(activity));
            assertNull(CalendarUtils.getHolidayNodes(activity));
            assertNull(CalendarUtils.getShubNodes(activity));
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    @Test
    public void parseDateKeepsNoonAtNoon() {
        Calendar noon = Calendar.getInstance();
        // The trailing Z marks UTC, yet the hour read in the default zone must still be 12, as
        // written.
        noon.setTime(CalendarUtils.parseDate("2020-01-26T12:30:00Z"));
        assertEquals(12, noon.get(Calendar.HOUR_OF_DAY));
    }
}

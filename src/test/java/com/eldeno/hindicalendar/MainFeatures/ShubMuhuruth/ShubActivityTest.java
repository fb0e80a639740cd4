/*
 * Tests the auspicious-dates screen, where chips pick a kind (Marriage first, Griha Pravesh
 * second) and the list shows that kind's dates for the current month. Each row shows the day,
 * weekday, date, time span, nakshatra and thithi. A month with no dates hides the list behind the
 * lyshub empty view, and the screen is rebuilt in a zone west of UTC to check that dates keep
 * their day.
 */
package com.eldeno.hindicalendar.MainFeatures.ShubMuhuruth;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.eldeno.hindicalendar.R;

import java.util.TimeZone;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.TestState;

/** Auspicious dates of a month for the kind chosen among the chips. */
@RunWith(RobolectricTestRunner.class)
public class ShubActivityTest {
    private VT_ShubActivity activity;

    @Before
    public void setUp() throws Exception {
        TestState.reset();
        activity = Robolectric.buildActivity(VT_ShubActivity.class).setup().get();
    }

    private String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Each click moves one month forward, so the number of clicks sets the month: six from January
     * reaches July.
     */
    private void clickNext(int times) {
        for (int i = 0; i < times; i++) {
            activity.findViewById(R.id.shub_btnNext).performClick();
        }
    }

    @Test
    public void listsJanuaryMarriageDatesWithTheirDetails() {
        // Marriage is the first chip and the kind selected on opening.
        assertEquals("Marriage", text(activity.selectorList.findViewHolderForAdapterPosition(0).itemView, R.id.options));
        assertEquals("January 2020", text(activity.getWindow().getDecorView(), R.id.shub_labTitle));

        View row = activity.shubList.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("15", text(row, R.id.tv_day));
        assertEquals("WED", text(row, R.id.tv_week));
        assertEquals("January 15, 2020", text(row, R.id.tv_date));
        assertEquals("07:15 AM to 12:05 PM", text(row, R.id.tv_time));
        assertEquals("Uttara Phalguni", text(row, R.id.tv_nakshatra));
        assertEquals("Panchami", text(row, R.id.tv_thithi));
    }

    @Test
    public void monthWithoutDatesShowsTheEmptyView() {
        // July 2020 has no Marriage dates, so the list is hidden and the empty view is shown.
        clickNext(6);
        assertEquals("July 2020", text(activity.getWindow().getDecorView(), R.id.shub_labTitle));
        assertEquals(View.GONE, activity.shubList.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.lyshub).getVisibility());
    }

    @Test
    public void tappingAnotherChipReloadsTheList() {
        activity.selectorList.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("Griha Pravesh", activity.selectedType);
        // The list holds the raw asset date string; Griha Pravesh's first January entry is
        // midnight UTC on the 2nd.
        assertEquals("2020-01-02T00:00:00Z", activity.monthEvents.get(0).get("date"));
    }

    @Test
    public void westOfUtcTheDatesKeepTheirDay() {
        TimeZone zone = TimeZone.getDefault();
        // A midnight-UTC date shown in New York time would fall on the previous evening; the row
        // must still read the 15th.
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
        try {
            activity = Robolectric.buildActivity(VT_ShubActivity.class).setup().get();
            View row = activity.shubList.findViewHolderForAdapterPosition(0).itemView;
            assertEquals("15", text(row, R.id.tv_day));
            assertEquals("January 15, 2020", text(row, R.id.tv_date));
        } finally {
            // The default zone is global to the JVM, so it is restored even when an assertion
            // fails.
            TimeZone.setDefault(zone);
        }
    }
}

/*
 * Tests the holiday screen, where a row of chips picks an option (National, Maharashtra) and the
 * list shows that option's holidays for the current month. The selected chip's text turns white
 * and the others take 0xFF6A1B9A. An empty month hides the list and shows the lyholiday view
 * instead. The last test rebuilds the screen in a zone west of UTC to check that titles and dates
 * keep their calendar day.
 */
package com.eldeno.hindicalendar.MainFeatures.Holiday;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldeno.hindicalendar.R;

import java.util.TimeZone;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import unnamed.TestState;

/** Holidays of a month for the option chosen among the chips. */
@RunWith(RobolectricTestRunner.class)
public class HolidayActivityTest {
    private VT_HolidayActivity activity;

    @Before
    public void setUp() throws Exception {
        TestState.reset();
        activity = Robolectric.buildActivity(VT_HolidayActivity.class).setup().get();
    }

    private View chip(int position) {
        // Works only for chips that the selector list has already laid out.
        return activity.selectorList.findViewHolderForAdapterPosition(position).itemView;
    }

    private String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private int chipTextColour(int position) {
        return ((TextView) chip(position).findViewById(R.id.options)).getCurrentTextColor();
    }

    @Test
    public void firstChipSelectedAndItsJanuaryHolidaysListed() {
        assertEquals("National", text(chip(0), R.id.options));
        assertEquals("Maharashtra", text(chip(1), R.id.options));
        // The first chip is selected by default, shown by its white text.
        assertEquals(0xFFFFFFFF, chipTextColour(0));
        assertEquals("January 2020", text(activity.getWindow().getDecorView(), R.id.holiday_labTitle));

        // National has exactly one January holiday.
        assertEquals(1, activity.holidayList.getAdapter().getItemCount());
        View row = activity.holidayList.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("26", text(row, R.id.tv_day));
        assertEquals("SUN", text(row, R.id.tv_week));
        assertEquals("Republic Day", text(row, R.id.tv_festival));
        assertEquals("January 26, 2020", text(row, R.id.tv_date));
    }

    @Test
    public void monthWithoutHolidaysShowsTheEmptyView() {
        activity.findViewById(R.id.holiday_btnNext).performClick();
        assertEquals("February 2020", text(activity.getWindow().getDecorView(), R.id.holiday_labTitle));
        // February has no National holidays, so the list is hidden and the empty view is shown.
        assertEquals(View.GONE, activity.holidayList.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.lyholiday).getVisibility());
    }

    @Test
    public void tappingAnotherChipMovesTheHighlightAndReloads() {
        activity.findViewById(R.id.holiday_btnNext).performClick();
        // Switching to Maharashtra while on February reloads the same month; that option has two
        // holidays there, so the list is visible again.
        chip(1).performClick();
        assertEquals("Maharashtra", activity.selectedOption);
        assertEquals(View.VISIBLE, activity.holidayList.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.lyholiday).getVisibility());
        assertEquals("Chhatrapati Shivaji Maharaj Jayanti", activity.holidays.get(0).get("name"));
        assertEquals(2, activity.holidays.size());

        // The chip colours are redrawn on a later pass, so the looper is idled before the colours
        // are read.
        ShadowLooper.idleMainLooper();
        assertEquals(0xFFFFFFFF, chipTextColour(1));
        assertEquals(0xFF6A1B9A, chipTextColour(0));
    }

    @Test
    public void westOfUtcTheTitleAndDatesKeepTheirDay() {
        TimeZone zone = TimeZone.getDefault();
        // New York is behind UTC, so a date read as a UTC instant and shown in local time would
        // move back a day; the title must still say January and the row 26.
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
        try {
            // The activity built in setUp used the old zone, so it is rebuilt under the new one.
            activity = Robolectric.buildActivity(VT_HolidayActivity.class).setup().get();
            assertEquals("January 2020", text(activity.getWindow().getDecorView(), R.id.holiday_labTitle));
            View row = activity.holidayList.findViewHolderForAdapterPosition(0).itemView;
            assertEquals("26", text(row, R.id.tv_day));
            assertEquals("January 26, 2020", text(row, R.id.tv_date));
        } finally {
            // The default zone is global to the JVM, so it is restored even when an assertion
            // fails.
            TimeZone.setDefault(zone);
        }
    }
}

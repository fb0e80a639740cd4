/*
 * Tests the calendar month screen: the title, the month image shown in a PhotoView, and the prev,
 * next and zoom buttons. Each month's image is a single colour, so one pixel identifies the month.
 * Year navigation wraps within 2020, and zoom moves in steps of 0.5, clamped between 0.5 and 4.
 */
package com.eldeno.hindicalendar.MainFeatures.Calendar;

import static org.junit.Assert.assertEquals;

import android.graphics.drawable.BitmapDrawable;
import android.widget.TextView;

import com.eldeno.hindicalendar.R;
import com.github.chrisbanes.photoview.PhotoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The month image with its title, prev/next and zoom. */
@RunWith(RobolectricTestRunner.class)
public class CalendarActivityTest {
    /**
     * JUnit makes a new instance for each test, so every test gets a freshly built activity opened
     * on January.
     */
    private final VT_CalendarActivity activity = Robolectric.buildActivity(VT_CalendarActivity.class).setup().get();
    private final PhotoView photo = activity.findViewById(R.id.calendar_imgView);

    private String title() {
        return ((TextView) activity.findViewById(R.id.calendar_labTitle)).getText().toString();
    }

    /** Each month's placeholder image is one solid colour. */
    private int imageColour() {
        // Any pixel would do, because the image is one solid colour; (1, 1) only needs the bitmap
        // to be at least 2 × 2.
        return ((BitmapDrawable) photo.getDrawable()).getBitmap().getPixel(1, 1);
    }

    private void click(int id, int times) {
        for (int i = 0; i < times; i++) {
            activity.findViewById(id).performClick();
        }
    }

    @Test
    public void opensOnJanuaryAndNextShowsFebruary() {
        assertEquals("January 2020", title());
        assertEquals(0xFFC62828, imageColour());

        // calendar_btnBack is the button that moves forward a month here.
        click(R.id.calendar_btnBack, 1);
        assertEquals("February 2020", title());
        assertEquals(0xFFAD1457, imageColour());
    }

    @Test
    public void prevAndNextWrapAroundTheYear() {
        // Prev from January wraps to December of the same year, 2020, not to the year before.
        click(R.id.calendar_btnPrev, 1);
        assertEquals("December 2020", title());
        assertEquals(0xFF4E342E, imageColour());
        click(R.id.calendar_btnBack, 1);
        assertEquals("January 2020", title());
        assertEquals(0xFFC62828, imageColour());
    }

    @Test
    public void zoomStepsByHalfWithinItsBounds() {
        click(R.id.calendar_btnZoomIn, 1);
        assertEquals(1.5f, photo.getScale(), 0f);
        // From 1.5, ten more steps would pass 4, so the scale stops at 4.
        click(R.id.calendar_btnZoomIn, 10);
        assertEquals(4f, photo.getScale(), 0f);
        // From 4, ten steps of 0.5 would reach -1, so the scale stops at the 0.5 floor.
        click(R.id.calendar_btnZoomOut, 10);
        assertEquals(0.5f, photo.getScale(), 0f);
    }
}

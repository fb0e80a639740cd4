/*
 * Shows a zoomable image for one month at a time, with a title naming that month. The month field
 * (1 to 12) is the shared state. The previous and next buttons step it with wrap-around, then
 * showMonthImage loads the matching drawable into the PhotoView and updateTitle rewrites the
 * label. Zoom buttons change the PhotoView scale in half steps. onCreate must find each view
 * before the method that writes into it first runs.
 */
package com.eldeno.hindicalendar.MainFeatures.Calendar;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.chrisbanes.photoview.PhotoView;
import com.eldeno.hindicalendar.R;

import unnamed.AdPurchaseActivity;
import unnamed.AdsManager;
import unnamed.CalendarUtils;

public class VT_CalendarActivity extends AdPurchaseActivity {

    /**
     * Current month, 1-based (1 = January, 12 = December); the button handlers keep it within
     * 1..12.
     */
    public int month;
    ImageView backButton;
    private TextView titleView;
    private PhotoView photoView;
    /**
     * Counts navigation taps; both handlers reset it to 0 when it reaches 4, so it stays in 0..3.
     */
    int tapCount=0;

    /**
     * Increments obj.month and returns the new value; callers store that value back into the same
     * field, so the upper bound must be checked before calling.
     */
    static int nextMonth(VT_CalendarActivity obj) {
        return ++obj.month;
    }

    static int previousMonth(VT_CalendarActivity obj) {
        return --obj.month;
    }

    public void showMonthImage() {
        photoView.setImageDrawable(CalendarUtils.getMonthDrawable(month, this));
    }

    public void updateTitle() {
        // month is 1-based, but formatFixedYearDate is given month - 1. For example, March (3) is
        // passed as 2.
        titleView.setText(CalendarUtils.formatFixedYearDate("MMMM yyyy", month - 1, 1, false));
    }

    /**
     * Lowers the scale by 0.5 only while it is at least 1, e.g. 1.5 becomes 1.0 and 1.0 becomes
     * 0.5; at 0.5 nothing happens.
     */
    public void zoomOut() {
        float scale = photoView.getScale();
        if (scale >= 1)
            photoView.setScale(
                    scale - 0.5f, true);
    }

    /**
     * Raises the scale by 0.5 only while it is at most 3.5, so 3.5 becomes 4.0 and 4.0 stays put;
     * the true argument animates the change.
     */
    public void zoomIn() {
        float scale = photoView.getScale();
        if (scale <= 3.5)
            photoView.setScale(
                    scale + 0.5f, true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_calendar);

        // Passes only whether the launching intent carried the isaddshow extra; the extra's value
        // is not read.
        AdsManager.showInterstitialAd(getIntent().hasExtra("isaddshow"));
        this.backButton = findViewById(R.id.ivBack);
        this.backButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                VT_CalendarActivity.this.onBackPressed();
            }
        });

        findViewById(R.id.calendar_btnBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Handle prev button tap
        findViewById(R.id.calendar_btnPrev).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // At January (1) the month wraps to December (12); otherwise previousMonth lowers
                // it by one, e.g. 3 becomes 2.
                month = (month > 1) ? previousMonth(VT_CalendarActivity.this) : 12;
                showMonthImage();
                updateTitle();
                tapCount++;
                if (tapCount==4){
                    tapCount=0;
                }
            }
        });

        // Advance to the next month (replaces the back listener set above)
        findViewById(R.id.calendar_btnBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // At December (12) the month wraps to January (1); otherwise nextMonth raises it,
                // e.g. 11 becomes 12. The image and title are then refreshed so both show the new
                // month.
                month = (month < 12) ? nextMonth(VT_CalendarActivity.this) : 1;
                showMonthImage();
                updateTitle();
                tapCount++;
                if (tapCount==4){
                    tapCount=0;
                }
            }
        });

        // Handle Zoom in button tap
        findViewById(R.id.calendar_btnZoomIn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                zoomIn();
            }
        });

        // Handle Zoom out button tap
        findViewById(R.id.calendar_btnZoomOut).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                zoomOut();
            }
        });

        // Set Up the Photo Viewer
        this.photoView = findViewById(R.id.calendar_imgView);
        // These bounds match the 0.5 steps in zoomIn and zoomOut. photoView has to be assigned
        // before the first showMonthImage call below writes into it.
        this.photoView.setMinimumScale(0.5f);
        this.photoView.setMaximumScale(4f);

        // Show current month if 2020
        month = CalendarUtils.currentYear() == 2020 ? CalendarUtils.currentMonthNumber() : 1;

        // Put Calendar Image in PhotoView
        showMonthImage();

        // Set Up Title
        titleView = findViewById(R.id.calendar_labTitle);
        // updateTitle runs only after titleView is found on the line above. The month set a few
        // lines earlier is the current month in 2020 and January (1) in any other year.
        updateTitle();
    }

    @Override
    public void onResume() {
        // Only defers to the superclass; nothing is reloaded on resume.
        super.onResume();
    }
}

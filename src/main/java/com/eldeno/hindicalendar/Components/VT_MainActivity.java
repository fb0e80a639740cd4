/*
 * Main menu that leads to four feature screens. On create it passes the ad manager whether the
 * launching intent carried the isaddshow marker, loads a banner, and wires four buttons. Each
 * button logs an analytics click and starts its screen with that same marker. On resume it queries
 * purchases when a network is present, and on destroy it releases the shared SDK manager.
 */
package com.eldeno.hindicalendar.Components;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.eldeno.hindicalendar.MainFeatures.Calendar.VT_CalendarActivity;
import com.eldeno.hindicalendar.MainFeatures.Festival.VT_FestivalActivity;
import com.eldeno.hindicalendar.MainFeatures.Holiday.VT_HolidayActivity;
import com.eldeno.hindicalendar.MainFeatures.ShubMuhuruth.VT_ShubActivity;
import com.eldeno.hindicalendar.R;

import unnamed.AdPurchaseActivity;
import unnamed.AdsManager;
import unnamed.AnalyticsLogger;
import unnamed.CalendarUtils;
import unnamed.DayViewSettings;
import unnamed.SdkManager;

public class VT_MainActivity extends AdPurchaseActivity {
    AnalyticsLogger analytics;
    /**
     * Date pattern strings: day, short month, weekday name and year in the first, and the ISO
     * year-month-day form in the second.
     */
    final String dateFormat = "d MMM, EEEE, yyyy";
    final String isoDateFormat = "yyyy-MM-dd";
    int mode = 1;
    ImageView backButton;
    public String viewType = "day";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Only the presence of the isaddshow key matters, not its value, so the flag is true
        // exactly when the launching intent carried the key.
        AdsManager.showInterstitialAd(getIntent().hasExtra("isaddshow"));

        AdsManager.loadBannerAd(R.id.fbbanner_main, this);
        backButton = findViewById(R.id.ivBack);
        backButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Assigned before any listener is attached, since every click handler logs through this
        // field.
        this.analytics = new AnalyticsLogger(this);

        // The four buttons share one pattern: log the click with the view id and a label, then
        // start the screen with the isaddshow extra so that screen's hasExtra check sees it.
        findViewById(R.id.main_btnCalendar).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                VT_MainActivity.this.analytics.logClickEvent(R.id.main_btnCalendar, "Calendar");
                Intent i = new Intent(VT_MainActivity.this, VT_CalendarActivity.class);
                i.putExtra("isaddshow", "isaddshow");
                VT_MainActivity.this.startActivity(i);
            }
        });
        findViewById(R.id.main_btnFestival).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                VT_MainActivity.this.analytics.logClickEvent(R.id.main_btnFestival, "Festival");
                Intent i = new Intent(VT_MainActivity.this, VT_FestivalActivity.class);
                i.putExtra("isaddshow", "isaddshow");
                VT_MainActivity.this.startActivity(i);
            }
        });
        findViewById(R.id.main_btnHoliday).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                VT_MainActivity.this.analytics.logClickEvent(R.id.main_btnHoliday, "Holiday");
                Intent i = new Intent(VT_MainActivity.this, VT_HolidayActivity.class);
                i.putExtra("isaddshow", "isaddshow");
                VT_MainActivity.this.startActivity(i);
            }
        });
        findViewById(R.id.main_btnShub).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                VT_MainActivity.this.analytics.logClickEvent(R.id.main_btnShub, "Muhurath");
                Intent i = new Intent(VT_MainActivity.this, VT_ShubActivity.class);
                i.putExtra("isaddshow", "isaddshow");
                VT_MainActivity.this.startActivity(i);
            }
        });
        new DayViewSettings(this);
        CalendarUtils.formatCurrentDate("yyyy-MM-dd");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SdkManager.getInstance(getApplicationContext()).release();
    }

    @Override
    public void onResume() {
        // The purchase query is skipped when offline, and when it runs, it runs before
        // super.onResume.
        if (CalendarUtils.isNetworkAvailable(this)) {
            CalendarUtils.queryPurchases(this, this, this);
        }
        super.onResume();
    }
}

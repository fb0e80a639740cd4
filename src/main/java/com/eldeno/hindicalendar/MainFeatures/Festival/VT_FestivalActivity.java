package com.eldeno.hindicalendar.MainFeatures.Festival;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eldeno.hindicalendar.R;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.AdPurchaseActivity;
import unnamed.AdsManager;
import unnamed.CalendarUtils;
import unnamed.DictionaryReader;
import unnamed.FestivalAdapter;

/**
 * Lists the festivals of one month, with prev and next buttons wrapping between months 1 and 12.
 */
public class VT_FestivalActivity extends AdPurchaseActivity {

    public int month;
    RecyclerView recyclerView;
    ImageView backButton;
    ArrayList<HashMap<String, String>> festivals = new ArrayList<HashMap<String, String>>();
    private DictionaryReader festivalRepo;
    private TextView titleView;
    int tapCount=0;

    static int nextMonth(VT_FestivalActivity obj) {
        return ++obj.month;
    }

    static int previousMonth(VT_FestivalActivity obj) {
        return --obj.month;
    }


    public void reloadFestivals() {

        if (festivals != null) {
            festivals.clear();
        }
        // The reader's result replaces the list. It may be null, and in that case no new adapter
        // is installed; an empty list gets its own empty adapter.
        festivals = festivalRepo.getEntries(month, this);
        // Check If Festivals are Available
        if (festivals != null) {
            FestivalAdapter adapter = new FestivalAdapter(festivals, false, this);
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setAdapter(adapter);
        }
    }

    public void updateTitle() {
        // month is 1-based, so formatFixedYearDate is given month - 1. For example, December (12)
        // is passed as 11.
        titleView.setText(CalendarUtils.formatFixedYearDate("MMMM yyyy", month - 1, 1, false));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_festival);

        AdsManager.showInterstitialAd(getIntent().hasExtra("isaddshow"));
        this.backButton = findViewById(R.id.ivBack);
        this.backButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                VT_FestivalActivity.this.onBackPressed();
            }
        });
        // festivalRepo and recyclerView must exist before the initial reloadFestivals call at
        // the end of onCreate.
        festivalRepo = new DictionaryReader(this);
        recyclerView = findViewById(R.id.rv_festival);

        // Handle prev button tap
        findViewById(R.id.festival_btnPrev).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Going back from January (1) wraps to December (12).
                month = (month > 1) ? previousMonth(VT_FestivalActivity.this) : 12;
                updateTitle();
                reloadFestivals();
                tapCount++;
                if (tapCount==4){
                    tapCount=0;
                }
            }
        });

        // Handle next button tap
        findViewById(R.id.festival_btnNext).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Going forward from December (12) wraps to January (1).
                month = (month < 12) ? nextMonth(VT_FestivalActivity.this) : 1;
                updateTitle();
                reloadFestivals();
                tapCount++;
                if (tapCount==4){
                    tapCount=0;
                }
            }
        });

        // Show current month if 2020
        month = CalendarUtils.currentYear() == 2020 ? CalendarUtils.currentMonthNumber() : 1;

        // Initialize Festival Page
        reloadFestivals();

        // Set up Title
        titleView = findViewById(R.id.festival_labTitle);
        // titleView is only assigned just above, so the title is set after the list has loaded.
        updateTitle();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}

/*
 * Shows a month-by-month list of auspicious-time entries for one category that the user picks. The
 * category chips come from dataProvider's keys and sit in a horizontal RecyclerView driven by
 * OptionAdapter. The month list is filled by refreshList, which asks dataProvider for
 * (selectedType, currentMonth) and hands the result to a ShubAdapter. Tapping a chip or the
 * previous/next buttons changes selectedType or currentMonth, then re-runs refreshList; the month
 * buttons also re-run updateTitle. In onCreate, setupSelector must run before the first
 * refreshList, because it sets selectedType.
 */
package com.eldeno.hindicalendar.MainFeatures.ShubMuhuruth;

import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eldeno.hindicalendar.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.AdPurchaseActivity;
import unnamed.AdsManager;
import unnamed.CalendarUtils;
import unnamed.KeyedDetailedReader;
import unnamed.ShubAdapter;

public class VT_ShubActivity extends AdPurchaseActivity {
    /**
     * Month number from 1 to 12, where 1 is January. The previous/next handlers wrap it at both
     * ends.
     */
    public int currentMonth;
    ArrayList<HashMap<String, String>> monthEvents = new ArrayList<>();
    /**
     * Key of the chosen category, passed to dataProvider.getDetailedEntries. It is first set to
     * the first key in setupSelector.
     */
    public String selectedType;
    private KeyedDetailedReader dataProvider;
    private float density;
    private LinearLayout emptyView;
    private TextView titleLabel;
    RecyclerView shubList, selectorList;
    ImageView backButton;

    /**
     * Counts month-button taps. It cycles through 0, 1, 2, 3 and resets to 0 on the fourth tap.
     */
    int pageCounter = 0;
    /**
     * Index of the highlighted chip. It starts at 0, which matches the key setupSelector picks
     * first.
     */
    int selectedPosition = 0;

    /**
     * Increments the activity's currentMonth in place and returns the new value. The caller also
     * assigns that value back to the same field.
     */
    static int nextMonth(VT_ShubActivity activity) {
        return ++activity.currentMonth;
    }

    static int previousMonth(VT_ShubActivity activity) {
        return --activity.currentMonth;
    }

    /**
     * The key list must be non-empty, because get(0) throws on an empty list.
     */
    private void setupSelector() {
        List<String> keys = dataProvider.getKeys();
        selectorList.setAdapter(new VT_ShubActivity.OptionAdapter(dataProvider.getKeys()));
        selectedType = keys.get(0);
    }

    /**
     * Binds category keys to selectable chips and tracks the choice through the activity's
     * selectedPosition and selectedType.
     */
    public class OptionAdapter extends RecyclerView.Adapter<OptionAdapter.OptionHolder> {

        List<String> options = new ArrayList<>();

        public OptionAdapter(List<String> options) {
            this.options = options;
        }

        @NonNull
        @Override
        public OptionHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            return new OptionHolder(LayoutInflater.from(VT_ShubActivity.this).inflate(R.layout.holiday_select_layout, viewGroup, false));
        }

        @Override
        public void onBindViewHolder(@NonNull final OptionHolder holder, final int position) {
            Log.e("POS", String.valueOf(position));
            // The selected chip gets a purple background with white text; every other chip gets a
            // white background with primary-colour text.
            if (position == selectedPosition) {
                holder.label.setText(options.get(position));
                holder.background.setBackground(getResources().getDrawable(R.drawable.main_bg_purple));
                holder.label.setTextColor(getResources().getColor(R.color.white));
            } else {
                holder.label.setText(options.get(position));
                holder.background.setBackground(getResources().getDrawable(R.drawable.main_bg_white));
                holder.label.setTextColor(getResources().getColor(R.color.colorPrimary));
            }

            holder.background.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectedPosition = position;

                    // An interstitial is requested on taps at even positions, such as 0, 2 and 4,
                    // whether or not the category changed.
                    if ((selectedPosition % 2) == 0) {
                        AdsManager.showInterstitialAd(true);
                    }

                    String option = options.get(position);
                    // Tapping the chip that is already selected skips the reload.
                    if (!selectedType.equals(option)) {
                        selectedType = option;
                        refreshList();
                    }
                    // Rebinds every chip so the highlight moves to the tapped one.
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            return options.size();
        }


        public class OptionHolder extends RecyclerView.ViewHolder {

            LinearLayout background;
            TextView label;

            public OptionHolder(View view) {
                super(view);
                this.background = view.findViewById(R.id.mainBackground);
                this.label = view.findViewById(R.id.options);
            }
        }
    }

    public void updateTitle() {
        // Calendar months are zero-based, hence the minus one. For example, currentMonth 3 becomes
        // index 2, which is formatted in the fixed year as "March 2020".
        this.titleLabel.setText(CalendarUtils.formatFixedYearDate("MMMM yyyy", this.currentMonth - 1, 1, false));
    }

    public void refreshList() {
        // Empties the previous month's list, then replaces the reference with the provider's
        // result for the current type and month.
        monthEvents.clear();
        monthEvents = dataProvider.getDetailedEntries(this.selectedType, this.currentMonth, this);

        // An empty result hides the list and shows emptyView instead.
        if (monthEvents != null && monthEvents.size() == 0) {
            shubList.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        } else {
            shubList.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);

            // A new adapter is built on each refresh, with useLocalOffset false, so dates are not
            // shifted by the zone offset.
            ShubAdapter shubAdapter = new ShubAdapter(monthEvents,false,this);
            shubList.setHasFixedSize(true);
            shubList.setLayoutManager(new LinearLayoutManager(this));
            shubList.setAdapter(shubAdapter);
        }
    }


    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_shub);

        //Interstitial ADS
        AdsManager.showInterstitialAd(getIntent().hasExtra("isaddshow"));

        selectorList = findViewById(R.id.holiday_select_recycle);
        selectorList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        backButton = findViewById(R.id.ivBack);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        this.dataProvider = new KeyedDetailedReader(this);
        // Pixels per dp. For example, it is 3.0 on a 480 dpi screen.
        this.density = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.0f, getResources().getDisplayMetrics());

        shubList = findViewById(R.id.rv_festival);
        emptyView = findViewById(R.id.lyshub);

        findViewById(R.id.shub_btnPrev).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Wraps backwards: from 1 (January) it goes to 12, otherwise it decrements, for
                // example 5 to 4.
                currentMonth = currentMonth > 1 ? previousMonth(VT_ShubActivity.this) : 12;
                updateTitle();
                refreshList();

                pageCounter++;
                if (pageCounter == 4){
                    pageCounter = 0;

                }
            }
        });

        findViewById(R.id.shub_btnNext).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Wraps forwards: from 12 it goes to 1, otherwise it increments, for example 4 to
                // 5.
                currentMonth = currentMonth < 12 ? nextMonth(VT_ShubActivity.this) : 1;
                updateTitle();
                refreshList();

                pageCounter++;
                if (pageCounter == 4){
                    pageCounter = 0;
                }
            }
        });

        // Runs before refreshList so that selectedType is set when the first query is made.
        setupSelector();
        // Starts at the device's current month only when the device year is 2020. In any other
        // year it starts at January.
        this.currentMonth = CalendarUtils.currentYear() == 2020 ? CalendarUtils.currentMonthNumber() : 1;

        this.emptyView = findViewById(R.id.lyshub);
        refreshList();
        // titleLabel must be looked up before updateTitle, which writes to it.
        this.titleLabel = findViewById(R.id.shub_labTitle);

        updateTitle();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}

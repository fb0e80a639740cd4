/*
 * Lists holiday entries for one month and one category key, both read through
 * KeyedDictionaryReader. A horizontal selector built from the reader's keys sets selectedOption,
 * and the prev and next buttons move month through 1..12 with wrap-around. Each change calls
 * reloadHolidays, which fetches entries for that pair and shows either the list or an empty view.
 * onCreate has to run setupSelector before the first reloadHolidays, since the query needs a
 * selected key. The selector adapter is an inner class that reads and writes the activity's
 * selectedIndex and selectedOption.
 */
package com.eldeno.hindicalendar.MainFeatures.Holiday;

import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eldeno.hindicalendar.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.AdPurchaseActivity;
import unnamed.AdsManager;
import unnamed.CalendarUtils;
import unnamed.FestivalAdapter;
import unnamed.KeyedDictionaryReader;

public class VT_HolidayActivity extends AdPurchaseActivity {

    /**
     * Current month, 1-based; kept within 1..12 by the prev and next handlers.
     */
    public int month;
    /**
     * Key used to filter entries. setupSelector first sets it to the first key, and taps in the
     * selector change it after that.
     */
    public String selectedOption;
    RecyclerView holidayList;
    RecyclerView selectorList;
    ArrayList<HashMap<String, String>> holidays = new ArrayList<HashMap<String, String>>();
    ImageView backButton;
    int tapCount=0;
    /**
     * Row of the selector drawn highlighted; it starts at 0, matching the first key chosen in
     * setupSelector.
     */
    int selectedIndex = 0;

    static int nextMonth(VT_HolidayActivity obj) {
        return ++obj.month;
    }

    static int previousMonth(VT_HolidayActivity obj) {
        return --obj.month;
    }

    private TextView titleView;
    private KeyedDictionaryReader dataSource;
    private LinearLayout emptyView;
    /**
     * Pixels per dp on this display, found by converting 1 dip through TypedValue in onCreate.
     */
    private float density;

    /**
     * Installs the selector adapter and picks the first key. options.get(0) needs the reader to
     * return at least one key; on an empty list, List.get throws.
     */
    private void setupSelector() {

        List<String> options = dataSource.getKeys();

        VT_HolidayActivity.HolidayAdapter adapter = new VT_HolidayActivity.HolidayAdapter(this.dataSource.getKeys());
        selectorList.setAdapter(adapter);
        selectedOption = options.get(0);
    }

    public void updateTitle() {
        // Format Date and Title
        titleView.setText(CalendarUtils.formatFixedYearDate("MMMM yyyy", month - 1, 1, false));
    }

    /**
     * Drops the old entries, then queries the reader for selectedOption and month. A null or empty
     * result hides the list and shows emptyView; a non-empty one gets a new FestivalAdapter each
     * time.
     */
    public void reloadHolidays() {
        if (holidays != null) {
            holidays.clear();
        }
        holidays = dataSource.getEntries(selectedOption, month, this);
        if (holidays == null || holidays.size() == 0) {
            holidayList.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }
        else {
            holidayList.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);

            FestivalAdapter adapter = new FestivalAdapter(holidays, false, this);
            holidayList.setHasFixedSize(true);
            holidayList.setLayoutManager(new LinearLayoutManager(this));
            holidayList.setAdapter(adapter);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_holiday);

        // Passes only whether the launching intent carried the isaddshow extra.
        AdsManager.showInterstitialAd(getIntent().hasExtra("isaddshow"));
        selectorList = findViewById(R.id.holiday_select_recycle);
        // The selector scrolls sideways; setupSelector later gives it its HolidayAdapter.
        selectorList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        this.backButton = findViewById(R.id.ivBack);
        this.backButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                VT_HolidayActivity.this.onBackPressed();
            }
        });

        // Setup DataSource
        dataSource = new KeyedDictionaryReader(this);

        // Get size in pixels
        density = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics());

        // Initialize holidays view
        holidayList = findViewById(R.id.rv_festival);
        emptyView = findViewById(R.id.lyholiday);

        // Handle prev button tap
        findViewById(R.id.holiday_btnPrev).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // January wraps to December; otherwise month drops by one, e.g. 5 becomes 4. The
                // title and list are both refreshed for the new month.
                month = (month > 1) ? previousMonth(VT_HolidayActivity.this) : 12;
                updateTitle();
                reloadHolidays();
                tapCount++;
                if (tapCount==4){
                    tapCount=0;
                }
            }
        });

        // Handle next button tap
        findViewById(R.id.holiday_btnNext).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // December wraps to January; otherwise month rises by one, e.g. 7 becomes 8.
                month = (month < 12) ? nextMonth(VT_HolidayActivity.this) : 1;
                updateTitle();
                reloadHolidays();
                tapCount++;
                if (tapCount==4){
                    tapCount=0;
                }
            }
        });

        // Get Selection
        setupSelector();

        // Show current month if 2020
        month = CalendarUtils.currentYear() == 2020 ? CalendarUtils.currentMonthNumber() : 1;

        // Reload Holidays View
        reloadHolidays();

        // Format Date and Title
        titleView = findViewById(R.id.holiday_labTitle);
        // titleView is found just above, after reloadHolidays; this order works because
        // reloadHolidays never touches the title.
        updateTitle();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Adapter for the key selector. It reads and writes the outer activity's selectedIndex and
     * selectedOption, so it only works attached to this activity.
     */
    public class HolidayAdapter extends RecyclerView.Adapter {
        List<String> options = new ArrayList<>();

        public HolidayAdapter(List<String> opt) {
            options = opt;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return inflateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            bindItem((VT_HolidayActivity.HolidayAdapter.HolidayViewHolder) viewHolder, position);
        }

        /**
         * Inflates one selector row from holiday_select_layout without attaching it to parent, as
         * RecyclerView requires.
         */
        public VT_HolidayActivity.HolidayAdapter.HolidayViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(VT_HolidayActivity.this)
                    .inflate(R.layout.holiday_select_layout, parent, false);
            return new VT_HolidayActivity.HolidayAdapter.HolidayViewHolder(v);
        }


        /**
         * Draws the row at selectedIndex with the purple background and white text, and every
         * other row with the white background and primary colour. It labels the row with the key
         * at position and then sets the tap handler.
         */
        public void bindItem(VT_HolidayActivity.HolidayAdapter.HolidayViewHolder holder, final int position) {
            Log.e("POS",String.valueOf(position));
           if(position == selectedIndex)
           {
               holder.label.setText(options.get(position));
               holder.background.setBackground(VT_HolidayActivity.this.getResources().getDrawable(R.drawable.main_bg_purple));
               holder.label.setTextColor(VT_HolidayActivity.this.getResources().getColor(R.color.white));
           }

           else {
               holder.label.setText(options.get(position));
               holder.background.setBackground(VT_HolidayActivity.this.getResources().getDrawable(R.drawable.main_bg_white));
               holder.label.setTextColor(VT_HolidayActivity.this.getResources().getColor(R.color.colorPrimary));
           }
            holder.background.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Even rows (0, 2, 4, ...) trigger an interstitial call on tap; odd rows do
                    // not.
                    if (position % 2 == 0) {
                        AdsManager.showInterstitialAd(true);
                    }
                    selectedIndex = position;
                    String next = options.get(position);
                    // Tapping the key that is already selected skips the reload, and only the
                    // highlight refresh below runs.
                    boolean hasChangedSelection = !selectedOption.equals(next);
                    if (hasChangedSelection) {
                        selectedOption = next;
                        reloadHolidays();
                    }
                    // Rebinds every row so the old highlight is cleared and the new one is drawn.
                    notifyDataSetChanged();

                }
            });
        }

        /**
         * Holds the row's background layout, which receives the tap, and its text label.
         */
        public class HolidayViewHolder extends RecyclerView.ViewHolder {
            TextView label;
            LinearLayout background;
            public HolidayViewHolder(View v) {
                super(v);
                background = v.findViewById(R.id.mainBackground);
                label = v.findViewById(R.id.options);
            }
        }

        @Override
        public int getItemCount() {
            return options.size();
        }
    }
}

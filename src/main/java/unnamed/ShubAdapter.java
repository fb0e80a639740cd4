/*
 * Binds a list of string maps to auspicious-time rows. Each row shows the parsed "date" as a day
 * number, a weekday and a full date, plus the "time", "thithi" and "nakshatra" texts. The
 * activity's list builds it with useLocalOffset false, so dates are shown unshifted. Entries
 * flagged as ads get view type 1 and are not bound.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.eldeno.hindicalendar.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Objects;

public class ShubAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<HashMap<String, String>> items;
    private Activity activity;
    private boolean useLocalOffset;

    public static class ShubHolder extends RecyclerView.ViewHolder {

        TextView dateText, dayText, weekText, nakshatraText, thithiText, timeText;

        ShubHolder(View view) {
            super(view);
            dateText = view.findViewById(R.id.tv_date);
            dayText = view.findViewById(R.id.tv_day);
            weekText = view.findViewById(R.id.tv_week);
            nakshatraText = view.findViewById(R.id.tv_nakshatra);
            thithiText = view.findViewById(R.id.tv_thithi);
            timeText = view.findViewById(R.id.tv_time);
        }
    }

    public ShubAdapter(ArrayList<HashMap<String, String>> items, boolean useLocalOffset, Activity activity) {
        this.activity = activity;
        this.items = items;
        this.useLocalOffset = useLocalOffset;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    // Entries flagged "isAdds" = "ok" get view type 1.
    @SuppressLint("NewApi")
    @Override
    public int getItemViewType(int position) {
        // Objects.equals tolerates a missing "isAdds" key: such an entry is treated as type 0.
        if (Objects.equals(items.get(position).get("isAdds"), "ok")) return 1;
        else return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.shub_item, viewGroup, false);
        return new ShubAdapter.ShubHolder(itemView);
    }


    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Uses the type the holder was created for, which RecyclerView matches to getItemViewType
        // for this position.
        int viewType = holder.getItemViewType();

        if (viewType == 0) {
            ShubHolder viewHolder = (ShubHolder) holder;
            HashMap<String, String> map = items.get(position);

            // An unparseable or badly formatted "date" falls back to the current moment, inside
            // CalendarUtils.parseDate.
            Date date = CalendarUtils.parseDate(map.get("date"));

            // With useLocalOffset true, each formatDate call would shift this same Date in place.
            // With false, both texts show the parsed value.
            viewHolder.dayText.setText(CalendarUtils.formatDate("d", date, useLocalOffset));
            viewHolder.weekText.setText(CalendarUtils.formatWeekday(date));
            // The time, thithi and nakshatra texts are shown exactly as stored, and a missing key
            // sets null text.
            viewHolder.timeText.setText(map.get("time"));
            viewHolder.dateText.setText(CalendarUtils.formatDate("MMMM dd, yyyy", date, useLocalOffset));
            viewHolder.thithiText.setText(map.get("thithi"));
            viewHolder.nakshatraText.setText(map.get("nakshatra"));
        }
    }
}

/*
 * Binds a list of string maps to festival rows. Each entry's "date" text is parsed and shown as a
 * day number, a short weekday and a full date, alongside its "name". Entries flagged as ads get
 * view type 1 and are left unbound.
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

public class FestivalAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Each map is read for the keys "isAdds", "date" and "name".
     */
    private ArrayList<HashMap<String, String>> items;

    private Activity activity;
    private boolean useLocalOffset;

    public static class FestivalHolder extends RecyclerView.ViewHolder {

        TextView dateText, dayText, weekText, festivalText, timeText;

        FestivalHolder(View view) {
            super(view);
            dateText = view.findViewById(R.id.tv_date);
            dayText = view.findViewById(R.id.tv_day);
            weekText = view.findViewById(R.id.tv_week);
            festivalText = view.findViewById(R.id.tv_festival);
            timeText = view.findViewById(R.id.tv_time);
        }
    }

    public FestivalAdapter(ArrayList<HashMap<String, String>> items, boolean useLocalOffset, Activity activity) {
        this.activity = activity;
        this.items = items;
        this.useLocalOffset = useLocalOffset;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    // Entries flagged "isAdds" = "ok" get view type 1.
    @Override
    @SuppressLint("NewApi")
    public int getItemViewType(int position) {
        // Every entry must carry an "isAdds" key, because a missing key makes requireNonNull throw
        // NullPointerException.
        if (Objects.requireNonNull(items.get(position).get("isAdds")).equals("ok")) return 1;
        else return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            // Both view types inflate the same festival_item layout.
            View itemView = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.festival_item, viewGroup, false);
            return new FestivalHolder(itemView);
    }


    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Type-1 rows skip binding entirely, so they keep whatever the inflated or recycled view
        // already shows.
        int viewType = getItemViewType(position);

        if (viewType == 0) {
            FestivalHolder viewHolder = (FestivalHolder) holder;
            HashMap<String, String> map = items.get(position);

            // "date" is expected in the form yyyy-MM-dd'T'HH:mm:ss'Z'. An unparseable value shows
            // today's date.
            Date date = CalendarUtils.parseDate(map.get("date"));

            // formatDate is handed the same Date for both texts and shifts it in place when
            // useLocalOffset is true.
            viewHolder.dayText.setText(CalendarUtils.formatDate("d", date, useLocalOffset));
            viewHolder.weekText.setText(CalendarUtils.formatWeekday(date));
            viewHolder.festivalText.setText(map.get("name"));
            viewHolder.dateText.setText(CalendarUtils.formatDate("MMMM dd, yyyy", date, useLocalOffset));
        }
    }
}

/*
 * Reads a day-view settings asset as text and parses it into a JSON object, only on Android KitKat
 * or later. If the text is null or fails to parse, settingsJson stays null and the parse error
 * message is logged.
 */
package unnamed;

import android.app.Activity;
import android.os.Build;
import android.util.Log;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class DayViewSettings {
    private JSONObject settingsJson;
    private String timeFormat = "hh:mm";
    private String ampmTimeFormat = "h.mm a";
    public DayViewSettings(Activity activity) {
        String jsonSettings = null;
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            jsonSettings = CalendarUtils.readAssetText(CalendarUtils.dayViewPath(), activity);
        }
        if(jsonSettings != null) {
            try {
                settingsJson = new JSONObject(jsonSettings);
            }
            catch(JSONException e) {
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
                    Log.e("DayView_JSON", Objects.requireNonNull(e.getMessage()));
            }
        }
    }
}

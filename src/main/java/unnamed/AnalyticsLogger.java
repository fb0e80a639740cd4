/*
 * Sends click events to Firebase Analytics, using the given name as the event name and the id as
 * an integer "ClickId" parameter.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

public class AnalyticsLogger {
    private FirebaseAnalytics analytics;

    public AnalyticsLogger(Context c) {
        analytics = FirebaseAnalytics.getInstance(c);
    }

    public void logClickEvent(int id, String name) {
        Bundle params = new Bundle();
        params.putInt("ClickId", id);
        analytics.logEvent(name, params);
    }
}

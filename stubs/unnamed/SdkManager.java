package unnamed;

import android.content.Context;

/**
 * Stand-in for an outside SDK's shared instance, which no served package holds: one instance,
 * bound to the application context, until {@link #release} lets it go.
 */
public class SdkManager {
    private static SdkManager instance;
    private final Context context;

    private SdkManager(Context context) {
        this.context = context;
    }

    public static SdkManager getInstance(Context context) {
        if (instance == null) {
            instance = new SdkManager(context.getApplicationContext());
        }
        return instance;
    }

    public void release() {
        instance = null;
    }
}

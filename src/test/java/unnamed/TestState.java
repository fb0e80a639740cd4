/*
 * Nulls AppPrefs's static instance field by reflection, then empties the billing stub's owned
 * products, so later clients report none owned.
 */
package unnamed;

import java.lang.reflect.Field;

/** Robolectric keeps static state between tests: this clears the app's purchase state. */
public final class TestState {
    public static void reset() throws Exception {
        Field prefs = AppPrefs.class.getDeclaredField("instance");
        prefs.setAccessible(true);
        prefs.set(null, null);
        my.setOwnedForTest();
    }
}

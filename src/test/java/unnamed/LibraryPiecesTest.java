/*
 * Unit tests for three standalone helpers. ExtendableSavedState must keep its named Bundles, empty
 * ones included, across a write to and read from a Parcel. PathBuilder must track its start and
 * current points through moves, lines and arcs, then draw them into a Path. SnackbarManager must
 * show one callback at a time, queue the next, time out the shown one, and drop a queued one that
 * is dismissed before it appears.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Parcel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * ExtendableSavedState through a Parcel, PathBuilder's points and segments, and
 * SnackbarManager's queue.
 */
@RunWith(RobolectricTestRunner.class)
public class LibraryPiecesTest {

    @Test
    public void extendableSavedStateSurvivesAParcel() {
        ExtendableSavedState state = new ExtendableSavedState(new Bundle());
        Bundle first = new Bundle();
        first.putInt("page", 3);
        state.states.put("first", first);
        // An empty Bundle is stored too, to check that empty entries survive the round trip.
        state.states.put("second", new Bundle());

        Parcel parcel = Parcel.obtain();
        state.writeToParcel(parcel, 0);
        // The read must start where the write began, so the position is rewound to 0.
        parcel.setDataPosition(0);
        ExtendableSavedState read = ExtendableSavedState.CREATOR.createFromParcel(parcel);

        assertEquals(2, read.states.size());
        assertEquals(3, read.states.get("first").getInt("page"));
        assertEquals(0, read.states.get("second").size());
    }

    @Test
    public void pathBuilderTracksPointsAndAddsItsSegments() {
        PathBuilder builder = new PathBuilder();
        builder.moveTo(1, 2);
        builder.lineTo(10, 0);
        assertEquals(10f, builder.currentX, 0f);
        assertEquals(0f, builder.currentY, 0f);
        // The oval spans 0..20 by 0..10, centred at (10, 5) with radii 10 and 5; a sweep from 0°
        // to 90° ends at (10 + 10·cos 90°, 5 + 5·sin 90°) = (10, 10).
        builder.arcTo(0, 0, 20, 10, 0, 90);
        assertEquals(10f, builder.currentX, 1e-4f);
        assertEquals(10f, builder.currentY, 1e-4f);
        // startX keeps the moveTo point, 1, and is not changed by later segments.
        assertEquals(1f, builder.startX, 0f);

        Path path = new Path();
        builder.applyTo(new Matrix(), path);
        RectF bounds = new RectF();
        path.computeBounds(bounds, true);
        assertFalse(path.isEmpty());
        // The arc begins at 0°, the point (20, 5), so the drawn path reaches x = 20, and its end
        // at (10, 10) sets the bottom.
        assertEquals(20f, bounds.right, 1e-3f);
        assertEquals(10f, bounds.bottom, 1e-3f);
    }

    @Test
    public void snackbarManagerShowsQueuesTimesOutAndDropsADismissedQueuedBar() {
        final List<String> events = new ArrayList<>();
        final SnackbarManager manager = SnackbarManager.getInstance();
        class Bar implements SnackbarManager.Callback {
            final String name;

            Bar(String name) {
                this.name = name;
            }

            public void onShown() {
                events.add(name + " shown");
            }

            public void onDismissed(int event) {
                events.add(name + " dismissed " + event);
                // Each callback reports its dismissal back to the manager, as a shown bar must, so
                // the manager can move on to the queued one.
                manager.dismiss(this);
            }
        }
        Bar first = new Bar("first");
        Bar second = new Bar("second");

        manager.show(first);
        manager.show(second);
        assertEquals(Arrays.asList("first shown"), events);
        // The queued bar already counts as showing for isShowing, though its onShown has not run
        // yet.
        assertTrue(manager.isShowing(second));

        // Within 2750 ms the first bar times out with event 2, and the queued second bar is then
        // shown.
        ShadowLooper.idleMainLooper(2750, TimeUnit.MILLISECONDS);
        assertEquals(Arrays.asList("first shown", "first dismissed 2", "second shown"), events);
        Bar third = new Bar("third");
        manager.show(third);
        // Third is still queued behind second, so dismissing it reports event 1 at once and it is
        // never shown.
        manager.dismissWithEvent(third, 1);
        ShadowLooper.idleMainLooper(2750, TimeUnit.MILLISECONDS);
        // Third's dismissal comes first, then second times out with event 2 once the clock moves
        // on.
        assertEquals(Arrays.asList("third dismissed 1", "second dismissed 2"), events.subList(3, 5));
        assertFalse(manager.isShowing(first) || manager.isShowing(second) || manager.isShowing(third));
    }
}

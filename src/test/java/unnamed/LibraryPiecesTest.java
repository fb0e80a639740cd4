package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J12: ExtendableSavedState through a Parcel, and PathBuilder's points and segments. */
@RunWith(RobolectricTestRunner.class)
public class LibraryPiecesTest {

    @Test
    public void extendableSavedStateSurvivesAParcel() {
        ExtendableSavedState state = new ExtendableSavedState(new Bundle());
        Bundle first = new Bundle();
        first.putInt("page", 3);
        state.states.put("first", first);
        state.states.put("second", new Bundle());

        Parcel parcel = Parcel.obtain();
        state.writeToParcel(parcel, 0);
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
        builder.arcTo(0, 0, 20, 10, 0, 90);
        assertEquals(10f, builder.currentX, 1e-4f);
        assertEquals(10f, builder.currentY, 1e-4f);
        assertEquals(1f, builder.startX, 0f);

        Path path = new Path();
        builder.applyTo(new Matrix(), path);
        RectF bounds = new RectF();
        path.computeBounds(bounds, true);
        assertFalse(path.isEmpty());
        assertEquals(20f, bounds.right, 1e-3f);
        assertEquals(10f, bounds.bottom, 1e-3f);
    }
}

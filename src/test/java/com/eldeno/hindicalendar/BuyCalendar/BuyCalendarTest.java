/*
 * Robolectric tests for two screens of the buy flow: the quantity counter on
 * VT_BuyCalendarActivity and the back-press confirmation on VT_CalendarOrderDetailsActicity. Each
 * test builds its activity with setup(), clicks views directly and reads Robolectric's toast and
 * dialog shadows, so every check sees only the latest toast or dialog at that moment.
 * confirmDialog is the shared step: it presses back and verifies the dialog before a button is
 * tapped.
 */
package com.eldeno.hindicalendar.BuyCalendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.eldeno.hindicalendar.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The quantity between 1 and 10; back asks to confirm the order details. */
@RunWith(RobolectricTestRunner.class)
public class BuyCalendarTest {

    @Test
    public void quantityStaysBetweenOneAndTen() {
        VT_BuyCalendarActivity activity = Robolectric.buildActivity(VT_BuyCalendarActivity.class).setup().get();
        TextView quantity = activity.findViewById(R.id.buy_labQuantity);
        // The count starts at 1, yet the buy label shows a total of 0 rupees.
        assertEquals("1", quantity.getText().toString());
        assertEquals("Buy ( 0 \u20b9 )", ((TextView) activity.findViewById(R.id.buy_btnBuy)).getText().toString());

        // Minus at 1 leaves the count at 1 and only raises the minimum toast.
        activity.findViewById(R.id.buy_btnMinus).performClick();
        assertEquals("Minimum Quantity is 1", ShadowToast.getTextOfLatestToast());
        // From 1, the first nine clicks reach 10 and the tenth is refused, so the latest toast is
        // the maximum message.
        for (int i = 0; i < 10; i++) {
            activity.findViewById(R.id.buy_btnPlus).performClick();
        }
        assertEquals("10", quantity.getText().toString());
        assertEquals("Maximum Quantity is 10", ShadowToast.getTextOfLatestToast());
        // Minus from the cap still works: 10 becomes 9.
        activity.findViewById(R.id.buy_btnMinus).performClick();
        assertEquals("9", quantity.getText().toString());
    }

    private AlertDialog confirmDialog(VT_CalendarOrderDetailsActicity activity) {
        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // A non-cancelable dialog ignores back and outside taps, so only its buttons decide
        // whether the screen closes.
        assertFalse(shadowOf(dialog).isCancelable());
        assertEquals("Confirm Details", ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        return (AlertDialog) dialog;
    }

    @Test
    public void backAsksToConfirmAndOnlyYesLeaves() {
        VT_CalendarOrderDetailsActicity activity = Robolectric.buildActivity(VT_CalendarOrderDetailsActicity.class).setup().get();

        AlertDialog dialog = confirmDialog(activity);
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling the main looper runs the dismissal and any posted work before the dialog and
        // activity are checked.
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        // The first dialog was dismissed, so back must be pressed again to get a fresh one before
        // tapping Yes.
        confirmDialog(activity).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
    }
}

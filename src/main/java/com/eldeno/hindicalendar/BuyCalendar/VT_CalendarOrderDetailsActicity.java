/*
 * Keeps the user on this screen until they confirm in a dialog that they have saved the order
 * details. Pressing back opens the dialog instead of leaving. Yes finishes the activity, and No
 * closes only the dialog.
 */
package com.eldeno.hindicalendar.BuyCalendar;

import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

public class VT_CalendarOrderDetailsActicity extends AppCompatActivity {

    public void showConfirmDialog() {
        // The dialog is built as not cancelable, so back or a tap outside cannot dismiss it; the
        // user must choose Yes or No.
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        // set title
        alertDialogBuilder.setTitle("Confirm Details");

        // set dialog message
        alertDialogBuilder
                .setMessage("Confirm if you have save the order details .")
                .setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        finish();
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });

        // create alert dialog
        alertDialogBuilder.create().show();

    }

    @Override
    public void onBackPressed() {
        // Does not call super, so back alone never closes this screen; only the dialog's Yes
        // button does.
        showConfirmDialog();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}

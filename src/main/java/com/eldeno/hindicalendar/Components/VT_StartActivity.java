/*
 * Start screen that shows banner and native ads, asks for storage and location permissions on
 * Android 6.0 and later, and opens the main menu when its start area is tapped. An overflow icon
 * opens a popup with store, rating and share actions. Back must be pressed twice within one second
 * to exit: the first press sets exitPressed and a delayed task clears it.
 */
package com.eldeno.hindicalendar.Components;

import android.Manifest.permission;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.eldeno.hindicalendar.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdsManager;

public class VT_StartActivity extends AppCompatActivity {

    private ImageView moreIcon;
    /**
     * True only during the one-second window after a first back press.
     */
    boolean exitPressed = false;
    LinearLayout startLayout;

    @Override
    public void onBackPressed() {
        if (this.exitPressed) {
            // On a second press within the window, super finishes this screen first.
            super.onBackPressed();
            // After finishing, the launcher home screen is brought up.
            Intent startMain = new Intent(Intent.ACTION_MAIN);
            startMain.addCategory(Intent.CATEGORY_HOME);
            startMain.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(startMain);
            return;
        }
        // The first press arms the exit. Presses 0.4 s apart exit; presses 1.5 s apart each only
        // show the toast, because the flag was reset at 1 s.
        this.exitPressed = true;
        Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
        new Handler().postDelayed(new Runnable() {
            public void run() {
                VT_StartActivity.this.exitPressed = false;
            }
        }, 1000);
    }

    @Override
    @SuppressLint("WrongViewCast")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);

        AdsManager.loadBannerAd(R.id.fbbanner_start, this);
        AdsManager.loadNativeAd(this, R.id.native_ad_container);
        moreIcon = findViewById(R.id.more_ic);
        // Runtime permission requests exist only from API 23 (M); below that, permissions are
        // granted at install, so the check is skipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkAndRequestPermissions();
        }

        this.startLayout = findViewById(R.id.start_1);

        this.startLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent i = new Intent(VT_StartActivity.this, VT_MainActivity.class);
                // The extra makes the main menu's hasExtra check true on arrival.
                i.putExtra("isaddshow", "isaddshow");
                VT_StartActivity.this.startActivity(i);

            }
        });

        moreIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // A new popup is built on each tap, anchored to the icon and filled from
                // menu_main.
                PopupMenu popup = new PopupMenu(VT_StartActivity.this, moreIcon);
                popup.getMenuInflater()
                        .inflate(R.menu.menu_main, popup.getMenu());

                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {

                    public boolean onMenuItemClick(MenuItem item) {
                        // Handled items return true to consume the click; any other id falls back
                        // to onOptionsItemSelected.
                        switch (item.getItemId()) {
                            case R.id.more:
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Studio")));
                                return true;
                            case R.id.rate:
                                // The rating page is addressed by this app's package name, so it
                                // follows whatever package the app is built with.
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getApplication().getPackageName())));
                                return true;
                            case R.id.share:
                                // Shares plain text through the system chooser, which lets the
                                // user pick the receiving app.
                                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                                sendIntent.setType("text/plain");
                                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject/Title");
                                sendIntent.putExtra(Intent.EXTRA_TEXT, " Show Your Village in Map : https://play.google.com/store/apps/details?id=" + getPackageName());
                                startActivity(Intent.createChooser(sendIntent, "Choose sharing method"));
                                return true;

                            default:
                                return onOptionsItemSelected(item);
                        }
                    }
                });

                popup.show();
            }
        });


    }



    /**
     * Checks write storage, read storage, coarse location and fine location, and requests every
     * one not yet granted in a single call with request code 1. Returns true only when all four
     * are already granted. Otherwise it returns false right after starting the request, before the
     * user answers. Example: with only fine location granted, three permissions are requested.
     */
    private boolean checkAndRequestPermissions() {
        int readpermission = ContextCompat.checkSelfPermission(this, permission.READ_EXTERNAL_STORAGE);
        int writepermission = ContextCompat.checkSelfPermission(this, permission.WRITE_EXTERNAL_STORAGE);
        int loctionpermission = ContextCompat.checkSelfPermission(this, permission.ACCESS_FINE_LOCATION);
        int c_loctionpermission = ContextCompat.checkSelfPermission(this, permission.ACCESS_COARSE_LOCATION);


        List<String> listPermissionsNeeded = new ArrayList<>();

        if (writepermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(permission.WRITE_EXTERNAL_STORAGE);
        }


        if (readpermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(permission.READ_EXTERNAL_STORAGE);
        }
        if (c_loctionpermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(permission.ACCESS_COARSE_LOCATION);
        }
        if (loctionpermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(permission.ACCESS_FINE_LOCATION);
        }

        if (!listPermissionsNeeded.isEmpty()) {
            // The array is sized to the list, so toArray fills it instead of allocating a new one.
            ActivityCompat.requestPermissions(
                    this,
                    listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]),
                    1);
            return false;
        }
        return true;
    }
}

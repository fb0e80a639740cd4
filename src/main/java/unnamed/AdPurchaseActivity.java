/*
 * Keeps the purchase records in AppPrefs current each time this screen resumes, and acts on a
 * pending ad choice once "ads.remove" is owned. onResume checks the stored purchase set. If
 * "ads.remove" is absent, it asks CalendarUtils.queryPurchases to run a query with this activity
 * as both callbacks. onPurchasesLoaded passes a successful, non-empty result to handlePurchases.
 * Once "ads.remove" has been recorded, later resumes go through routePendingAction instead of
 * querying again.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.eldeno.hindicalendar.R;

import java.util.List;

public class AdPurchaseActivity extends AppCompatActivity implements AdContainer, DetailsCallback, PurchaseCallback {

    @SuppressLint("WrongConstant")
    @Override
    public void onPurchasesLoaded(nb nb, List<nf> purchasesList) {
        // Only a status of 0 from nb.a() with at least one item is processed; any other result
        // leaves the preferences untouched.
        if (nb.a() == 0 && purchasesList != null && purchasesList.size() > 0) {
            handlePurchases(purchasesList);
        }
    }

    private void handlePurchases(List<nf> list) {
        for (nf purchase : list) {
            if (purchase != null) {
                // Every item id is added to the stored set, and "ads.remove" also sets the stored
                // type to "buy", which routePendingAction later treats as nothing left to do.
                AppPrefs.getInstance(AdPurchaseActivity.this).addPurchaseItem(purchase.a());
                if (purchase.a().equals("ads.remove")) {
                    AppPrefs.getInstance(AdPurchaseActivity.this).setAdPurchaseType("buy");
                }
            } else {
                // A null entry in the list removes both known ids from the stored set, so one null
                // item clears the ad-removal record written for earlier items.
                AppPrefs.getInstance(AdPurchaseActivity.this).getPurchaseItems().remove("ads.remove");
                AppPrefs.getInstance(AdPurchaseActivity.this).getPurchaseItems().remove("horoscope_ads");
            }
        }
    }

    @Override
    public void onPurchaseError(String error) {
    }

    @Override
    public void onDetailsLoaded(nb billingResult, List<nd> skuDetailsList) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CalendarUtils.applyStatusBar(getWindow(), R.color.colorPrimary);
        AppPrefs.getInstance(AdPurchaseActivity.this).isReferralStatus();
    }

    @Override
    public void onResume() {
        super.onResume();
        AppPrefs.getInstance(AdPurchaseActivity.this).isReferralStatus();

        if (AppPrefs.getInstance(getApplicationContext()).getPurchaseItems().contains("ads.remove")) {
            routePendingAction();
        } else {
            CalendarUtils.queryPurchases(AdPurchaseActivity.this, this, this);
        }
    }

    private void routePendingAction() {
        String pendingAction = AppPrefs.getInstance(this).getAdPurchaseType();
        // "buy" does nothing and "download" shows an ad through CalendarUtils.handleAd; any other
        // stored value falls through without action.
        switch (pendingAction) {
            case "buy":
                break;
            case "download":
                CalendarUtils.handleAd(this, this);
                break;
        }
    }
}

/*
 * Keeps app settings in one private SharedPreferences file named "pref", shared through a lazily
 * created single instance. Purchases are kept as a string set under one key, which is updated by
 * copying the stored set, adding to the copy and writing it back; other methods read or write
 * single values.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

public class AppPrefs {
    private static AppPrefs instance;
    private SharedPreferences preferences;

    private String adPurchaseTypeKey = "ad_purchase_type";

    private String dateKey = "date";
    private String isFirstKey = "isFirst";
    private String referralStatusKey = "isReferal_status";
    private String notificationKey = "Notification";
    private String dOfferCountKey = "d_offer_count";
    private String dOfferIdKey = "d_offer_id";
    private String firebaseTokenKey = "firebase_token";
    private String menuPromotionDataKey = "menu_pramotion_data";
    private String menuPromotionDateKey = "menu_pramotion_date";
    private String promotionDateKey = "promotion_date";
    private String purchaseItemListKey = "purchaseItem_list";


    private String referDetailsKey = "referDetails";

    private AppPrefs(Context context) {
        preferences = context.getSharedPreferences("pref", Context.MODE_PRIVATE);
    }

    /**
     * The context passed on the first call creates the instance; contexts passed on later calls
     * are ignored.
     */
    public static AppPrefs getInstance(Context context) {
        if(instance == null) {
            instance = new AppPrefs(context);
        }
        return instance;
    }

    public void addPurchaseItem(String purchaseInfo) {
        Set<String> purchaseItems = new HashSet<>();
        // Copy: the set returned by SharedPreferences must not be modified in place
        purchaseItems = new HashSet<>(getPurchaseItems());
        purchaseItems.add(purchaseInfo);
        // apply() updates memory at once and writes to disk in the background.
        preferences.edit().putStringSet(purchaseItemListKey, purchaseItems).apply();
    }



    public boolean isReferralStatus() {
        return preferences.getBoolean(referralStatusKey, false);
    }

    public Set<String> getPurchaseItems() {
        // If nothing is stored yet, this default set with one empty string is returned, so the
        // first addPurchaseItem("x") stores {"", "x"}.
        Set<String> purchaseItems = new HashSet<>();
        purchaseItems.add("");
        return preferences.getStringSet(purchaseItemListKey, purchaseItems);
    }

    public void setAdPurchaseType(String purchaseType) {
        preferences.edit().putString(adPurchaseTypeKey, purchaseType).apply();
    }

    public String getAdPurchaseType() {
        // Returns "none" until setAdPurchaseType has been called.
        return preferences.getString(adPurchaseTypeKey, "none");
    }

}

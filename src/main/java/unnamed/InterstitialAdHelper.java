package unnamed;

import android.content.Context;

import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

/***
 * Helper class for loading and showing interstitial ads.
 *
 * This class handles:
 * - Loading Google AdMob interstitial ads.
 * - Showing a loaded Facebook interstitial first, otherwise a loaded AdMob one.
 * - Reloading the AdMob ad automatically after it is closed.
 */

public class InterstitialAdHelper {


    static boolean useTestAds = false;

    //Google AdMob Interstitial Ad unit
    private static String adUnitId = "ca-app-pub-0000000000000000/0000000000";

    private static String placeholderUnitIdA = "null";
    private static String placeholderUnitIdB = "null";

    //Test ad unit ids
    private static String testAdUnitId = "ca-app-pub-3940256099942544/1033173712";
    private static String testNativeAdUnitId = "ca-app-pub-3940256099942544/2247696110";
    private static String testBannerAdUnitId = "ca-app-pub-3940256099942544/6300978111";



    private static com.google.android.gms.ads.InterstitialAd admobInterstitial;

    public static com.facebook.ads.InterstitialAd interstitialAd;





    /**
     * A loaded Facebook ad takes priority, and AdMob is shown only when none is ready. If neither
     * is loaded, nothing happens. This class never assigns interstitialAd, so while it stays null
     * only AdMob can show.
     */
    public static void showAd() {
        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            interstitialAd.show();
        }
        else if (admobInterstitial != null && admobInterstitial.isLoaded()) {
            admobInterstitial.show();
        }
    }

    /**
     * Each call replaces the previous AdMob instance and drops any ad it had loaded. useTestAds is
     * read at call time, so set it before calling.
     */
    public static void loadAd(Context context) {
        AdRequest adRequest = new AdRequest.Builder().build();
        admobInterstitial = new com.google.android.gms.ads.InterstitialAd(context);
        if (useTestAds) {
            admobInterstitial.setAdUnitId(testAdUnitId);
        }
        else {
            admobInterstitial.setAdUnitId(adUnitId);
        }
        admobInterstitial.loadAd(adRequest);
        admobInterstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdClosed() {
                // Reusing the same request after every close keeps an ad loading for the next
                // showAd call.
                admobInterstitial.loadAd(adRequest);
            }
        });

    }
}

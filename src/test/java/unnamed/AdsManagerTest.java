/*
 * Checks the order in which AdsManager.showInterstitialAd picks an interstitial. setUp loads
 * InterstitialAdHelper, reaches its private static admobInterstitial by reflection to attach a
 * listener, and replaces the static AdsManager.interstitialAd with a new, unloaded Audience
 * Network ad. Both listeners append to the shared shown buffer, so its text records which network
 * showed an ad and in what order. With false nothing is shown; with true the loaded Audience
 * Network ad goes first and AdMob's ad follows.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** showInterstitialAd shows the Audience Network ad when loaded, else AdMob's, and only with the extra. */
@RunWith(RobolectricTestRunner.class)
public class AdsManagerTest {
    private final StringBuilder shown = new StringBuilder();

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        InterstitialAdHelper.loadAd(app);
        // The field is private, so it is opened by reflection; get(null) reads it as a static
        // field.
        Field admob = InterstitialAdHelper.class.getDeclaredField("admobInterstitial");
        admob.setAccessible(true);
        ((com.google.android.gms.ads.InterstitialAd) admob.get(null)).setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // The AdMob ad is recorded when it closes, not when it is displayed.
                shown.append("admob ");
            }
        });
        // A new ad replaces whatever the static field held, so a test starts with an Audience
        // Network ad that is not yet loaded.
        AdsManager.interstitialAd = new InterstitialAd(app, "test");
        AdsManager.interstitialAd.setAdListener(new InterstitialAdListener() {
            public void onInterstitialDisplayed(Ad ad) {
                shown.append("audience ");
            }

            public void onInterstitialDismissed(Ad ad) {
            }

            public void onError(Ad ad, AdError adError) {
            }

            public void onAdLoaded(Ad ad) {
            }

            public void onAdClicked(Ad ad) {
            }

            public void onLoggingImpression(Ad ad) {
            }
        });
    }

    @Test
    public void audienceNetworkFirstThenAdMobAndNothingWithoutTheExtra() {
        // With false, no ad shows, even though the AdMob ad was loaded in setUp.
        AdsManager.showInterstitialAd(false);
        assertEquals("", shown.toString());

        AdsManager.interstitialAd.loadAd();
        AdsManager.showInterstitialAd(true);
        assertEquals("audience ", shown.toString());

        // The Audience Network ad was used by the previous call, so this call falls through to
        // AdMob.
        AdsManager.showInterstitialAd(true);
        assertEquals("audience admob ", shown.toString());
    }
}

/*
 * Places banner and native ads from the Facebook ads SDK into an activity's views and keeps one
 * shared interstitial ready. loadInterstitialAd stores the interstitial in a static field and
 * reloads it after every dismissal. That lets showInterstitialAd show it from any caller, falling
 * back to InterstitialAdHelper when none is loaded. loadNativeAd requests an ad and builds its
 * views in populateNativeAd only after the load callback fires. startActivityWithAd launches an
 * intent, optionally tagging it with an "isaddshow" extra and finishing the caller.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.eldeno.hindicalendar.R;

import java.util.ArrayList;
import java.util.List;

public class AdsManager {


    /**
     * Shared by all callers: each loadInterstitialAd call replaces it, and the dismissal listener
     * reloads whichever instance the field holds at that moment.
     */
    public static InterstitialAd interstitialAd; 
    public static void loadBannerAd(int container,Activity activity){
        // The id must name a LinearLayout in the activity's current layout; each call adds one
        // more banner view to it rather than replacing an earlier one.
        LinearLayout adcontainer = activity.findViewById(container);
        AdView adView = new AdView(activity,"BANNER_PLACEMENT_ID", AdSize.BANNER_320_50);
        // Add the ad view to your activity layout
        adcontainer.addView(adView);
        // Request an ad
        adView.loadAd();
    }
    
    public static void loadInterstitialAd(Activity activity){
        interstitialAd = new InterstitialAd(activity, "INTERSTITIAL_PLACEMENT_ID");
      
    
        interstitialAd.loadAd();

        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial ad displayed callback
            }
    
            @Override
            public void onInterstitialDismissed(Ad ad) {
    
                // Reloading right after dismissal keeps an ad ready for the next
                // showInterstitialAd call, so each loaded interstitial is shown at most once.
                interstitialAd.loadAd();
            }
        
            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
    
                Log.d("MyLog","onError: "+ adError.getErrorMessage());
                // Errors are only logged and no new load is requested, so after a failed load the
                // field holds an unloaded ad until loadInterstitialAd is called again.
                Log.e("errror", ":" + adError.getErrorMessage());
            }
        
            @Override
            public void onAdLoaded(Ad ad) {
    
            }
        
            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }
        
            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        });
    }
    
    
    // Load NativeAds
    public static void loadNativeAd(final Activity activity,final int containerId) {
        
        // Instantiate a NativeAd object.
        final NativeAd nativeAd = new NativeAd(activity.getApplicationContext(), "NATIVE_PLACEMENT_ID");
        
        nativeAd.setAdListener(new NativeAdListener() {
            
            @Override
            public void onError(Ad ad, AdError error) {
                // Ad error callback
            }
    
            @Override
            public void onAdLoaded(Ad ad) {
                // Only populate the ad that this listener requested
                if (nativeAd == null || nativeAd != ad) {
                    return;
                }
                // Inflate Native Ad into Container
                populateNativeAd(nativeAd,activity,containerId);
            }
    
            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }
    
            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
    
            @Override
            public void onMediaDownloaded(Ad ad) {
                // Native ad finished downloading all assets
            }
        });

        // Request an ad
        nativeAd.loadAd();
    }
    
    /**
     * Builds the native ad view. It inflates new_native_adunit_layout into the given
     * NativeAdLayout and puts a fresh AdOptionsView into the choices container. It then fills the
     * title, body, social context, call-to-action and sponsored label from the ad, and registers
     * the unit with the SDK. Only the title and the call-to-action button are registered as
     * clickable; the media and icon views are passed to the SDK separately.
     */
    private static void populateNativeAd(NativeAd nativeAd, Activity act, int containerId) {
        // Unregister last ad
        nativeAd.unregisterView();

        // Add the Ad view into the ad container.
        NativeAdLayout nativeAdLayout = act.findViewById(containerId);
        LayoutInflater inflater = LayoutInflater.from(act.getApplicationContext());
        // Inflated with attachToRoot false and then added by hand, so every call appends another
        // unit to the container.
        LinearLayout adView = (LinearLayout)inflater.inflate(R.layout.new_native_adunit_layout, nativeAdLayout, false);
        nativeAdLayout.addView(adView);
    
        // Add the AdOptionsView
        NativeAdLayout choicesContainer = act.findViewById(R.id.ad_choices_containerbox);
        AdOptionsView adOptionsView = new AdOptionsView(act.getApplicationContext(), nativeAd, nativeAdLayout);
        choicesContainer.removeAllViews();
        choicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        AdIconView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // Without a call to action the button is made INVISIBLE, so it still takes its space in
        // the layout; its text is set either way.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // Create a list of clickable views
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        // Register the Title and CTA button to listen for clicks.
        nativeAd.registerViewForInteraction(
                adView,
                nativeAdMedia,
                nativeAdIcon,
                clickableViews);
    }
    
    
    /**
     * When isAddShow is true, the extra "isaddshow" is added with the same string as its value
     * before launching. When isFinished is true, the context must be an Activity, because it is
     * cast so it can be finished after the new screen is started.
     */
    public static void startActivityWithAd(Intent intent, Context context,Boolean isAddShow,Boolean isFinished){
        if(isAddShow == true) {intent.putExtra("isaddshow", "isaddshow");}
        if (isFinished == true) {
            context.startActivity(intent);
            ((Activity) context).finish();
        } else {
            context.startActivity(intent);
        }
    }
    
    /**
     * Does nothing when isAdShow is false; otherwise it shows the shared interstitial only if one
     * exists and has finished loading, and else hands off to InterstitialAdHelper.showAd.
     */
    public static void showInterstitialAd(Boolean isAdShow){
        if(isAdShow == true){
            if (interstitialAd != null && interstitialAd.isAdLoaded()){
                interstitialAd.show();
            } else
            {
                InterstitialAdHelper.showAd();
            }
        }
    }
}

/*
 * Wraps the AppLovin MAX SDK to load and show banner, interstitial and native ads, using ad unit
 * IDs read from App's static fields, so App must have parsed its configuration and initialised the
 * SDK before these calls. Each method creates a new ad object, attaches a listener and starts
 * loading, and the view changes or callbacks happen later in that listener. The interstitial path
 * casts the stored context to Activity, so that method needs an Activity context.
 */
package com.pelladex.iamfish_wallpaper.Ads;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.pelladex.iamfish_wallpaper.App;
import com.pelladex.iamfish_wallpaper.R;

public class Applovin {

    Context context;


    public Applovin(Context context) {
        this.context = context;
    }

    public void showBanner(LinearLayout adContainer) {

        MaxAdView adView = new MaxAdView(App.applovinBanner, context);
        adView.setListener(new MaxAdViewAdListener() {
            @Override
            public void onAdLoaded(MaxAd ad) {
                // Sizes the banner to full parent width and to the banner_height dimension,
                // converted to whole pixels.
                int height = context.getResources().getDimensionPixelSize(R.dimen.banner_height);
                adView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, height));
                adView.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
                // A view can have only one parent, so detaching it first avoids the exception
                // addView would throw if this view were already attached somewhere else.
                if (adView.getParent() != null) {
                    ((ViewGroup) adView.getParent()).removeView(adView);
                }
                adContainer.addView(adView);

            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {

            }

            @Override
            public void onAdDisplayed(MaxAd ad) {

            }

            @Override
            public void onAdHidden(MaxAd ad) {

            }

            @Override
            public void onAdClicked(MaxAd ad) {

            }

            @Override
            public void onAdExpanded(MaxAd ad) {

            }

            @Override
            public void onAdCollapsed(MaxAd ad) {

            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {

            }
        });
        adView.loadAd();
    }


    /**
     * Loads an interstitial and shows it as soon as it arrives. close runs on load failure, on
     * display failure, or when the shown ad is hidden, so the caller goes on whether or not an ad
     * appears.
     */
    public void showInter(adClose close) {


        // Throws ClassCastException if this wrapper was built with a context that is not an
        // Activity.
        MaxInterstitialAd interstitialAd = new MaxInterstitialAd(App.applovinInterstitial, (Activity) context);
        interstitialAd.setListener(new MaxAdListener() {
            @Override
            public void onAdLoaded(MaxAd ad) {
                interstitialAd.showAd();
            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {

                close.onClose();
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {

            }

            @Override
            public void onAdHidden(MaxAd ad) {
                close.onClose();
            }

            @Override
            public void onAdClicked(MaxAd ad) {

            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                close.onClose();

            }
        });
        interstitialAd.loadAd();

    }

    /**
     * Loads one native ad into frameLayout and replaces whatever the frame held before. On failure
     * the frame is set to GONE so it takes no layout space.
     */
    public void showNative(FrameLayout frameLayout) {
        MaxNativeAdLoader nativeAdLoader = new MaxNativeAdLoader(App.applovinNative, context);
        nativeAdLoader.setNativeAdListener(new MaxNativeAdListener() {
            @Override
            public void onNativeAdLoaded(MaxNativeAdView maxNativeAdView, MaxAd ad) {
                frameLayout.removeAllViews();
                frameLayout.addView(maxNativeAdView);
            }

            @Override
            public void onNativeAdLoadFailed(String adUnitId, MaxError error) {
                frameLayout.setVisibility(View.GONE);

            }

            @Override
            public void onNativeAdClicked(MaxAd ad) {
                super.onNativeAdClicked(ad);
            }
        });
        // Load the ad
        nativeAdLoader.loadAd();

    }

    public interface adClose {
        void onClose();
    }

}

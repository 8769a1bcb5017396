/*
 * Loads Google Mobile Ads banner, interstitial and native ads for the unit ids held in App and
 * puts them into views the caller passes in. Each show method builds a fresh request and works
 * through the SDK's asynchronous callbacks, so it returns before any ad appears, and the views
 * change only when a callback fires. The shared context is the context for every view and request,
 * and for interstitials it is also cast to Activity to show the ad. Interstitial callers pass an
 * adClose whose onClose is their way to continue once the ad is over or unavailable.
 */
package com.pelladex.iamfish_wallpaper.Ads;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.pelladex.iamfish_wallpaper.App;

/**
 * Thin wrapper around Google Mobile Ads using unit ids from App. The context must be an Activity
 * for interstitials.
 */
public class Admob {

    Context context;

    public Admob(Context context) {
        this.context = context;
    }

    /**
     * Builds a new AdView on every call, so two calls on one container can attach two banners once
     * both load.
     */
    public void showBanner(LinearLayout adContainer) {
        AdView adView = new AdView(context);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(App.admobBanner);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Attached only after a successful load, so a failed load leaves the container
                // unchanged.
                adContainer.addView(adView);
            }
        });
        adView.loadAd(new AdRequest.Builder().build());
    }

    public void showInter(adClose close) {
        // Nothing is cached: each call requests a fresh interstitial and shows it from the load
        // callback, so the ad appears only after the network round trip.
        InterstitialAd.load(context, App.admobInterstitial, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                // Installed before show so that a dismissal or a failure to display reaches the
                // caller.
                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        close.onClose();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        close.onClose();
                    }
                });
                interstitialAd.show((Activity) context);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // Load failure, dismissal and display failure all report close, giving the caller
                // a single continuation point.
                close.onClose();
            }
        });
    }

    public void showNative(FrameLayout frameLayout) {
        AdLoader adLoader = new AdLoader.Builder(context, App.admobNative)
                .forNativeAd(nativeAd -> {
                    // Only the headline is rendered, in a NativeAdView built in code with no
                    // layout file.
                    NativeAdView adView = new NativeAdView(context);
                    TextView headline = new TextView(context);
                    headline.setText(nativeAd.getHeadline());
                    adView.addView(headline);
                    adView.setHeadlineView(headline);
                    adView.setNativeAd(nativeAd);
                    // Clearing first makes each successful load replace the previous ad rather
                    // than stack under it.
                    frameLayout.removeAllViews();
                    frameLayout.addView(adView);
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Hides the whole frame; a later successful load on the same frame does
                        // not make it visible again.
                        frameLayout.setVisibility(View.GONE);
                    }
                })
                .build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    public interface adClose {
        void onClose();
    }

}

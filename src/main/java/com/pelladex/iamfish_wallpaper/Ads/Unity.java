/*
 * Wraps the Unity Ads SDK for banner and interstitial ads, using placement IDs from App's static
 * fields after App has initialised UnityAds with the game ID. Both methods cast the stored context
 * to Activity, so the wrapper must be built with an Activity. Results arrive later through
 * listeners.
 */
package com.pelladex.iamfish_wallpaper.Ads;

import android.app.Activity;
import android.content.Context;
import android.widget.LinearLayout;

import com.pelladex.iamfish_wallpaper.App;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.BannerErrorInfo;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

public class Unity {

    Context context;

    public Unity(Context context) {
        this.context = context;
    }

    public void showBanner(LinearLayout adContainer) {
        // Requests a fixed 320 by 50 banner for the unityBanner placement.
        BannerView bottomBanner = new BannerView(
                (Activity) context, App.unityBanner, new UnityBannerSize(320, 50));
        bottomBanner.setListener(new BannerView.Listener() {
            @Override
            public void onBannerLoaded(BannerView bannerAdView) {
                // The banner is added only after it loads, so a failed load leaves the container
                // unchanged.
                adContainer.addView(bannerAdView);
            }

            @Override
            public void onBannerFailedToLoad(BannerView bannerAdView, BannerErrorInfo errorInfo) {
                super.onBannerFailedToLoad(bannerAdView, errorInfo);
            }
            @Override
            public void onBannerClick(BannerView bannerAdView) {
                super.onBannerClick(bannerAdView);
            }

            @Override
            public void onBannerLeftApplication(BannerView bannerAdView) {
                super.onBannerLeftApplication(bannerAdView);
            }

        });
        bottomBanner.load();

    }
    /**
     * Loads the interstitial placement, then shows it from inside the load callback. close runs
     * after a load failure, after a show failure, or when the show completes in any completion
     * state, so the caller continues in each case.
     */
    public void showInterstitial(adClose close) {


        IUnityAdsLoadListener listener = new IUnityAdsLoadListener(){

            @Override
            public void onUnityAdsAdLoaded(String placementId) {

                UnityAds.show((Activity) context,  App.unityInterstitial, new IUnityAdsShowListener() {
                    @Override
                    public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError unityAdsShowError, String message) {
                        close.onClose();
                    }

                    @Override
                    public void onUnityAdsShowStart(String placementId) {

                    }

                    @Override
                    public void onUnityAdsShowClick(String placementId) {

                    }

                    @Override
                    public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState unityAdsShowCompletionState) {
                        // The completion state is not checked, so a skipped ad and a fully watched
                        // ad both end here.
                        close.onClose();
                    }
                });
            }

            @Override
            public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {

                close.onClose();
            }
        };
        UnityAds.load(App.unityInterstitial, listener);

    }
    public interface adClose {
        void onClose();
    }

}

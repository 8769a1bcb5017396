// Stand-in for the AppLovin MAX SDK (not served here): only the members this app calls.
// A load with a blank unit id fails.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.text.TextUtils;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;

public class MaxNativeAdLoader {
    private final String adUnitId;
    private final Context context;
    private MaxNativeAdListener listener;

    public MaxNativeAdLoader(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
        this.context = context;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.listener = listener;
    }

    /**
     * Calls back before returning, unlike MAX, which loads asynchronously.
     */
    public void loadAd() {
        if (TextUtils.isEmpty(adUnitId)) {
            listener.onNativeAdLoadFailed(adUnitId, new MaxError() {
            });
            return;
        }
        listener.onNativeAdLoaded(new MaxNativeAdView(context), new MaxAd() {
        });
    }
}

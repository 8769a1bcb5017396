// Stand-in for the AppLovin MAX SDK (not served here): only the members this app calls.
// A load with a blank unit id fails;
// an interstitial that is shown is closed at once, as if the user closed it.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.text.TextUtils;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

public class MaxInterstitialAd {
    private final String adUnitId;
    private final MaxAd ad = new MaxAd() {
    };
    private MaxAdListener listener;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    /**
     * Calls back before returning, unlike MAX, which loads asynchronously.
     */
    public void loadAd() {
        if (TextUtils.isEmpty(adUnitId)) {
            listener.onAdLoadFailed(adUnitId, new MaxError() {
            });
            return;
        }
        listener.onAdLoaded(ad);
    }

    public void showAd() {
        listener.onAdDisplayed(ad);
        listener.onAdHidden(ad);
    }
}

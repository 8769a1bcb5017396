// Stand-in for the Google Mobile Ads SDK (not served here): only the members this app calls.
// A load with a blank unit id fails;
// an interstitial that is shown is closed at once, as if the user closed it.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

public class InterstitialAd {
    private FullScreenContentCallback callback;

    /**
     * Calls back before returning; the real SDK loads asynchronously.
     */
    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback loadCallback) {
        if (TextUtils.isEmpty(adUnitId)) {
            loadCallback.onAdFailedToLoad(new LoadAdError());
            return;
        }
        loadCallback.onAdLoaded(new InterstitialAd());
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        if (callback != null) {
            callback.onAdDismissedFullScreenContent();
        }
    }
}

// Stand-in for the AppLovin MAX SDK (not served here): only the members this app calls.
// A load with a blank unit id fails; a loaded banner is a plain view that shows the word "Ad".
package com.applovin.mediation.ads;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;

public class MaxAdView extends TextView {
    private final String adUnitId;
    private MaxAdViewAdListener listener;

    public MaxAdView(String adUnitId, Context context) {
        super(context);
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdViewAdListener listener) {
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
        setText("Ad");
        listener.onAdLoaded(new MaxAd() {
        });
    }
}

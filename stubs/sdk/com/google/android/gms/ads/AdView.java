// Stand-in for the Google Mobile Ads SDK (not served here): only the members this app calls.
// A load with a blank unit id fails; a loaded banner is a plain view that shows the word "Ad".
package com.google.android.gms.ads;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

public class AdView extends TextView {
    private String adUnitId;
    private AdListener listener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * No size check; Google's SDK throws without one.
     */
    public void loadAd(AdRequest request) {
        if (TextUtils.isEmpty(adUnitId)) {
            listener.onAdFailedToLoad(new LoadAdError());
            return;
        }
        setText("Ad");
        listener.onAdLoaded();
    }
}

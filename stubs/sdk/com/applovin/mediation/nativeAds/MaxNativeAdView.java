// Stand-in for the AppLovin MAX SDK (not served here): only the members this app calls.
// A native ad is a plain view that shows the word "Ad".
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.widget.TextView;

public class MaxNativeAdView extends TextView {
    MaxNativeAdView(Context context) {
        super(context);
        setText("Ad");
    }
}

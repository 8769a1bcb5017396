// Stand-in for the Google Mobile Ads SDK (not served here): only the members this app calls.
// A load with a blank unit id fails.
package com.google.android.gms.ads;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Calls back synchronously inside loadAd with an empty native ad, failing only on a blank unit id,
 * unlike the Google Mobile Ads SDK, which requests over the network and calls back later.
 */
public class AdLoader {
    private final Builder builder;

    private AdLoader(Builder builder) {
        this.builder = builder;
    }

    public void loadAd(AdRequest request) {
        if (TextUtils.isEmpty(builder.adUnitId)) {
            builder.listener.onAdFailedToLoad(new LoadAdError());
            return;
        }
        builder.nativeListener.onNativeAdLoaded(new NativeAd());
        builder.listener.onAdLoaded();
    }

    public static class Builder {
        private final String adUnitId;
        private NativeAd.OnNativeAdLoadedListener nativeListener;
        private AdListener listener = new AdListener() {
        };

        public Builder(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            nativeListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.listener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}

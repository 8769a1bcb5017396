// Stand-in for the Unity Ads SDK (not served here): only the members this app calls.
// A load with a blank placement id fails; a loaded banner is a plain view that shows the word "Ad".
package com.unity3d.services.banners;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.TextView;

public class BannerView extends TextView {
    private final String placementId;
    private Listener listener = new Listener();

    public BannerView(Activity activity, String placementId, UnityBannerSize size) {
        super(activity);
        this.placementId = placementId;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Calls back before returning; Unity loads banners asynchronously.
     */
    public void load() {
        if (TextUtils.isEmpty(placementId)) {
            listener.onBannerFailedToLoad(this, new BannerErrorInfo());
            return;
        }
        setText("Ad");
        listener.onBannerLoaded(this);
    }

    public static class Listener {
        public void onBannerLoaded(BannerView bannerAdView) {
        }

        public void onBannerFailedToLoad(BannerView bannerAdView, BannerErrorInfo errorInfo) {
        }

        public void onBannerClick(BannerView bannerAdView) {
        }

        public void onBannerLeftApplication(BannerView bannerAdView) {
        }
    }
}

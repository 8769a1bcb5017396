/*
 * Routes ad requests to one network wrapper, chosen by the name in App.adNetwork, which App fills
 * from configuration it fetches at start-up. The constructor builds only the wrapper that matches
 * that name, and each show method repeats the same string comparison, so the name should not
 * change between building the manager and calling it. While adNetwork is still empty or
 * unrecognised, no wrapper is built and every show call does nothing.
 */
package com.pelladex.iamfish_wallpaper.Ads;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.pelladex.iamfish_wallpaper.App;

public class AdManger {
    Context context;
    Admob admob;
    Unity unity;
    Applovin applovin;
    public AdManger(Context context) {
        this.context = context;
        if (App.adNetwork.equals("admob")) {
            admob = new Admob(context);
        } else if (App.adNetwork.equals("applovin")) {
            applovin = new Applovin(context);
        }else if (App.adNetwork.equals("unity")) {
            unity = new Unity(context);
        }

    }
    /**
     * Builds a fresh wrapper on each call instead of using the fields; only the "admob" and
     * "applovin" names show anything here.
     */
    public void showNative(FrameLayout layout) {
        if (App.adNetwork.equals("admob")) {
            new Admob(context).showNative(layout);
        } else if (App.adNetwork.equals("applovin")) {
            new Applovin(context).showNative(layout);
        }
    }

    /**
     * The admob and unity branches use the wrappers made in the constructor, while applovin gets a
     * new one on each call.
     */
    public void showBanner(LinearLayout adContainer) {
        if (App.adNetwork.equals("admob")) {
            admob.showBanner(adContainer);
        } else if (App.adNetwork.equals("applovin")) {
            new Applovin(context).showBanner(adContainer);
        } else if (App.adNetwork.equals("unity")) {
            unity.showBanner(adContainer);
        }
    }

    /**
     * The dismiss callback runs when the chosen network reports that its interstitial closed or
     * failed, so the caller can continue in either case.
     */
    public void showInterstitial(adDismiss dismiss) {

        if (App.adNetwork.equals("admob")) {
            admob.showInter(new Admob.adClose() {
                @Override
                public void onClose() {

                    dismiss.onDismiss();
                }
            });

        } else if (App.adNetwork.equals("applovin")) {

            applovin.showInter(new Applovin.adClose() {
                @Override
                public void onClose() {

                    dismiss.onDismiss();
                }
            });
        } else if (App.adNetwork.equals("unity")) {
            unity.showInterstitial(new Unity.adClose() {
                @Override
                public void onClose() {
                    dismiss.onDismiss();
                }
            });

        }
    }



    public interface adDismiss {
        void onDismiss();
    }
}

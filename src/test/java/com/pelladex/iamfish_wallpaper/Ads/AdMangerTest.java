/*
 * Runs AdManger through every pairing of the two unit ids with the three network names on one
 * Robolectric activity, setting every App id field before each construction so the chosen network
 * reads them. Each pairing checks that the interstitial callback fires exactly once, that a banner
 * is attached only for the non-empty id, and that a native ad is added, or else its frame is
 * hidden, only for the first two networks.
 */
package com.pelladex.iamfish_wallpaper.Ads;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.pelladex.iamfish_wallpaper.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdMangerTest {
    @Test
    public void eachNetworkShowsItsAdsOrFailsAndDismissesOnce() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        for (String id : new String[]{"unit", ""}) {
            for (String network : new String[]{"admob", "applovin", "unity"}) {
                String what = network + " '" + id + "'";
                App.adNetwork = network;
                App.admobBanner = App.admobInterstitial = App.admobNative = id;
                App.applovinBanner = App.applovinInterstitial = App.applovinNative = id;
                App.unityBanner = App.unityInterstitial = id;
                AdManger adManger = new AdManger(activity);
                int[] dismissed = {0};
                // The count is read straight after the call, so the close callback must have run
                // before showInterstitial returned.
                adManger.showInterstitial(() -> dismissed[0]++);
                assertEquals(what, 1, dismissed[0]);
                LinearLayout banner = new LinearLayout(activity);
                adManger.showBanner(banner);
                assertEquals(what, id.isEmpty() ? 0 : 1, banner.getChildCount());
                FrameLayout frame = new FrameLayout(activity);
                adManger.showNative(frame);
                boolean hasNative = !network.equals("unity");
                assertEquals(what, hasNative && !id.isEmpty() ? 1 : 0, frame.getChildCount());
                assertEquals(what, hasNative && id.isEmpty() ? View.GONE : View.VISIBLE, frame.getVisibility());
            }
        }
    }
}

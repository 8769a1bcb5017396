/*
 * Checks App's remote config parsing against StubServer. The config read at application start must
 * fill the ad fields from the AdsController object, and a config missing one key must end with
 * isParsed at 2. Both tests rely on isParsed staying 0 until parsing ends.
 */
package com.pelladex.iamfish_wallpaper;

import static org.junit.Assert.assertEquals;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    @BeforeClass
    public static void server() throws Exception {
        TestSupport.startServer();
    }

    @Test
    public void onCreateReadsTheConfigAndInitialisesTheNetwork() throws Exception {
        // Blanked first, so matching values afterwards show that they came from this test's parse.
        App.adNetwork = App.admobInterstitial = App.unityInterstitial = "";
        TestSupport.awaitConfig();
        JSONObject ads = new JSONObject(StubServer.config).getJSONObject("AdsController");
        assertEquals(1, App.isParsed);
        assertEquals(ads.getString("adNetwork"), App.adNetwork);
        assertEquals(ads.getString("admobInterstitial"), App.admobInterstitial);
        assertEquals(ads.getString("AdmobNative"), App.admobNative);
        assertEquals(ads.getString("ApplovinNative"), App.applovinNative);
        assertEquals(ads.getString("unityInterstitial"), App.unityInterstitial);
    }

    @Test
    public void aConfigLackingAKeyFails() throws Exception {
        TestSupport.awaitConfig();
        String full = StubServer.config;
        JSONObject doc = new JSONObject(full);
        // Dropping one key is enough for parseData to end with the failure value.
        doc.getJSONObject("AdsController").remove("unityInterstitial");
        StubServer.config = doc.toString();
        try {
            App.isParsed = 0;
            ((App) RuntimeEnvironment.getApplication()).parseData();
            TestSupport.until(() -> App.isParsed != 0);
            assertEquals(2, App.isParsed);
        } finally {
            // Restored in finally so that later tests get the full config even when the assertion
            // fails.
            StubServer.config = full;
        }
    }
}

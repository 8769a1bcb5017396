/*
 * At start-up, fetches a JSON configuration with Volley, stores the ad network name and unit IDs
 * in public static fields, and initialises only the SDK named by adNetwork. The ad wrapper classes
 * read those statics, so they only have real values after the response has arrived. isParsed
 * reports progress to other code: 0 while pending, 1 once the chosen SDK has finished
 * initialising, and 2 when the request or JSON parsing failed.
 */
package com.pelladex.iamfish_wallpaper;

import android.app.Application;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.pelladex.iamfish_wallpaper.Utils.Json_Link;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.UnityAds;

import org.json.JSONException;
import org.json.JSONObject;

public class App extends Application {
    /**
     * The empty strings let equals checks run before the configuration arrives; applovinNative and
     * admobNative have no initialiser and stay null until parsed.
     */
    public static  String unityInterstitial = "", admobInterstitial = "", applovinInterstitial = "", admobBanner = "", adNetwork = "",applovinBanner = "", unityBanner = "", applovinNative,admobNative ;
    public static String unityGameId = "" ;
    public static boolean testMode;
    /**
     * Stays 0 if no SDK finishes initialising, for example when adNetwork names none of the three
     * networks or Unity initialisation fails.
     */
    public static int isParsed = 0;
    RequestQueue requestQueue;

    @Override
    public void onCreate() {
        super.onCreate();
        // The queue must exist before parseData adds its request to it.
        requestQueue = Volley.newRequestQueue(this);
        parseData();
    }


    /**
     * Sends one GET to the URL from Json_Link, and Volley delivers either the response or the
     * error to a listener later.
     */
    public void parseData() {

        JsonObjectRequest objectRequest = new JsonObjectRequest(Request.Method.GET
                , new Json_Link(App.this).getMyLink()
                , null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {

                        try {
                            // All values live under the AdsController object. getString and
                            // getBoolean throw JSONException when a key is missing, which jumps to
                            // the catch: fields read before that key keep their new values, later
                            // fields keep their old ones, and no SDK is initialised.
                            JSONObject jsonObject = response.getJSONObject("AdsController");
                            adNetwork = jsonObject.getString("adNetwork");
                            admobBanner = jsonObject.getString("admobBanner");
                            admobInterstitial = jsonObject.getString("admobInterstitial");
                            // "AdmobNative" and "ApplovinNative" start with a capital letter,
                            // unlike the other keys.
                            admobNative = jsonObject.getString("AdmobNative");
                            applovinBanner = jsonObject.getString("applovinBanner");
                            applovinInterstitial = jsonObject.getString("applovinInterstitial");
                            applovinNative = jsonObject.getString("ApplovinNative");
                            unityGameId = jsonObject.getString("unityGameId");
                            testMode = jsonObject.getBoolean("testMode");
                            unityBanner = jsonObject.getString("unityBanner");
                            unityInterstitial = jsonObject.getString("unityInterstitial");



                                if (adNetwork.equals("admob"))
                                {
                                    MobileAds.initialize(App.this, new OnInitializationCompleteListener() {
                                        @Override
                                        public void onInitializationComplete(InitializationStatus initializationStatus) {

                                            isParsed = 1;

                                        }
                                    });
                                }
                                else if (adNetwork.equals("applovin"))
                                {
                                    // The MAX mediation provider is set before initializeSdk is
                                    // called.
                                    AppLovinSdk.getInstance(App.this).setMediationProvider( "max" );
                                    AppLovinSdk.initializeSdk( App.this, new AppLovinSdk.SdkInitializationListener() {
                                        @Override
                                        public void onSdkInitialized(final AppLovinSdkConfiguration configuration) {

                                            isParsed = 1;

                                        }
                                    });

                                }
                                else if (adNetwork.equals("unity"))
                                {
                                    UnityAds.initialize(App.this, unityGameId, testMode, new IUnityAdsInitializationListener() {
                                        @Override
                                        public void onInitializationComplete() {
                                            // Preloads the interstitial placement with no
                                            // listener; Unity.showInterstitial still calls load
                                            // again before it shows.
                                            UnityAds.load(unityInterstitial, null);
                                            isParsed = 1;
                                        }

                                        @Override
                                        public void onInitializationFailed(UnityAds.UnityAdsInitializationError unityAdsInitializationError, String message) {

                                        }
                                    });
                                }

                        }catch (JSONException e) {
                            isParsed = 2;
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                    // Network or HTTP errors also mark failure, and the statics keep their default
                    // values.
                    isParsed = 2;
            }
        });

        // Turns off Volley's response cache so each launch reads the current configuration rather
        // than a stored copy.
        objectRequest.setShouldCache(false);
        requestQueue.add(objectRequest);
    }
}

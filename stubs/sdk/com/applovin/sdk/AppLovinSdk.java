// Stand-in for the AppLovin MAX SDK (not served here): only the members this app calls.
// Initialisation calls back at once.
package com.applovin.sdk;

import android.content.Context;

public class AppLovinSdk {
    /** The stand-in keeps no state, so a fresh object serves each caller. */
    public static AppLovinSdk getInstance(Context context) {
        return new AppLovinSdk();
    }

    /**
     * Ignores the provider, which MAX keeps.
     */
    public void setMediationProvider(String mediationProvider) {
    }

    public static void initializeSdk(Context context, SdkInitializationListener listener) {
        listener.onSdkInitialized(new AppLovinSdkConfiguration());
    }

    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }
}

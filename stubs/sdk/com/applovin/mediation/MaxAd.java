// Stand-in for the AppLovin MAX SDK (not served here): only the members this app calls.
package com.applovin.mediation;

public interface MaxAd {
}

// Stand-in for the Unity Ads SDK (not served here): only the members this app calls.
package com.unity3d.services.banners;

public class UnityBannerSize {
    /**
     * Width and height are ignored; Unity's class keeps them.
     */
    public UnityBannerSize(int width, int height) {
    }
}

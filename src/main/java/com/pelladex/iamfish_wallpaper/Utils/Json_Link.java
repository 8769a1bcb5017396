/*
 * Reads the string resource R.string.json_link once, at construction, and returns that same value
 * on every later call.
 */
package com.pelladex.iamfish_wallpaper.Utils;

import android.content.Context;

import com.pelladex.iamfish_wallpaper.R;

public class Json_Link {

    private String myLink;

    public Json_Link(Context context) {
        myLink = context.getString(R.string.json_link);
    }

    public String getMyLink() {
        return myLink;
    }
}

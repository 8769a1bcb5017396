/*
 * Stores the favorites as one Gson JSON string under FAVORITES. Adding reads the whole list,
 * appends to it and writes it all back.
 */
package com.pelladex.iamfish_wallpaper.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.pelladex.iamfish_wallpaper.config.Config;
import com.pelladex.iamfish_wallpaper.model.Wallpaper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Keeps the favorite wallpapers as a JSON list in the MY_PREFS_NAME preferences.
 */
public class SharedPreference {

    public static final String FAVORITES = "favorites";

    public void addFavorite(Context context, Wallpaper wallpaper) {
        List<Wallpaper> favorites = getFavorites(context);
        if (favorites == null)
            favorites = new ArrayList<>();
        // Appended with no duplicate check, so adding the same wallpaper twice stores it twice.
        favorites.add(wallpaper);
        SharedPreferences.Editor editor = context.getSharedPreferences(Config.MY_PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.putString(FAVORITES, new Gson().toJson(favorites));
        // apply writes to disk in the background, but the in-memory preferences change at once, so
        // an immediate getFavorites sees the new entry.
        editor.apply();
    }

    /**
     * Null while no favorite was saved.
     */
    public ArrayList<Wallpaper> getFavorites(Context context) {
        String json = context.getSharedPreferences(Config.MY_PREFS_NAME, Context.MODE_PRIVATE).getString(FAVORITES, null);
        if (json == null)
            return null;
        // Gson fills a Wallpaper array, which is copied into an ArrayList so that callers can add
        // to it.
        return new ArrayList<>(Arrays.asList(new Gson().fromJson(json, Wallpaper[].class)));
    }
}

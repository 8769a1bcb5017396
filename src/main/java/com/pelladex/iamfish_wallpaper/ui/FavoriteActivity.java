/*
 * Shows the stored favorites in a grid: it reads them once in onCreate and hands them to a
 * FavoriteAdapter. An empty list stands in when getFavorites returns null because nothing was ever
 * saved.
 */
package com.pelladex.iamfish_wallpaper.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.pelladex.iamfish_wallpaper.R;
import com.pelladex.iamfish_wallpaper.adapter.FavoriteAdapter;
import com.pelladex.iamfish_wallpaper.model.Wallpaper;
import com.pelladex.iamfish_wallpaper.util.SharedPreference;

import java.util.ArrayList;

/**
 * Lists the wallpapers saved as favorites; a tap opens them in DetailActivity.
 */
public class FavoriteActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favorite);
        // Read only here, so favorites added while this screen is open appear only when it is
        // created again.
        ArrayList<Wallpaper> favorites = new SharedPreference().getFavorites(this);
        RecyclerView rvFavorite = findViewById(R.id.rv_favorite);
        rvFavorite.setAdapter(new FavoriteAdapter(this, favorites == null ? new ArrayList<>() : favorites));
    }
}

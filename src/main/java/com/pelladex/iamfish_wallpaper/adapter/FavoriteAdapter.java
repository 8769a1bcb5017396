/*
 * Binds the saved favorite wallpapers into a grid and opens DetailActivity when one is tapped,
 * after an interstitial. The constructor stores the given list in the static mFilteredList, which
 * binding, counting and the Intent all read, so the most recently built adapter decides what every
 * instance shows. A tap sets MainActivity.POS_IMAGE, packs the position and the list into the
 * Intent, and starts the activity only from the ad's close callback.
 */
package com.pelladex.iamfish_wallpaper.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pelladex.iamfish_wallpaper.Ads.AdManger;
import com.pelladex.iamfish_wallpaper.R;
import com.pelladex.iamfish_wallpaper.model.Wallpaper;
import com.pelladex.iamfish_wallpaper.ui.DetailActivity;
import com.pelladex.iamfish_wallpaper.ui.MainActivity;

import java.io.Serializable;
import java.util.List;

public class FavoriteAdapter extends RecyclerView.Adapter<WallpaperViewHolder> {

    private Activity context;
    /**
     * Static and read by DetailActivity by index, as WallpaperAdapter.mFilteredList is.
     */
    public static List<Wallpaper> mFilteredList;
    AdManger adManger;

    public FavoriteAdapter(Activity context, List<Wallpaper> favoriteList) {
        this.context = context;
        mFilteredList = favoriteList;
        adManger = new AdManger(context);
    }

    @NonNull
    @Override
    public WallpaperViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.list_wallpaper, viewGroup, false);
        return new WallpaperViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull WallpaperViewHolder wallpaperViewHolder, final int i) {
        // Glide loads the image asynchronously into the recycled holder's ImageView.
        Glide.with(context).load(mFilteredList.get(i).getImageUrl()).into(wallpaperViewHolder.imageView);
        wallpaperViewHolder.imageView.setOnClickListener(view -> {
            // Marks DetailActivity to read from this list and not to add to the favorites again.
            MainActivity.POS_IMAGE = "2";
            Intent intent = new Intent(context, DetailActivity.class);
            intent.putExtra("position", i);
            // The position indexes this same list; the cast to Serializable holds for the
            // ArrayList that FavoriteActivity passes.
            intent.putExtra("list", (Serializable) mFilteredList);
            adManger.showInterstitial(() -> context.startActivity(intent));
        });
    }

    @Override
    public int getItemCount() {
        return mFilteredList == null ? 0 : mFilteredList.size();
    }
}

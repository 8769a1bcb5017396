/*
 * Shows wallpaper thumbnails in a grid, loads each one with Glide, and opens DetailActivity when
 * one is tapped, after the callback passed to AdManger.showInterstitial runs. State is shared
 * through static fields. mFilteredList is the list being shown, and DetailActivity reads it by
 * index. URL_IMAGE and intent hold the last tapped item. MainActivity.POS_IMAGE is set to "1" to
 * tell DetailActivity the item came from this grid. getFilter narrows the full list by a
 * case-insensitive name match, then swaps mFilteredList and redraws on the main thread. Building a
 * new adapter resets the static list to that adapter's full list.
 */
package com.pelladex.iamfish_wallpaper.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pelladex.iamfish_wallpaper.Ads.AdManger;
import com.pelladex.iamfish_wallpaper.R;
import com.pelladex.iamfish_wallpaper.model.Wallpaper;
import com.pelladex.iamfish_wallpaper.ui.DetailActivity;
import com.pelladex.iamfish_wallpaper.ui.MainActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class WallpaperAdapter extends RecyclerView.Adapter<WallpaperViewHolder> {

    private Activity context;
    public static Intent intent;
    private List<Wallpaper> wallpaperModelList;
    /**
     * Starts as the very list object held in wallpaperModelList, not a copy. Filtering only
     * replaces this reference and never changes the full list.
     */
    public static List<Wallpaper> mFilteredList;
    public static String URL_IMAGE = "";
    AdManger adManger;

    public WallpaperAdapter(Activity context, List<Wallpaper> wallpaperModelList) {
        this.context = context;
        this.wallpaperModelList = wallpaperModelList;
        mFilteredList = wallpaperModelList;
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
        // i indexes mFilteredList, which also sets the item count, so binding and counting use the
        // same list.
        final Wallpaper wallpaper = mFilteredList.get(i);
        Glide.with(context).load(wallpaper.getImageUrl()).into(wallpaperViewHolder.imageView);
        wallpaperViewHolder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A value of "1" makes DetailActivity read its first image from
                // WallpaperAdapter.mFilteredList rather than from the favorites list.
                MainActivity.POS_IMAGE = "1";
                URL_IMAGE = wallpaper.getImageUrl();
                intent = new Intent(context, DetailActivity.class);
                // i is an index into mFilteredList, so that is the list sent; DetailActivity
                // uses both with this index.
                intent.putExtra("position", i);
                intent.putExtra("list", (Serializable) mFilteredList);
                // The activity is started only from inside the callback handed to
                // showInterstitial.
                adManger.showInterstitial(() -> context.startActivity(intent));
            }
        });


    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the grid shows nothing instead of failing.
        return mFilteredList == null ? 0 : mFilteredList.size();
    }

    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {

                String charString = charSequence.toString();
                List<Wallpaper> results;
                // An empty query returns the full list object itself, which brings back every
                // item.
                if (charString.isEmpty()) {
                    results = wallpaperModelList;
                } else {
                    ArrayList<Wallpaper> filteringList = new ArrayList<>();
                    // Both sides are lowercased. For example, the query "Gold" becomes "gold" and
                    // matches the name "Golden Fish", because "golden fish" contains "gold".
                    String query = charString.toLowerCase();

                    for (Wallpaper wallpaperModel : wallpaperModelList) {
                        if (wallpaperModel.getNameWallpaper().toLowerCase().contains(query)) {
                            filteringList.add(wallpaperModel);
                        }
                    }
                    // The shared field is left to publishResults, on the main thread, which
                    // notifies the grid in the same step.
                    results = filteringList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = results;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // The cast is unchecked but holds, because performFiltering only ever stores a
                // List<Wallpaper> in values.
                mFilteredList = (List<Wallpaper>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

}

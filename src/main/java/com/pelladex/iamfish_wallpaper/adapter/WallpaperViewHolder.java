/*
 * Holds the single ImageView of an inflated wallpaper grid cell, found by id once, so that
 * WallpaperAdapter can load a thumbnail into it and attach a tap.
 */
package com.pelladex.iamfish_wallpaper.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelladex.iamfish_wallpaper.R;

class WallpaperViewHolder extends RecyclerView.ViewHolder {

    ImageView imageView;

    public WallpaperViewHolder(@NonNull View itemView) {
        super(itemView);

        imageView = itemView.findViewById(R.id.imgData);
    }


}

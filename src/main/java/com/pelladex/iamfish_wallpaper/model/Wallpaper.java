package com.pelladex.iamfish_wallpaper.model;

import java.io.Serializable;
import java.util.Objects;

/**
 * One board pin. Two wallpapers are the same when their image URLs are, which the favorites check
 * relies on.
 */
public class Wallpaper implements Serializable {

    /** Keeps its spelling: it is the name's JSON key in each stored favorite. */
    private String nameWallaper;
    private String imageUrl;

    public Wallpaper(String nameWallpaper, String imageUrl) {
        this.nameWallaper = nameWallpaper;
        this.imageUrl = imageUrl;
    }

    public String getNameWallpaper() {
        return nameWallaper;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * Only imageUrl counts, so pins with the same URL but different names are equal. Two null URLs
     * are also equal.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof Wallpaper && Objects.equals(imageUrl, ((Wallpaper) o).imageUrl);
    }

    @Override
    public int hashCode() {
        // Hashes the same field equals compares, so hashed collections agree with equals.
        return Objects.hashCode(imageUrl);
    }
}

package com.pelladex.iamfish_wallpaper.model;

import java.io.Serializable;
import java.util.Objects;

/**
 * One board pin. Two wallpapers are the same when their image URLs are, which the favorites check
 * relies on.
 */
public class Wallpaper implements Serializable {

    private String nameWallaper;
    private String imageUrl;

    public Wallpaper(String nameWallaper, String imageUrl) {
        this.nameWallaper = nameWallaper;
        this.imageUrl = imageUrl;
    }

    public String getNameWallaper() {
        return nameWallaper;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Wallpaper && Objects.equals(imageUrl, ((Wallpaper) o).imageUrl);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(imageUrl);
    }
}

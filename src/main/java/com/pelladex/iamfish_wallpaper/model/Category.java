package com.pelladex.iamfish_wallpaper.model;

/**
 * A category is one Pinterest board: its name and the link to its pins.
 */
public class Category {

    private String catName;
    private String catLink;

    /**
     * catLink is the URL that loadWallpapers requests the pins from.
     */
    public Category(String catName, String catLink) {
        this.catName = catName;
        this.catLink = catLink;
    }

    public String getCatName() {
        return catName;
    }

    public String getCatLink() {
        return catLink;
    }
}

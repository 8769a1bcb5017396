/*
 * Launches MainActivity under Robolectric with native graphics and waits until the grid has one
 * child per adapter item and every child has a drawable. It then prints the ad network, the
 * category names and the wallpaper names, and draws the window's decor view into a bitmap. The
 * bitmap is written as a PNG under target, a path relative to the working directory.
 */
package com.pelladex.iamfish_wallpaper;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelladex.iamfish_wallpaper.adapter.WallpaperAdapter;
import com.pelladex.iamfish_wallpaper.model.Wallpaper;
import com.pelladex.iamfish_wallpaper.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start (not a test): runs the app in Robolectric, its host here, against the server
 * stand-in, prints the main screen and saves a picture of it. Run: mvn test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void start() throws Exception {
        // The server starts and Config.cat1 is repointed before the activity is built, so its
        // first load uses the stub board.
        TestSupport.startServer();
        System.out.println("App created: " + RuntimeEnvironment.getApplication().getClass().getName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        System.out.println("MainActivity launched; waiting for the config and the board");
        RecyclerView categories = main.findViewById(R.id.rv_category);
        RecyclerView grid = main.findViewById(R.id.rv_wallpaper);
        TestSupport.until(() -> {
            // Equal counts mean every pin has a laid-out child, which can only happen while the
            // whole board fits on the screen.
            if (grid.getAdapter() == null || grid.getChildCount() == 0 || grid.getChildCount() != grid.getAdapter().getItemCount())
                return false;
            for (int i = 0; i < grid.getChildCount(); i++)
                if (((ImageView) grid.getChildAt(i)).getDrawable() == null)
                    return false;
            return true;
        });
        System.out.println("Ad network: " + App.adNetwork + " (isParsed " + App.isParsed + ")");
        for (int i = 0; i < categories.getChildCount(); i++)
            System.out.println("Category: " + ((TextView) categories.getChildAt(i).findViewById(R.id.tv_cat_name)).getText());
        for (Wallpaper wallpaper : WallpaperAdapter.mFilteredList)
            System.out.println("Wallpaper: " + wallpaper.getNameWallpaper());
        View screen = main.getWindow().getDecorView();
        // Needs the decor view laid out with a nonzero size, since createBitmap throws for a zero
        // width or height.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved target/main-screen.png");
    }
}

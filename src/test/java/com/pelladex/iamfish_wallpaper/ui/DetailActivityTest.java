/*
 * Drives DetailActivity with a three-wallpaper board served by StubServer, opening it the way the
 * main grid or the favorites list would: through POS_IMAGE, both static lists, and the position
 * and list extras. setPage moves the ViewPager to a page, waits for its bitmap, taps set and
 * checks that the system wallpaper received that same bitmap. The tests cover which pages a set
 * from the grid adds to the favorites, that a set from the favorites or with no loaded image adds
 * none, and that FavoriteActivity lists a saved wallpaper and opens it at its page.
 */
package com.pelladex.iamfish_wallpaper.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.pelladex.iamfish_wallpaper.R;
import com.pelladex.iamfish_wallpaper.TestSupport;
import com.pelladex.iamfish_wallpaper.adapter.FavoriteAdapter;
import com.pelladex.iamfish_wallpaper.adapter.WallpaperAdapter;
import com.pelladex.iamfish_wallpaper.model.Wallpaper;
import com.pelladex.iamfish_wallpaper.util.SharedPreference;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class DetailActivityTest {
    final ArrayList<Wallpaper> board = new ArrayList<>();
    final SharedPreference favorites = new SharedPreference();

    @BeforeClass
    public static void server() throws Exception {
        TestSupport.startServer();
    }

    @Before
    public void setUp() throws Exception {
        TestSupport.awaitConfig();
        TestSupport.freshPicasso();
        // Each name maps to an image path under the board's folder, with its spaces written as
        // %20.
        for (String name : MainActivityTest.BOARD)
            board.add(new Wallpaper(name, StubServer.URL + "images/golden-fish/" + name.replace(" ", "%20") + ".png"));
    }

    private DetailActivity open(String posImage, int position) {
        MainActivity.POS_IMAGE = posImage;
        // Both static lists are set because POS_IMAGE decides which one DetailActivity reads by
        // index.
        WallpaperAdapter.mFilteredList = FavoriteAdapter.mFilteredList = board;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailActivity.class)
                .putExtra("position", position).putExtra("list", board);
        return Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
    }

    /** Shows the pager's page and returns its view. */
    private View page(DetailActivity activity, int page) throws Exception {
        activity.mViewPager.setCurrentItem(page, false);
        // ViewPager keeps each child's page index in the private position field of its
        // LayoutParams, read here by reflection to find the child holding the page. The result is
        // null when that page is not among the pager's current children.
        Field position = ViewPager.LayoutParams.class.getDeclaredField("position");
        position.setAccessible(true);
        View shown = null;
        for (int i = 0; i < activity.mViewPager.getChildCount(); i++)
            if (position.getInt(activity.mViewPager.getChildAt(i).getLayoutParams()) == page)
                shown = activity.mViewPager.getChildAt(i);
        return shown;
    }

    /** Shows the pager's page, waits for its image and taps its button. */
    private void setPage(DetailActivity activity, int page) throws Exception {
        View shown = page(activity, page);
        ImageView image = shown.findViewById(R.id.image);
        // Waits until the image holds a BitmapDrawable, so the click has a bitmap to set.
        TestSupport.until(() -> image.getDrawable() instanceof BitmapDrawable);
        shown.findViewById(R.id.cvSetWallpaper).performClick();
        // assertSame checks that the very bitmap on screen was handed to the wallpaper manager,
        // not a reloaded copy.
        assertSame(((BitmapDrawable) image.getDrawable()).getBitmap(),
                shadowOf(WallpaperManager.getInstance(activity)).getBitmap(WallpaperManager.FLAG_SYSTEM));
    }

    @Test
    public void fromTheGridItShowsTheTappedWallpaperAndSetSavesThePageShown() throws Exception {
        DetailActivity activity = open("1", 1);
        assertEquals(1, activity.mViewPager.getCurrentItem());
        // Glide keeps its request in the view's tag under this id; the assertion requires that
        // request's string form to contain the tapped wallpaper's URL.
        String preview = String.valueOf(activity.getImage.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag));
        assertTrue(preview, preview.contains(board.get(1).getImageUrl()));
        setPage(activity, 1);
        setPage(activity, 2);
        // Setting pages 1 and 2 from the grid leaves exactly those two as favorites, in that
        // order; list equality goes through Wallpaper.equals on image URLs.
        assertEquals(board.subList(1, 3), favorites.getFavorites(activity));
        assertTrue(activity.checkFavoriteItem(board.get(2)));
        assertFalse(activity.checkFavoriteItem(board.get(0)));
    }

    @Test
    public void fromTheFavoritesSetAddsNothing() throws Exception {
        DetailActivity activity = open("2", 0);
        setPage(activity, 0);
        // Null rather than empty, because nothing was ever written under FAVORITES.
        assertNull(favorites.getFavorites(activity));
    }

    @Test
    public void aSetWithNoImageLoadedSetsNothing() throws Exception {
        // Adds a fourth page whose image is expected not to load; the test waits only for its
        // spinner to be hidden.
        board.add(new Wallpaper("gone", StubServer.URL + "images/golden-fish/gone.png"));
        DetailActivity activity = open("1", 3);
        View page = page(activity, 3);
        TestSupport.until(() -> page.findViewById(R.id.loading).getVisibility() == View.GONE);
        page.findViewById(R.id.cvSetWallpaper).performClick();
        assertEquals("Error setting wallpaper", ShadowToast.getTextOfLatestToast());
        assertNull(favorites.getFavorites(activity));
    }

    @Test
    public void theFavoritesScreenListsAndOpensTheSavedOnes() throws Exception {
        favorites.addFavorite(RuntimeEnvironment.getApplication(), board.get(2));
        FavoriteActivity activity = Robolectric.buildActivity(FavoriteActivity.class).setup().get();
        RecyclerView grid = activity.findViewById(R.id.rv_favorite);
        TestSupport.until(() -> grid.findViewHolderForAdapterPosition(0) != null);
        assertEquals(1, grid.getAdapter().getItemCount());
        // The click reaches FavoriteAdapter's listener only if the holder's itemView is its
        // imageView, as the ImageView casts in Start also assume.
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The interstitial's close callback has already started DetailActivity, so its Intent is
        // waiting here.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotEquals("1", MainActivity.POS_IMAGE);
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, next).setup().get();
        assertEquals(board.get(2), detail.wallList.get(detail.mViewPager.getCurrentItem()));
    }
}

/*
 * Exercises MainActivity against StubServer's one category and its three-pin board, whose names
 * BOARD lists in served order. Before each test it waits for the config, builds the activity and
 * polls until the adapter's static filtered list shows all of BOARD. The tests then check the
 * category row, a category click with its stored index and highlight, and a case-insensitive
 * search ending in a tap that opens DetailActivity on the matching wallpaper.
 */
package com.pelladex.iamfish_wallpaper.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Filter;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.pelladex.iamfish_wallpaper.R;
import com.pelladex.iamfish_wallpaper.TestSupport;
import com.pelladex.iamfish_wallpaper.adapter.WallpaperAdapter;
import com.pelladex.iamfish_wallpaper.config.Config;
import com.pelladex.iamfish_wallpaper.model.Wallpaper;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Order matters: the assertions compare sublists, so "GOLD" must match the first two names and
     * "red" only the last.
     */
    static final List<String> BOARD = Arrays.asList("golden koi", "goldfish bowl", "red cap");
    MainActivity activity;

    @BeforeClass
    public static void server() throws Exception {
        TestSupport.startServer();
    }

    @Before
    public void open() throws Exception {
        TestSupport.awaitConfig();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.until(() -> activity.wallpaperAdapter != null && shown().equals(BOARD));
    }

    /**
     * Reads the static list, so it reflects the last filter result published by any
     * WallpaperAdapter.
     */
    static List<String> shown() {
        List<String> names = new ArrayList<>();
        for (Wallpaper wallpaper : WallpaperAdapter.mFilteredList)
            names.add(wallpaper.getNameWallpaper());
        return names;
    }

    @Test
    public void showsTheCategoryAndItsBoard() throws Exception {
        TestSupport.until(() -> activity.rvCategory.getChildCount() == 1 && activity.rvWallpaper.getChildCount() == 3);
        assertEquals("golden-fish", ((TextView) activity.rvCategory.getChildAt(0).findViewById(R.id.tv_cat_name)).getText().toString());
    }

    @Test
    public void categoryClickStoresHighlightsAndLoadsIt() throws Exception {
        // Emptied first, so the reload the click starts has to refill it.
        activity.wallpaperList.clear();
        TestSupport.until(() -> activity.rvCategory.findViewHolderForAdapterPosition(0) != null);
        activity.rvCategory.findViewHolderForAdapterPosition(0).itemView.performClick();
        SharedPreferences preferences = activity.getSharedPreferences(Config.MY_PREFS_NAME, Context.MODE_PRIVATE);
        // The default of -1 tells a missing write apart from a stored index of 0.
        assertEquals(0, preferences.getInt(Config.POSITION, -1));
        TestSupport.until(() -> shown().equals(BOARD));
        CardView card = activity.rvCategory.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cv_category);
        assertEquals(ContextCompat.getColor(activity, R.color.selected_category_color), card.getCardBackgroundColor().getDefaultColor());
    }

    @Test
    public void searchNarrowsByNameWhateverTheCaseAndATappedResultOpensThatWallpaper() throws Exception {
        // On a device this part runs on the filter's own thread (Robolectric runs it in line):
        // the grid keeps its list until the answer is published.
        Method performFiltering = Filter.class.getDeclaredMethod("performFiltering", CharSequence.class);
        performFiltering.setAccessible(true);
        performFiltering.invoke(activity.wallpaperAdapter.getFilter(), "GOLD");
        assertEquals(BOARD, shown());
        // Upper-case GOLD leaves the two names containing gold, so matching ignores case.
        activity.etSearch.setText("GOLD");
        TestSupport.until(() -> shown().equals(BOARD.subList(0, 2)));
        // An empty query shows every pin again.
        activity.etSearch.setText("");
        TestSupport.until(() -> shown().equals(BOARD));
        activity.etSearch.setText("red");
        TestSupport.until(() -> shown().equals(BOARD.subList(2, 3)) && activity.rvWallpaper.findViewHolderForAdapterPosition(0) != null);
        // The only result sits at adapter position 0 but is the board's third pin; the opened page
        // must still be red cap.
        activity.rvWallpaper.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Reset before DetailActivity starts loading its pages.
        TestSupport.freshPicasso();
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        assertEquals("red cap", detail.wallList.get(detail.mViewPager.getCurrentItem()).getNameWallpaper());
    }
}

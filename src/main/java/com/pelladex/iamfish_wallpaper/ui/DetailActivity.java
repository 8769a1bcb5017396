/*
 * Full-screen wallpaper viewer. It takes an index and a list of Wallpaper from the intent and
 * shows one ViewPager page per list entry. Each page has a button that sets that page's loaded
 * image as the device wallpaper. The tapped image is also loaded into getImage from the static
 * list of whichever adapter MainActivity.POS_IMAGE selects, so that list must still hold the item
 * at that index when the screen opens. position starts at the intent value and is kept in step
 * with the pager. After a successful set from the main grid, it picks which wallList item is saved
 * as a favorite. AdManger shows a banner on open and an interstitial on each set.
 */
package com.pelladex.iamfish_wallpaper.ui;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.pelladex.iamfish_wallpaper.Ads.AdManger;
import com.pelladex.iamfish_wallpaper.R;
import com.pelladex.iamfish_wallpaper.adapter.FavoriteAdapter;
import com.pelladex.iamfish_wallpaper.adapter.WallpaperAdapter;
import com.pelladex.iamfish_wallpaper.model.Wallpaper;
import com.pelladex.iamfish_wallpaper.util.SharedPreference;
import com.ocnyang.pagetransformerhelp.transformer.DepthPageTransformer;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class DetailActivity extends AppCompatActivity {

    ViewPager mViewPager;
    ArrayList<Wallpaper> wallList;
    int position = 0;
    CardView cvSetWallpaper;
    String tag = "gray";
    ImageView getImage;
    SharedPreference sharedPreference;
    AdManger adManger;

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("position", position);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets the content draw behind the status bar. The bar colour set next is black with alpha
        // 0x44, about 27% opacity.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        getWindow().setStatusBarColor(0x44000000);
        setContentView(R.layout.activity_detail);
        adManger = new AdManger(this);
        wallList = new ArrayList<>();
        adManger.showBanner(findViewById(R.id.banner_container));

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            position = extras.getInt("position");
            // This replaces the empty list made above. The pager adapter sizes itself from
            // whatever list ends up here.
            wallList = (ArrayList<Wallpaper>) extras.getSerializable("list");
        } else if (savedInstanceState != null) {
            position = savedInstanceState.getInt("position");
        } else {
            position = 1;
        }
        sharedPreference = new SharedPreference();
        getImage = findViewById(R.id.getImage);
        // "1" means the tap came from the main grid's WallpaperAdapter. Any other value reads
        // FavoriteAdapter's list. Either way the same position is used as the index.
        if (MainActivity.POS_IMAGE.equals("1"))
            Glide.with(DetailActivity.this).
                    load(WallpaperAdapter.mFilteredList.get(position).getImageUrl()).
                    into(getImage);
        else
            Glide.with(DetailActivity.this).load(
                    FavoriteAdapter.mFilteredList.get(position).getImageUrl()).into(getImage);

        // This must run after wallList and position are set, because the pager adapter reads
        // wallList and the first page shown comes from position.
        setupViewPager();
    }

    public void setWallpaper(ImageView imageView) {
        // Works only once the image has loaded into a BitmapDrawable; before that, or after a
        // failed load, there is nothing to set.
        if (!(imageView.getDrawable() instanceof BitmapDrawable)) {
            Toast.makeText(this, "Error setting wallpaper", Toast.LENGTH_SHORT).show();
            return;
        }
        Bitmap bitmap = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
        // The callback is empty, so the wallpaper is set straight away rather than after the
        // interstitial.
        adManger.showInterstitial(() -> {
        });
        WallpaperManager manager = WallpaperManager.getInstance(getApplicationContext());
        try {
            // Below API 24 there is no separate lock wallpaper, so the one call sets it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // No crop hint and backup allowed. The home screen and the lock screen are set in
                // two separate calls with the same bitmap.
                manager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_SYSTEM);
                manager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_LOCK);
            } else manager.setBitmap(bitmap);
            Toast.makeText(this, "Wallpaper set successfully", Toast.LENGTH_SHORT).show();

            // Favorites are added only for images opened from the main grid, not for those opened
            // from the favorites list.
            if (!MainActivity.POS_IMAGE.equals("1"))
                return;

            try {
                // wallList is indexed with the activity's position, which follows the pager page.
                sharedPreference.addFavorite(this, wallList.get(position));
            } catch (Exception e) {
                // A failure to save the favorite is only logged. The wallpaper stays set and the
                // success toast has already been shown.
                e.printStackTrace();
            }

        } catch (IOException e) {
            // Reached if either setBitmap call throws. If the home screen was already set before
            // the lock screen call failed, the home screen keeps the new image.
            Toast.makeText(this, "Error setting wallpaper", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Scans the stored favorites in order using Wallpaper.equals and stops at the first match. A
     * null favorites list gives false.
     */
    public boolean checkFavoriteItem(Wallpaper checkWallpaper) {
        boolean check = false;
        List<Wallpaper> favorites = sharedPreference.getFavorites(this);
        if (favorites != null) {
            for (Wallpaper wallpaper : favorites) {
                if (wallpaper.equals(checkWallpaper)) {
                    check = true;
                    break;
                }
            }
        }
        return check;
    }

    public void setupViewPager() {
        mViewPager = findViewById(R.id.card_viewpager);

        // Keeps up to three pages on each side alive, so as many as seven pages hold views and
        // start their own image loads.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.setPageMargin(40);
        // true draws pages in reverse order, which DepthPageTransformer uses for its depth effect.
        mViewPager.setPageTransformer(true, new DepthPageTransformer());
        mViewPager.setAdapter(new ImagePagerAdapter());
        // This has to come after setAdapter, because with no adapter the pager ignores it. The
        // listener is added afterwards, so the first jump does not call it, and position already
        // holds that index.
        mViewPager.setCurrentItem(position);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the activity's position on the page shown, so a set saves that page's
                // wallpaper.
                DetailActivity.this.position = mViewPager.getCurrentItem();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }


    /**
     * Builds one page per wallList entry. Each page's button sets the wallpaper from that page's
     * own ImageView.
     */
    private class ImagePagerAdapter extends PagerAdapter {

        private LayoutInflater inflater;

        ImagePagerAdapter() {
            inflater = getLayoutInflater();
        }

        @Override
        public int getCount() {
            return wallList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as its key, so identity here is plain
            // view equality.
            return view.equals(object);
        }

        @Override
        public Object instantiateItem(ViewGroup view, final int position) {
            View imageLayout = inflater.inflate(R.layout.item_stylish_viewpager, view, false);
            CardView cvSetWallpaper = imageLayout.findViewById(R.id.cvSetWallpaper);
            final ImageView imageView = imageLayout.findViewById(R.id.image);
            final ProgressBar spinner = imageLayout.findViewById(R.id.loading);
            // Captures this page's ImageView, so the button uses the image shown on that page and
            // not getImage.
            cvSetWallpaper.setOnClickListener(v -> {
                setWallpaper(imageView);

            });
            // The spinner is hidden whether the load succeeds or fails, so it never stays on
            // screen after the request ends.
            Picasso.get()
                    .load(wallList.get(position).getImageUrl())
                    .into(imageView, new Callback() {
                        @Override
                        public void onSuccess() {
                            spinner.setVisibility(View.GONE);
                        }

                        @Override
                        public void onError(Exception e) {
                            spinner.setVisibility(View.GONE);
                        }

                    });

            // Adding at index 0 puts the new page first among the container's children. The pager
            // lays out pages by position, not by child order.
            view.addView(imageLayout, 0);
            return imageLayout;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the same view that instantiateItem added and returned.
            container.removeView((View) object);
        }
    }
}

/*
 * Builds the main screen once the remote ad config is settled: a category row, a searchable
 * wallpaper grid, a favorites button and a banner. onCreate only finds the views and creates the
 * Volley queue; waitForConfig then polls App.isParsed and wires everything up. Both the listener
 * handed to CategoryAdapter and startup call loadWallpapers, which fetches a board's JSON, refills
 * wallpaperList and applies the current search text through the adapter's filter, whose result is
 * what the grid displays.
 */
package com.pelladex.iamfish_wallpaper.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.pelladex.iamfish_wallpaper.Ads.AdManger;
import com.pelladex.iamfish_wallpaper.App;
import com.pelladex.iamfish_wallpaper.R;
import com.pelladex.iamfish_wallpaper.adapter.CategoryAdapter;
import com.pelladex.iamfish_wallpaper.adapter.WallpaperAdapter;
import com.pelladex.iamfish_wallpaper.config.Config;
import com.pelladex.iamfish_wallpaper.model.Category;
import com.pelladex.iamfish_wallpaper.model.Wallpaper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

public class MainActivity extends AppCompatActivity {

    /**
     * "1" while DetailActivity shows a wallpaper tapped on the main grid; the favorites list sets
     * another value.
     */
    public static String POS_IMAGE = "";

    RecyclerView rvCategory, rvWallpaper;
    EditText etSearch;
    ArrayList<Category> categoryList = new ArrayList<>();
    /**
     * Pins of the current board, refilled in place by loadWallpapers and given to WallpaperAdapter
     * once, when it is built.
     */
    ArrayList<Wallpaper> wallpaperList = new ArrayList<>();
    WallpaperAdapter wallpaperAdapter;
    RequestQueue requestQueue;
    Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        rvCategory = findViewById(R.id.rv_category);
        rvWallpaper = findViewById(R.id.rv_wallpaper);
        etSearch = findViewById(R.id.et_search);
        requestQueue = Volley.newRequestQueue(this);
        waitForConfig();
    }

    /**
     * AdManger picks its network from App.adNetwork, so nothing that builds one starts before the
     * remote config was parsed or has failed.
     */
    private void waitForConfig() {
        // Zero means the config is still pending; any other value, whether parsed or failed, lets
        // setup go on. It retries every 100 ms with no limit.
        if (App.isParsed == 0) {
            handler.postDelayed(this::waitForConfig, 100);
            return;
        }
        // Only one category is listed; substring(1) drops the first character of Config.catA to
        // give the shown name.
        categoryList.add(new Category(Config.catA.substring(1), Config.cat1));
        rvCategory.setAdapter(new CategoryAdapter(this, categoryList, (parent, view, position, id) -> loadWallpapers(position)));
        wallpaperAdapter = new WallpaperAdapter(this, wallpaperList);
        rvWallpaper.setAdapter(wallpaperAdapter);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                wallpaperAdapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        findViewById(R.id.btn_favorites).setOnClickListener(v -> startActivity(new Intent(this, FavoriteActivity.class)));
        new AdManger(this).showBanner(findViewById(R.id.banner_container));
        // Starts with the category index stored under Config.POSITION, or 0 if none was stored;
        // the index must lie within categoryList.
        loadWallpapers(getSharedPreferences(Config.MY_PREFS_NAME, MODE_PRIVATE).getInt(Config.POSITION, 0));
    }

    /**
     * Reads the category's board pins into the grid.
     */
    void loadWallpapers(int position) {
        // Volley runs the GET off the main thread and delivers both the response and the error
        // listeners on the main thread, so the lists and the adapter are touched from one thread.
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, categoryList.get(position).getCatLink(), null,
                response -> {
                    try {
                        JSONArray pins = response.getJSONObject("data").getJSONArray("pins");
                        // Cleared only after the data.pins path has parsed, so a response lacking
                        // it keeps the old list. A pin missing a key part-way through leaves the
                        // list partly refilled and not filtered.
                        wallpaperList.clear();
                        for (int i = 0; i < pins.length(); i++) {
                            JSONObject pin = pins.getJSONObject(i);
                            // Each pin becomes a Wallpaper named by its description, holding the
                            // url of its 564x image.
                            wallpaperList.add(new Wallpaper(pin.getString("description"),
                                    pin.getJSONObject("images").getJSONObject("564x").getString("url")));
                        }
                        // The current query runs again, so the grid shows the new list through it.
                        wallpaperAdapter.getFilter().filter(etSearch.getText());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }, error -> Toast.makeText(this, "Could not load the wallpapers", Toast.LENGTH_SHORT).show());
        requestQueue.add(request);
    }
}

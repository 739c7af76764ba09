/*
 * Turns one Catalog list into MediaItems with full links and shows them three to a row through
 * MixedMediaAdapter. initViews here picks an image list. ListVideoOnlineActivity overrides only
 * initViews and reuses showList with a video list and kind.
 */
package com.obravia.libwallpaper.activitys;

import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.live.wallpaper.hdwallpapers.R;
import com.obravia.libappglobal.base.activity.BaseActivity;

import app.data.Catalog;
import app.home.adapter.MixedMediaAdapter;
import app.home.model.MediaItem;

import java.util.ArrayList;

/**
 * The images of the category INDEX_CATEGORY in a grid, under the title TITLE_CATEGORY.
 */
public class ListImageOnlineActivity extends BaseActivity {

    /**
     * showList appends to this list, so it must run once per activity or the entries repeat.
     */
    public ArrayList<MediaItem> items = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_list_online;
    }

    @Override
    public void initViews() {
        // A missing INDEX_CATEGORY opens category 0.
        showList(getIntent().getStringExtra("TITLE_CATEGORY"), Catalog.imageCategories[getIntent().getIntExtra("INDEX_CATEGORY", 0)], "Image");
    }

    public final void showList(String title, String[] entries, String kind) {
        ((TextView) findViewById(R.id.list_title)).setText(title);
        for (String entry : entries) {
            // For "Video" the name is the preview link from getVideoName; any other kind gets the
            // file name, such as 5.jpg.
            items.add(new MediaItem(Catalog.getLink(entry), kind, kind.equals("Video") ? Catalog.getVideoName(entry) : Catalog.getImageName(entry)));
        }
        RecyclerView grid = findViewById(R.id.list_grid);
        grid.setLayoutManager(new GridLayoutManager(this, 3));
        grid.setAdapter(new MixedMediaAdapter(this, items, null));
    }
}

package com.obravia.libwallpaper.activitys;

import app.data.Catalog;

/**
 * The videos of the category INDEX_CATEGORY_VIDEO in a grid, under the title INDEX_CATEGORY_TITLE.
 */
public class ListVideoOnlineActivity extends ListImageOnlineActivity {

    @Override
    public void initViews() {
        showList(getIntent().getStringExtra("INDEX_CATEGORY_TITLE"), Catalog.videoCategories[getIntent().getIntExtra("INDEX_CATEGORY_VIDEO", 0)], "Video");
    }
}

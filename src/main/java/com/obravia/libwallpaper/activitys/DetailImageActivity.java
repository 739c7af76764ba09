/*
 * Reads the list and the index from the intent in initViews, after BaseActivity has set the
 * layout, and hands the chosen link to Glide for detail_image.
 */
package com.obravia.libwallpaper.activitys;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.live.wallpaper.hdwallpapers.R;
import com.obravia.libappglobal.base.activity.BaseActivity;

import app.home.model.MediaLink;

import java.util.ArrayList;

/**
 * Shows the image at position_image of LIST_IMAGE.
 */
public class DetailImageActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_detail_image;
    }

    @Override
    public void initViews() {
        ArrayList<MediaLink> images = (ArrayList<MediaLink>) getIntent().getSerializableExtra("LIST_IMAGE");
        // A missing position_image gives 0, the first image. A missing list, or an index past its
        // end, throws.
        MediaLink image = images.get(getIntent().getIntExtra("position_image", 0));
        Glide.with(this).load(image.getLink()).into((ImageView) findViewById(R.id.detail_image));
    }
}

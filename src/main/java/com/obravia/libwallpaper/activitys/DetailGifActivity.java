package com.obravia.libwallpaper.activitys;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.live.wallpaper.hdwallpapers.R;
import com.obravia.libappglobal.base.activity.BaseActivity;

/**
 * Shows the gif LINK_GIF. Its position counts in the list it was tapped in, so the link is what
 * names it.
 */
public class DetailGifActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_detail_image;
    }

    @Override
    public void initViews() {
        Glide.with(this).load(getIntent().getStringExtra("LINK_GIF")).into((ImageView) findViewById(R.id.detail_image));
    }
}

package com.obravia.libwallpaper.activitys;

import android.net.Uri;
import android.widget.VideoView;

import com.live.wallpaper.hdwallpapers.R;
import com.obravia.libappglobal.base.activity.BaseActivity;

/**
 * Plays the video LINK_VIDEO. Its position counts in the list it was tapped in, so the link is
 * what names it.
 */
public class DetailVideoActivity extends BaseActivity {

    public VideoView videoView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_detail_video;
    }

    @Override
    public void initViews() {
        videoView = findViewById(R.id.detail_video);
        videoView.setVideoURI(Uri.parse(getIntent().getStringExtra("LINK_VIDEO")));
        videoView.start();
    }
}

/*
 * Displays one of two bundled HTML pages from the app assets in a WebView, with a matching title,
 * picked by the LOAD_WEB_SERVICE string extra of the starting intent; tapping the registered
 * control finishes the activity.
 */
package com.obravia.libwallpaper.activitys;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.obravia.libappglobal.base.activity.BaseActivity;
import com.live.wallpaper.hdwallpapers.R;

import app.analytics.base.screen.tracking.ScreenTracker;

public class WebViewActivity extends BaseActivity {
	
	public WebView webView;
	public TextView titleView;
	
	@Override
	public int getLayoutId() {
		return R.layout.ai;
	}
	
	@Override
	public void initViews() {

		webView = findViewById(R.id.tk);
		
		setClickListener(R.id.ti, this);
		
		titleView = findViewById(R.id.tj);
		
		loadContentFromIntent();
		
		ScreenTracker.getInstance().logScreen(3);
	}
	
	/**
	 * Only the two asset URLs are recognised; any other value loads nothing and leaves the title
	 * unchanged. A missing extra makes equals throw, which the catch prints, so no page is loaded.
	 */
	public final void loadContentFromIntent() {
	    try {
            
            Intent intent = getIntent();
            String intentMessage = intent.getStringExtra("LOAD_WEB_SERVICE");

            if (intentMessage.equals("file:///android_asset/pol.html")) {
               titleView.setText(R.string.j3);
                webView.loadUrl("file:///android_asset/pol.html");
                webView.loadUrl(intentMessage);
            }
            else if (intentMessage.equals("file:///android_asset/tos.html")) {
               titleView.setText(R.string.jn);
                webView.loadUrl("file:///android_asset/tos.html");
                webView.loadUrl(intentMessage);
            }
            
        } catch (Exception e) {
            e.printStackTrace();
        }
	}
	
	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.ti) {
			finish();
		}
	}
}

/*
 * Moves the list 2 pixels toward its end every 16 ms, about 125 pixels a second. The runnable
 * reposts itself until the view leaves its window.
 */
package com.obravia.libwallpaper.adapter;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView that scrolls itself a few pixels at a time once startAutoPoll is called.
 */
public class AutoPollRecyclerView extends RecyclerView {

    public static final long STEP_DELAY = 16;
    public static final int STEP = 2;

    public final Runnable autoPollTask = new Runnable() {
        @Override
        public void run() {
            scrollBy(STEP, 0);
            postDelayed(this, STEP_DELAY);
        }
    };

    public AutoPollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startAutoPoll() {
        // Removing first stops a second call from starting a second loop, which would double the
        // speed.
        removeCallbacks(autoPollTask);
        postDelayed(autoPollTask, STEP_DELAY);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Without this, the runnable would keep reposting after the view is gone.
        removeCallbacks(autoPollTask);
        super.onDetachedFromWindow();
    }
}

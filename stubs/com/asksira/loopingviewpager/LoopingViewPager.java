// Stand-in for the LoopingViewPager library's pager: a small ViewPager that loops
// and auto-scrolls; not the real library.
package com.asksira.loopingviewpager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class LoopingViewPager extends ViewPager {

    public interface IndicatorPageChangeListener {
        void onIndicatorPageChange(int newIndicatorPosition);

        void onIndicatorProgress(int newIndicatorPosition, float progressPercentage);
    }

    private static final long AUTO_SCROLL_INTERVAL_MS = 5000;

    private IndicatorPageChangeListener indicatorListener;

    private final Runnable autoScroll = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = getAdapter();
            if (adapter != null && adapter.getCount() > 1) {
                setCurrentItem(getCurrentItem() + 1, true);
            }
            postDelayed(this, AUTO_SCROLL_INTERVAL_MS);
        }
    };

    public LoopingViewPager(Context context) {
        super(context);
        init();
    }

    /**
     * The attributes go only to ViewPager; none of the real pager's own attributes, such as
     * autoScroll or scrollInterval, are read.
     */
    public LoopingViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (indicatorListener != null) {
                    indicatorListener.onIndicatorProgress(toListPosition(position), positionOffset);
                }
            }

            @Override
            public void onPageSelected(int position) {
                if (indicatorListener != null) {
                    indicatorListener.onIndicatorPageChange(toListPosition(position));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (state != SCROLL_STATE_IDLE || !(getAdapter() instanceof LoopingPagerAdapter)) {
                    return;
                }
                LoopingPagerAdapter<?> adapter = (LoopingPagerAdapter<?>) getAdapter();
                int size = adapter.getListCount();
                if (!adapter.isInfinite || size == 0) {
                    return;
                }
                int current = getCurrentItem();
                if (current == 0) {
                    setCurrentItem(size, false);
                } else if (current == size + 1) {
                    setCurrentItem(1, false);
                }
            }
        });
    }

    private int toListPosition(int pagerPosition) {
        if (getAdapter() instanceof LoopingPagerAdapter) {
            return ((LoopingPagerAdapter<?>) getAdapter()).toListPosition(pagerPosition);
        }
        return pagerPosition;
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        super.setAdapter(adapter);
        if (adapter instanceof LoopingPagerAdapter) {
            LoopingPagerAdapter<?> looping = (LoopingPagerAdapter<?>) adapter;
            if (looping.isInfinite && looping.getListCount() > 0) {
                setCurrentItem(1, false);
            }
        }
        // Starts the 5-second auto-scroll for any adapter, whereas the real pager scrolls by
        // itself only when its autoScroll attribute is on, at its scrollInterval.
        resumeAutoScroll();
    }

    public int getIndicatorCount() {
        if (getAdapter() instanceof LoopingPagerAdapter) {
            return ((LoopingPagerAdapter<?>) getAdapter()).getListCount();
        }
        return 0;
    }

    public void setIndicatorPageChangeListener(IndicatorPageChangeListener listener) {
        this.indicatorListener = listener;
    }

    /** Pauses the auto-scroll. */
    public void pauseAutoScroll() {
        removeCallbacks(autoScroll);
    }

    /** Resumes the auto-scroll. */
    public void resumeAutoScroll() {
        removeCallbacks(autoScroll);
        postDelayed(autoScroll, AUTO_SCROLL_INTERVAL_MS);
    }
}

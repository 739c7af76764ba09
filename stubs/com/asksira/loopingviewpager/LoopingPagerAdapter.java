// Stand-in for the LoopingViewPager library's adapter: a PagerAdapter that adds
// copies of the last and first items at both ends when infinite; not the real library.
package com.asksira.loopingviewpager;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public abstract class LoopingPagerAdapter<T> extends PagerAdapter {

    protected Context context;
    protected List<T> itemList;
    protected boolean isInfinite;

    public LoopingPagerAdapter(Context context, List<T> itemList, boolean isInfinite) {
        this.context = context;
        this.itemList = itemList;
        this.isInfinite = isInfinite;
    }

    protected abstract View createView(ViewGroup container, int listPosition);

    @Override
    public int getCount() {
        return isInfinite ? itemList.size() + 2 : itemList.size();
    }

    public int getListCount() {
        return itemList.size();
    }

    public int toListPosition(int pagerPosition) {
        int size = itemList.size();
        if (!isInfinite || size == 0) {
            return pagerPosition;
        }
        if (pagerPosition <= 0) {
            return size - 1;
        }
        if (pagerPosition > size) {
            return 0;
        }
        return pagerPosition - 1;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = createView(container, toListPosition(position));
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}

// Stand-in for the leochuan RecyclerView layout manager library: a horizontal
// LinearLayoutManager showing one full-width page at a time; not the real library.
package com.leochuan;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class ViewPagerLayoutManager extends LinearLayoutManager {

    public ViewPagerLayoutManager(Context context) {
        super(context, RecyclerView.HORIZONTAL, false);
    }

    /** Adapter position of the page whose centre is nearest the centre of the layout. */
    public int getCurrentPosition() {
        int childCount = getChildCount();
        if (childCount == 0) {
            return 0;
        }
        int center = getWidth() / 2;
        int best = 0;
        int bestDistance = Integer.MAX_VALUE;
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if (child == null) {
                continue;
            }
            int childCenter = (getDecoratedLeft(child) + getDecoratedRight(child)) / 2;
            int distance = Math.abs(childCenter - center);
            if (distance < bestDistance) {
                bestDistance = distance;
                best = getPosition(child);
            }
        }
        return best;
    }
}

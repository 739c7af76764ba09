/*
 * Supplies the looping banner pager with one centre-cropped ImageView per page, picked from
 * bannerImages by that page's id.
 */
package app.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.asksira.loopingviewpager.LoopingPagerAdapter;
import com.live.wallpaper.hdwallpapers.R;

import java.util.ArrayList;

/**
 * The home screen's banner: one image per page id, ids counting from 1.
 */
public class BannerAdapter extends LoopingPagerAdapter<Integer> {

    public static final int[] bannerImages = new int[] {
            R.drawable.h3, R.drawable.gq, R.drawable.gx, R.drawable.go
    };

    public BannerAdapter(Context context, ArrayList<Integer> pageIds, boolean isInfinite) {
        super(context, pageIds, isInfinite);
    }

    @Override
    protected View createView(ViewGroup container, int listPosition) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Ids count from 1, so id 1 shows bannerImages[0] and id 4 shows the last one; an id of 0
        // or above 4 throws ArrayIndexOutOfBoundsException.
        imageView.setImageResource(bannerImages[itemList.get(listPosition) - 1]);
        return imageView;
    }
}

/*
 * Builds one MediaItem per image category, each linked to that category's first image, and lists
 * them in a vertical RecyclerView made in code. A tapped row's position equals its index in
 * Catalog.imageCategories. That index and the category's name go to ListImageOnlineActivity as
 * extras.
 */
package app.home.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.live.wallpaper.hdwallpapers.R;
import com.obravia.libwallpaper.activitys.ListImageOnlineActivity;

import app.data.Catalog;
import app.home.adapter.WallpaperListAdapter;
import app.home.model.MediaItem;

import java.util.ArrayList;

/**
 * The image categories, one row each in Catalog order. A tap opens that category's list.
 */
public class WallpaperListFragment extends Fragment implements WallpaperListAdapter.OnItemClickListener {

    public String[] names;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // names[i] is read for every image category, so image_categories needs at least thirty-six
        // entries or the loop throws.
        names = getResources().getStringArray(R.array.image_categories);
        ArrayList<MediaItem> items = new ArrayList<>();
        for (int i = 0; i < Catalog.imageCategories.length; i++) {
            // Index 0 gives the link to /ImageX/0/1.jpg under baseUrl, the kind "Image" and the
            // first name.
            items.add(new MediaItem(Catalog.getLink(Catalog.imageCategories[i][0]), "Image", names[i]));
        }
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        list.setAdapter(new WallpaperListAdapter(items, inflater.getContext(), this));
        return list;
    }

    @Override
    public void onWallpaperClick(int position) {
        // names is set in onCreateView, before any row exists to tap; ListImageOnlineActivity
        // reads INDEX_CATEGORY and TITLE_CATEGORY.
        startActivity(new Intent(getActivity(), ListImageOnlineActivity.class).putExtra("INDEX_CATEGORY", position).putExtra("TITLE_CATEGORY", names[position]));
    }
}

/*
 * Builds one MediaItem per video category, each linked to that category's first video, and lists
 * them in a vertical RecyclerView made in code. A tapped row's position equals its index in
 * Catalog.videoCategories. That index and the category's name go to ListVideoOnlineActivity as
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
import com.obravia.libwallpaper.activitys.ListVideoOnlineActivity;

import app.data.Catalog;
import app.home.adapter.CategoryAdapter;
import app.home.model.MediaItem;

import java.util.ArrayList;

/**
 * The video categories, one row each in CategoryAdapter's order. A tap opens that category's list.
 */
public class VideoCategoryFragment extends Fragment implements CategoryAdapter.OnItemClickListener {

    public String[] names;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // names[i] is read for every video category, so video_categories needs at least seven
        // entries or the loop throws.
        names = getResources().getStringArray(R.array.video_categories);
        ArrayList<MediaItem> items = new ArrayList<>();
        for (int i = 0; i < Catalog.videoCategories.length; i++) {
            // Index 0 gives the link to /VideoX/Animal/1.mp4 under baseUrl, the kind "Video" and
            // the first name.
            items.add(new MediaItem(Catalog.getLink(Catalog.videoCategories[i][0]), "Video", names[i]));
        }
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        list.setAdapter(new CategoryAdapter(items, inflater.getContext(), this));
        return list;
    }

    @Override
    public void onCategoryClick(int position) {
        // names is set in onCreateView, before any row exists to tap; ListVideoOnlineActivity
        // reads these two extras.
        startActivity(new Intent(getActivity(), ListVideoOnlineActivity.class).putExtra("INDEX_CATEGORY_VIDEO", position).putExtra("INDEX_CATEGORY_TITLE", names[position]));
    }
}

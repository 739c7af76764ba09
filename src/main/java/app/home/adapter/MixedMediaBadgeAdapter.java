/*
 * Shows a grid of MediaItem entries, whose paths may name .jpg, .mp4 or .gif files, and reports a
 * tap anywhere on a row as the item and its position through onItemClick2. bind loads the
 * thumbnail with Glide, toggles a video icon for .mp4 paths and then calls updateBadge.
 * updateBadge derives a number for the entry and shows the badge only when that number is even and
 * at least 9. For .jpg the number is parsed from the file name; for .mp4 and .gif it is the
 * entry's place in the Catalog array chosen by the folder in the path.
 */
package app.home.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.live.wallpaper.hdwallpapers.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import app.data.Catalog;
import app.home.model.MediaItem;

import java.util.ArrayList;
import java.util.Arrays;

public class MixedMediaBadgeAdapter extends RecyclerView.Adapter<MixedMediaBadgeAdapter.MixedMediaBadgeViewHolder> {

    public LayoutInflater inflater;
    /**
     * The caller's list itself. onBindViewHolder reads it by position and getItemCount returns its
     * size.
     */
    public ArrayList<MediaItem> items;
    public Context context;

    public OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick2(MediaItem item, int position);
    }

    public MixedMediaBadgeAdapter(Context context, ArrayList<MediaItem> items, OnItemClickListener listener) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
        this.items = items;
    }

    @Override
    public MixedMediaBadgeAdapter.MixedMediaBadgeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.c9, parent, false);
        return new MixedMediaBadgeAdapter.MixedMediaBadgeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MixedMediaBadgeAdapter.MixedMediaBadgeViewHolder holder, int position) {
        MediaItem item = items.get(position);
        holder.bind(item);
        // A null listener leaves every row without a handler. The handler captures this bind's
        // item and position, logs the position and passes both on. It sits on the whole row, not
        // only the thumbnail.
        if (listener != null) {
            View.OnClickListener onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Log.i("TAG", "onClick: item " + position);
                    listener.onItemClick2(item, position);
                }
            };
            holder.itemView.setOnClickListener(onClickListener);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Inner classes
     */
    public class MixedMediaBadgeViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public ImageView badge;
        public ImageView videoIcon;

        /**
         * Each view is looked up once and reused for every later bind of this holder.
         */
        public MixedMediaBadgeViewHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.i4);
            badge = itemView.findViewById(R.id.ik);
            videoIcon = itemView.findViewById(R.id.im);
        }

        public void bind(MediaItem item) {
            // centerCrop fills the thumbnail. One drawable shows while the load runs and another
            // if it fails.
            RequestOptions options = new RequestOptions().centerCrop()
                    .placeholder(R.drawable.gg)
                    .error(R.drawable.h4);

            // Display thumbnail
            try {
                // A failure to start the load is printed and not rethrown, so the icon and badge
                // steps below still run.
                Glide.with(context).load(item.getThumbnail()).apply(options).into(thumbnail);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Video indicator
            if (item.getPath().contains(".mp4")) {
                // Any path containing .mp4 shows the icon. Every other path hides it, so a
                // recycled holder does not carry over the icon state.
                videoIcon.setVisibility(View.VISIBLE);
            } else {
                videoIcon.setVisibility(View.GONE);
            }

            // Badge on even entries from number 9 on
            updateBadge(item);
        }

        public final void updateBadge(MediaItem item) {
            // Checks run .jpg first, then .mp4, then .gif, and the first match decides. A path
            // with none of these leaves the badge visibility from the holder's previous row.
            if (item.getPath().contains(".jpg")) {
                // The number is the text after the last slash up to the first .jpg. Example:
                // .../10.jpg gives 10, which is even and not below 9, so the badge shows.
                // .../11.jpg is odd and .../6.jpg is below 9, so both hide it. A non-numeric name
                // throws NumberFormatException out of bind.
                int jpgNumber = Integer.parseInt(item.getPath().substring(item.getPath().lastIndexOf("/") + 1, item.getPath().indexOf(".jpg")));
                if (jpgNumber < 9 || jpgNumber % 2 != 0) {
                    badge.setVisibility(View.GONE);
                } else {
                    badge.setVisibility(View.VISIBLE);
                }
            } else if (item.getPath().contains(".mp4")) {
                // The default of 0 hides the badge when no listed video folder appears in the
                // path.
                int mp4Index = 0;
                if (item.getPath().contains("/VideoX/Animal")) {
                    // The lookup key is everything after the last double slash, or the whole path
                    // when there is none, because lastIndexOf returns -1. A key missing from the
                    // array gives -1, which hides the badge.
                    mp4Index = Arrays.asList(Catalog.videoAnimal).indexOf(item.getPath().substring(item.getPath().lastIndexOf("//") + 1));
                } else if (item.getPath().contains("/VideoX/Nature")) {
                    mp4Index = Arrays.asList(Catalog.videoNature).indexOf(item.getPath().substring(item.getPath().lastIndexOf("//") + 1));
                } else if (item.getPath().contains("/VideoX/People")) {
                    mp4Index = Arrays.asList(Catalog.videoPeople).indexOf(item.getPath().substring(item.getPath().lastIndexOf("//") + 1));
                } else if (item.getPath().contains("/VideoX/Sea")) {
                    mp4Index = Arrays.asList(Catalog.videoSea).indexOf(item.getPath().substring(item.getPath().lastIndexOf("//") + 1));
                } else if (item.getPath().contains("/VideoX/Space")) {
                    mp4Index = Arrays.asList(Catalog.videoSpace).indexOf(item.getPath().substring(item.getPath().lastIndexOf("//") + 1));
                } else if (item.getPath().contains("/VideoX/Special")) {
                    mp4Index = Arrays.asList(Catalog.videoSpecial).indexOf(item.getPath().substring(item.getPath().lastIndexOf("//") + 1));
                } else if (item.getPath().contains("/VideoX/Vehicle")) {
                    mp4Index = Arrays.asList(Catalog.videoVehicle).indexOf(item.getPath().substring(item.getPath().lastIndexOf("//") + 1));
                }
                // Example: index 16 shows the badge, while 15 and 2 hide it.
                if (mp4Index < 9 || mp4Index % 2 != 0) {
                    badge.setVisibility(View.GONE);
                } else {
                    badge.setVisibility(View.VISIBLE);
                }
            } else if (item.getPath().contains(".gif")) {
                // Mirrors the video branch with the Catalog gif arrays. It falls back to 0, which
                // hides the badge, when no gif folder matches.
                int gifIndex = 0;
                if (item.getPath().contains("/GifX/Animal")) {
                    gifIndex = Arrays.asList(Catalog.gifAnimal).indexOf(item.getPath().substring(item.getPath().lastIndexOf("//") + 1));
                } else if (item.getPath().contains("/GifX/Love")) {
                    gifIndex = Arrays.asList(Catalog.gifLove).indexOf(item.getPath().substring(item.getPath().lastIndexOf("//") + 1));
                } else if (item.getPath().contains("/GifX/Nature")) {
                    gifIndex = Arrays.asList(Catalog.gifNature).indexOf(item.getPath().substring(item.getPath().lastIndexOf("//") + 1));
                } else if (item.getPath().contains("/GifX/People")) {
                    gifIndex = Arrays.asList(Catalog.gifPeople).indexOf(item.getPath().substring(item.getPath().lastIndexOf("//") + 1));
                } else if (item.getPath().contains("/GifX/Space")) {
                    gifIndex = Arrays.asList(Catalog.gifSpace).indexOf(item.getPath().substring(item.getPath().lastIndexOf("//") + 1));
                } else if (item.getPath().contains("/GifX/Special")) {
                    gifIndex = Arrays.asList(Catalog.gifSpecial).indexOf(item.getPath().substring(item.getPath().lastIndexOf("//") + 1));
                } else if (item.getPath().contains("/GifX/Sport")) {
                    gifIndex = Arrays.asList(Catalog.gifSport).indexOf(item.getPath().substring(item.getPath().lastIndexOf("//") + 1));
                } else if (item.getPath().contains("/GifX/Other")) {
                    gifIndex = Arrays.asList(Catalog.gifOther).indexOf(item.getPath().substring(item.getPath().lastIndexOf("//") + 1));
                }
                // Example: a gif at index 20 shows the badge; at index 7 it is hidden.
                if (gifIndex < 9 || gifIndex % 2 != 0) {
                    badge.setVisibility(View.GONE);
                } else {
                    badge.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}

/*
 * Shows MediaItem categories in a RecyclerView, one inflated row per item, and reports a tap
 * anywhere on a row as its position. onCreateViewHolder inflates a row, and the holder finds its
 * four views once. onBindViewHolder fills those views through bind and then attaches the tap
 * handler. The count on each row is the length of a Catalog video array, chosen by the item's
 * index in items, so moving an item within the list changes the count it shows.
 */
package app.home.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.live.wallpaper.hdwallpapers.R;

import com.bumptech.glide.Glide;
import app.data.Catalog;
import app.home.model.MediaItem;

import java.util.ArrayList;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {

    public LayoutInflater inflater;
    /**
     * The caller's list itself, not a copy. getItemCount is its size and updateSizeLabel searches
     * it.
     */
    public ArrayList<MediaItem> items;

    public Context context;
    public OnItemClickListener listener;

    public interface OnItemClickListener {
        void onCategoryClick(int position);
    }

    public CategoryAdapter(ArrayList<MediaItem> items, Context context, OnItemClickListener listener) {
        this.items = items;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    @Override
    public CategoryAdapter.CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.ca, parent, false);
        return new CategoryAdapter.CategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CategoryAdapter.CategoryViewHolder holder, int position) {
        holder.bind(items.get(position));
        // With a null listener no row gets a click handler. The handler reports the position given
        // to this bind call.
        if (listener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onCategoryClick(position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Inner classes
     */
    public class CategoryViewHolder extends RecyclerView.ViewHolder {
        /**
         * Found once in the constructor and reused each time the holder is bound to another item.
         */
        public ImageView thumbnail;
        public ImageView icon;
        public TextView title;
        public TextView sizeLabel;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.i5);
            icon = itemView.findViewById(R.id.iq);
            title = itemView.findViewById(R.id.t0);
            sizeLabel = itemView.findViewById(R.id.sh);
        }

        public void bind(MediaItem item) {
            // Any Throwable from the two image loads or the title is printed and swallowed, so the
            // count label below is still set.
            try {
                Glide.with(context)
                        .load(item.getThumbnail())
                        .placeholder(R.drawable.gg)
                        .error(R.drawable.h4)
                        .into(thumbnail);
                Glide.with(context).load(R.drawable.d7).into(icon);
                title.setText(item.getName());

            } catch (Throwable e) {
                e.printStackTrace();
            }

            updateSizeLabel(item);
        }

        // Shows the length of the video array that belongs to the item's position
        public final void updateSizeLabel(MediaItem item) {
            // indexOf returns the first element equal to item, so duplicate items all show the
            // first one's count, and an item not in the list gives -1.
            int index = items.indexOf(item);
            Log.i("TAG", "setTvSizeItem: index = " + index);
            // Only indices 0 to 6 write text. For any other index the label keeps what the
            // recycled holder showed before. Example: the third item, at index 2, shows
            // Catalog.videoPeople.length.
            switch (index) {
                case 0:
                    sizeLabel.setText("" + Catalog.videoAnimal.length);
                    break;
                case 1:
                    sizeLabel.setText("" + Catalog.videoNature.length);
                    break;
                case 2:
                    sizeLabel.setText("" + Catalog.videoPeople.length);
                    break;
                case 3:
                    sizeLabel.setText("" + Catalog.videoSea.length);
                    break;
                case 4:
                    sizeLabel.setText("" + Catalog.videoSpace.length);
                    break;
                case 5:
                    sizeLabel.setText("" + Catalog.videoSpecial.length);
                    break;
                case 6:
                    sizeLabel.setText("" + Catalog.videoVehicle.length);
                    break;
            }
        }
    }
}

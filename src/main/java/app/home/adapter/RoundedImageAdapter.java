/*
 * Shows AppItem images in a RecyclerView, each loaded by Glide into a RoundedImageView, and
 * reports a tap anywhere on a row as its position. onCreateViewHolder inflates a row and the
 * holder finds the image view once. onBindViewHolder then loads the item's image through bind and
 * attaches the tap handler.
 */
package app.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.obravia.libwallpaper.utils.RoundedImageView;
import com.live.wallpaper.hdwallpapers.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import app.home.model.AppItem;

import java.util.ArrayList;
import java.util.List;

public class RoundedImageAdapter extends RecyclerView.Adapter<RoundedImageAdapter.RoundedImageViewHolder> {

    public LayoutInflater inflater;
    /**
     * The constructor always replaces this empty list with the one passed in, so a null argument
     * makes getItemCount throw.
     */
    public List<AppItem> items = new ArrayList<>();
    public Context context;

    public OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public RoundedImageAdapter(List<AppItem> items, Context context, OnItemClickListener listener) {
        this.items = items;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    @Override
    public RoundedImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.c7, parent, false);
        return new RoundedImageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RoundedImageViewHolder holder, int position) {
        holder.bind(items.get(position));
        // Rows get a handler only when a listener was given. The handler reports the position of
        // this bind.
        if (listener != null) {
            View.OnClickListener onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onItemClick(position);
                }
            };
            holder.itemView.setOnClickListener(onClickListener);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class RoundedImageViewHolder extends RecyclerView.ViewHolder {
        public final RoundedImageView thumbnail;

        public RoundedImageViewHolder(View itemView) {
            super(itemView);
            // Looked up once per holder and reused for every item it is bound to.
            thumbnail = itemView.findViewById(R.id.i2);
        }

        public void bind(AppItem item) {
            // centerCrop fills the rounded view. One drawable shows while loading and another if
            // the load fails.
            RequestOptions options = new RequestOptions().centerCrop()
                    .placeholder(R.drawable.gg)
                    .error(R.drawable.h4);
            try {
                // Exceptions from starting the load are printed and not rethrown, so binding
                // always returns normally.
                Glide.with(context).load(item.getImage()).apply(options).into(thumbnail);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}

/*
 * Gives the tutorial pager five blank views that fill the list. Each page tap goes, with its
 * position, to the listener set through setOnItemClickListener.
 */
package lib.common.tutorial.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The tutorial's five pages, each a full-size page that reports its taps.
 */
public class TutorialAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int PAGE_COUNT = 5;

    /**
     * Stays null until set; taps before then are ignored.
     */
    public OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(View view, int i);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View page = new View(parent.getContext());
        page.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The empty subclass is needed because RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(page) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // The position is read at tap time, so it stays right if pages move; it can be
                    // RecyclerView.NO_POSITION when the holder is no longer in the adapter.
                    listener.onItemClick(view, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return PAGE_COUNT;
    }
}

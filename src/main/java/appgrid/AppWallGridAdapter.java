/*
 * Lays out a grid app wall from a list of GridItems.Header and GridItems.App objects.
 * getItemViewType sorts each item into a full-row title (1005) or an app cell (1002),
 * onCreateViewHolder builds the matching holder, and onBindViewHolder fills it. Each cell keeps
 * the listener passed in, so its tap can report the app it was last bound to.
 */
package appgrid;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.snapmate.tiktokdownloadernowatermark.R;

import ads.callback.NativeAdLoadListener;
import ads.request.AppResult;
import app.view.LayoutInflaters;
import griditems.GridItems;
import helper.AdViewHelper;
import holders.AppWallVerticalViewHolder;
import store.AppStoreHelper;

/**
 * The grid app wall: section titles (view type 1005, a full row) and app cells. A tap on a cell
 * hands its app to the listener.
 */
public final class AppWallGridAdapter extends ListAdapter<Object, RecyclerView.ViewHolder> {
    public final NativeAdLoadListener listener;

    public AppWallGridAdapter(NativeAdLoadListener listener) {
        // Items match only by identity, and contents always count as equal, so an item object kept
        // in a new list is not rebound; to redraw a cell, submit a new object.
        super(new DiffUtil.ItemCallback<Object>() {
            @Override
            public boolean areItemsTheSame(@NonNull Object oldItem, @NonNull Object newItem) {
                return oldItem == newItem;
            }

            @Override
            public boolean areContentsTheSame(@NonNull Object oldItem, @NonNull Object newItem) {
                return true;
            }
        });
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Anything that is not a header gets the cell type, so onBindViewHolder casts it to
        // GridItems.App and any other object type fails there.
        return getItem(position) instanceof GridItems.Header ? 1005 : 1002;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 1005) {
            // A title row is a bare TextView with no layout of its own, bound by casting itemView.
            return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
            };
        }
        View view = LayoutInflaters.inflate2(parent, R.layout.inhouse_app_wall_general_vertical_item, parent, false);
        return new AppWallVerticalViewHolder(view, listener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Object item = getItem(position);
        if (item instanceof GridItems.Header) {
            ((TextView) holder.itemView).setText(((GridItems.Header) item).title);
            return;
        }
        AppResult app = ((GridItems.App) item).app;
        AppWallVerticalViewHolder cell = (AppWallVerticalViewHolder) holder;
        // Stored on the holder so that a tap on a recycled cell reports the app bound last.
        cell.app = app;
        AdViewHelper.loadImage(cell.iconView, app.iconUrl);
        cell.bindText(cell.titleView, app.title);
        cell.bindText(cell.installCountView, AppStoreHelper.formatCount(app.installCount));
        cell.bindText(cell.callToActionView, app.callToAction);
    }
}

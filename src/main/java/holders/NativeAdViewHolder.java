package holders;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The holder of a native-ad row of a ListAdAdapter: the row's root is the container the ad view is
 * added to.
 */
public final class NativeAdViewHolder<T> extends RecyclerView.ViewHolder {
    public final ViewGroup container;

    public NativeAdViewHolder(ViewGroup container) {
        super(container);
        this.container = container;
    }
}

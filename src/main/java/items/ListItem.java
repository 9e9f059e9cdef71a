package items;

import ads.model.NativeAdPresenter;

/**
 * A row of a ListAdAdapter: a data row holds its index into the submitted list and the data; an ad
 * row holds position -1, its slot and the loaded ad (null while the ad is loading).
 */
public final class ListItem<T> {
    public final int position;
    public final T data;
    public final NativeAdItem adItem;
    public final NativeAdPresenter presenter;

    public ListItem(int position, T data) {
        this.position = position;
        this.data = data;
        this.adItem = null;
        this.presenter = null;
    }

    public ListItem(NativeAdItem adItem, NativeAdPresenter presenter) {
        this.position = -1;
        this.data = null;
        this.adItem = adItem;
        this.presenter = presenter;
    }
}

package items;

import nativead.NativeAdLayout;

/**
 * A native-ad slot of a list. typeId is the layout of the ad row (also its view type), layout the
 * ad layout shown in it, position the data index the first ad goes before, interval the number of
 * items between ads, and order the number of a placed ad (1, 2, 3 down the list).
 */
public final class NativeAdItem {
    public final int typeId;
    public int position;
    public final NativeAdLayout layout;
    public final int interval;
    public int order;

    public NativeAdItem(int typeId, int position, NativeAdLayout layout, int interval) {
        this.typeId = typeId;
        this.position = position;
        this.layout = layout;
        this.interval = interval;
    }

    public NativeAdItem(int typeId, NativeAdLayout layout, int interval) {
        this(typeId, 0, layout, interval);
    }
}

package ads.appwall;

import androidx.recyclerview.widget.GridLayoutManager;

public final class AppWallGridSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final AppWallGridAds owner;

    public AppWallGridSpanSizeLookup(AppWallGridAds appWallGridAds) {
        owner = appWallGridAds;
    }

    /**
     * Reads owner.adapter and owner.spanCount, both assigned in the owner's onCreate before the
     * first layout.
     */
    @Override
    public final int getSpanSize(int position) {
        // View type 1005 takes the whole row, every other type a single cell.
        switch (owner.adapter.getItemViewType(position)) {
            case 1005:
                return owner.spanCount;
            default:
                return 1;
        }
    }
}

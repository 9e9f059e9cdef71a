/*
 * Tells the sectioned app wall's grid how many columns each position spans, querying the owner's
 * adapter for the view type and its current spanCount on each call.
 */
package ads.appwall;

import androidx.recyclerview.widget.GridLayoutManager;

public final class AppWallSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final AppWallSectionedGridAds owner;

    public AppWallSpanSizeLookup(AppWallSectionedGridAds appWallSectionedGridAds) {
        owner = appWallSectionedGridAds;
    }

    @Override
    public final int getSpanSize(int position) {
        // View type 1002 takes a single cell, every other type the whole row.
        switch (owner.adapter.getItemViewType(position)) {
            case 1002:
                return 1;
            default:
                // Full-width rows use the owner's spanCount as it stands at query time.
                return owner.spanCount;
        }
    }
}

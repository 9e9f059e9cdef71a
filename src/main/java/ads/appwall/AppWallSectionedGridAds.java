/*
 * Builds a full-screen sectioned grid app wall. onCreate inflates the app wall layout, looks up
 * its views through findTypedView, and sizes a GridLayoutManager from the item width dimension;
 * the apps are then wrapped as a top item, one banner item and regular items and submitted to an
 * AppWallAdapter. AppWallSpanSizeLookup reads this object's adapter and spanCount to decide which
 * positions span the whole row, and spacing between cells comes from SpacingDecoration. Tapping
 * back finishes the activity.
 */
package ads.appwall;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.snapmate.tiktokdownloadernowatermark.R;

import app.cards.AppWallAdapter;
import ads.request.AppResult;
import app.callbacks.MultiCallback;
import decoration.SpacingDecoration;
import helper.AdViewHelper;
import core.AdBase;
import items.AppListItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class AppWallSectionedGridAds extends AdBase implements View.OnClickListener {
    /**
     * Read by AppWallSpanSizeLookup on every span query, so it has to exist before the recycler
     * lays out.
     */
    public AppWallAdapter adapter;
    public String title;
    public int spanCount = 1;
    public RecyclerView recyclerView;
    public AppCompatImageView backButton;
    public AppCompatTextView statusBar;
    public GridLayoutManager layoutManager;

    public AppWallSectionedGridAds(AppCompatActivity activity, int listType, List<AppResult> appList, String mTitle) {
        super(activity, listType, appList);
        AdViewHelper.configure(activity, 1);
        isFullScreen = true;
        title = mTitle;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        context.setContentView(R.layout.inhouse_activity_app_wall_ads);
        // findTypedView lets each assignment infer its own view type from the field it is stored
        // in.
        recyclerView = this.findTypedView(R.id.rv_app);
        statusBar = this.findTypedView(R.id.tv_status_bar);
        backButton = findTypedView(R.id.iv_back);
        // Computed before the items are built, because the banner position below is derived from
        // it.
        spanCount = AdViewHelper.calculateSpanCount(context, context.getResources().getDimension(R.dimen.inhouse_vertical_item_width));
        layoutManager = new GridLayoutManager(context, spanCount);
        if (backButton != null) {
            backButton.setOnClickListener(this);
        }

        if (this.list != null) {
            if (recyclerView != null) {
                adapter = new AppWallAdapter(new MultiCallback(this, 7));
                // The lookup keeps a reference to this object, not a copy, so it always sees the
                // current adapter and spanCount.
                layoutManager.setSpanSizeLookup(new AppWallSpanSizeLookup(this));
                // The first app and the one right after the first full row get their own item types.
                List items;
                // The null check repeats the outer one; an empty list simply gives the adapter an
                // empty list.
                if (list != null && !list.isEmpty()) {
                    ArrayList sectioned = new ArrayList<>();
                    items = sectioned;
                    for (int index = 0; index < list.size(); index++) {
                        if (index == 0) {
                            sectioned.add(new AppListItem.TopItem(list.get(index)));
                        } else if (index == spanCount + 1) {
                            sectioned.add(new AppListItem.BannerItem(list.get(index)));
                        } else {
                            sectioned.add(new AppListItem.RegularItem(list.get(index)));
                        }
                    }
                } else {
                    items = Collections.emptyList();
                }
                adapter.submitList(items);
                recyclerView.setLayoutManager(layoutManager);
                // The spacer dimension is converted to whole pixels before it reaches the
                // decoration.
                int padding = context.getResources().getDimensionPixelSize(R.dimen.inhouse_spacer_item);
                recyclerView.addItemDecoration(new SpacingDecoration(padding));
                recyclerView.setAdapter(adapter);
            }
            if (statusBar != null && !title.isEmpty()) {
                statusBar.setText(title);
            }
        }
    }

    @Override
    public final void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            context.finish();
        }
    }

    /**
     * The generic return lets a caller assign the result to any View subtype; a mismatch surfaces
     * as a ClassCastException at the assignment.
     */
    public final <T extends View> T findTypedView(int resId) {
        return context.findViewById(resId);
    }
}

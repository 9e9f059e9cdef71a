/*
 * Builds a full-screen grid app wall inside the host activity. The constructor stores the title,
 * and onCreate inflates the grid layout, finds the list, back button and title views, and builds a
 * GridLayoutManager whose column count comes from a helper given the item width dimension. The app
 * list is interleaved with two text headers and submitted to AppWallGridAdapter, while
 * AppWallGridSpanSizeLookup reads this object's adapter and spanCount to decide how wide each
 * position is. Tapping back finishes the activity.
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

import ads.request.AppResult;
import appgrid.AppWallGridAdapter;
import griditems.GridItems;
import helper.AdViewHelper;
import core.AdBase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class AppWallGridAds extends AdBase implements View.OnClickListener {
    /**
     * Assigned only in onCreate, and only when both the list and the recycler view exist; the span
     * lookup queries it, so it must be set before the grid lays out.
     */
    public AppWallGridAdapter adapter;
    public String title;
    /**
     * The default of 1 is replaced in onCreate before the layout manager is built, so the grid
     * columns and the second header position use the same count.
     */
    public int spanCount = 1;
    public RecyclerView recyclerView;
    public AppCompatImageView backButton;
    public AppCompatTextView statusBar;
    public GridLayoutManager layoutManager;

    public AppWallGridAds(AppCompatActivity activity, int listType, List<AppResult> appList, String mTitle) {
        super(activity, listType, appList);
        AdViewHelper.configure(activity, 1);
        isFullScreen = true;
        title = mTitle;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context.setContentView(R.layout.inhouse_activity_app_wall_grid_ads);

        recyclerView = context.findViewById(R.id.rv_app);
        backButton = context.findViewById(R.id.iv_back);
        statusBar = context.findViewById(R.id.tv_status_bar);
        spanCount = AdViewHelper.calculateSpanCount(context, context.getResources().getDimension(R.dimen.inhouse_vertical_item_width));
        layoutManager = new GridLayoutManager(context, spanCount);

        if (backButton != null) {
            backButton.setOnClickListener(this);
        }

        if (this.list != null) {
            if (recyclerView != null) {
                adapter = new AppWallGridAdapter(callback -> {

                });
                // Installed before the layout manager is attached, so the first layout pass
                // already knows which positions fill a whole row.
                layoutManager.setSpanSizeLookup(new AppWallGridSpanSizeLookup(this));
                recyclerView.setLayoutManager(layoutManager);
                // Headers go before the first app and before the app that starts the second row.
                List items;
                // An empty list gets no headers at all, so the wall stays blank instead of showing
                // headers with nothing under them.
                if (list.isEmpty()) {
                    items = Collections.emptyList();
                } else {
                    ArrayList gridItems = new ArrayList<>();
                    for (int index = 0; index < list.size(); index++) {
                        if (index == 0) {
                            gridItems.add(new GridItems.Header(context.getString(R.string.inhouse_recommended)));
                        }
                        // Example: with spanCount 3 the items are Header, A0, A1, A2, Header, A3
                        // and so on; with spanCount or fewer apps the second header never appears.
                        if (index == spanCount) {
                            gridItems.add(new GridItems.Header(context.getString(R.string.inhouse_top_rate_app)));
                        }
                        gridItems.add(new GridItems.App(list.get(index)));
                    }
                    items = gridItems;
                }
                adapter.submitList(items);
                recyclerView.setAdapter(adapter);
            }
            // Runs even when the recycler view is missing; an empty title leaves the status bar
            // text untouched.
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
}

/*
 * Shows a full-screen app wall as one vertical list. The constructor keeps the title, and onCreate
 * inflates the shared app wall layout, wires the back button to finish the activity, and hands the
 * app list unchanged to an AppWallAdapter whose clicks go through a MultiCallback bound to this
 * object.
 */
package ads.appwall;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.snapmate.tiktokdownloadernowatermark.R;

import ads.appwall2.AppWallAdapter;
import ads.request.AppResult;
import app.callbacks.MultiCallback;
import helper.AdViewHelper;
import core.AdBase;

import java.util.List;

public final class AppWallLinearAds extends AdBase implements View.OnClickListener {
    /**
     * Stays null unless onCreate finds both a list and the recycler view.
     */
    public AppWallAdapter adapter;
    public String title;
    public RecyclerView recyclerView;
    public AppCompatImageView backButton;
    public AppCompatTextView statusBar;

    public AppWallLinearAds(AppCompatActivity context, int listType, List<AppResult> appList, String actionbarTitle) {
        super(context, listType, appList);
        AdViewHelper.configure(context, 1);
        isFullScreen = true;
        title = actionbarTitle;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context.setContentView(R.layout.inhouse_activity_app_wall_ads);
        recyclerView = context.findViewById(R.id.rv_app);
        backButton = context.findViewById(R.id.iv_back);
        statusBar = context.findViewById(R.id.tv_status_bar);
        if (backButton != null) {
            backButton.setOnClickListener(this);
        }

        // A null list leaves the recycler without an adapter and also skips setting the title.
        if (this.list != null) {
            if (recyclerView != null) {
                adapter = new AppWallAdapter(new MultiCallback(this, 7));
                recyclerView.setLayoutManager(new LinearLayoutManager(context));
                // The list is submitted before the adapter is attached, so the first bind already
                // sees every item.
                adapter.submitList(list);
                recyclerView.setAdapter(adapter);
            }
            // An empty title keeps whatever text the layout gives the status bar.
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

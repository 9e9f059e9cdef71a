/*
 * Shows a full-screen app wall as a plain vertical list backed by InHouseAppWallAdapter. The
 * constructor keeps the title; onCreate inflates the same app wall layout as the linear variant,
 * wires the back button to finish the activity, and passes the app list as is, with item clicks
 * routed through a MultiCallback bound to this object.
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

import ads.request.AppResult;
import app.callbacks.MultiCallback;
import helper.AdViewHelper;
import core.AdBase;
import ui.appwall.InHouseAppWallAdapter;

import java.util.List;

public final class AppWallPlainAds extends AdBase implements View.OnClickListener {
    /**
     * Only created in onCreate when the list and the recycler view are both present.
     */
    public InHouseAppWallAdapter adapter;
    public String title;
    public RecyclerView recyclerView;
    public AppCompatImageView backButton;
    public AppCompatTextView statusBar;

    public AppWallPlainAds(AppCompatActivity context, int listType, List<AppResult> appList, String actionbarTitle) {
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

        // With a null list nothing is bound and the title is not applied either.
        if (this.list != null) {
            if (recyclerView != null) {
                adapter = new InHouseAppWallAdapter(new MultiCallback(this, 7));
                recyclerView.setLayoutManager(new LinearLayoutManager(context));
                // Submitting before setAdapter means the recycler binds the full list on its first
                // pass.
                adapter.submitList(list);
                recyclerView.setAdapter(adapter);
            }
            // Skipped for an empty title, leaving the layout's own status bar text.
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

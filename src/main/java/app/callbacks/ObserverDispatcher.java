/*
 * Observes the image preview's list of paths and keeps its pager adapter in step. A null or empty
 * list closes the preview through onBackPressed. Otherwise the adapter's current paths are saved
 * as its previous paths and replaced by the new list. Only branch 0 has an action; other ids do
 * nothing.
 */
package app.callbacks;

import androidx.lifecycle.Observer;

import com.example.tiktok.activities.ImagePreviewActivity;

import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import app.ui.pager.ImagePagerAdapter;

/** Multi-dispatch LiveData observer; the branch index selects the action. */
public final class ObserverDispatcher implements Observer {
    public final Object target;
    public final int branch;
    /**
     * Branch 0 is the image preview's path list.
     */
    public ObserverDispatcher(Object target, int id) { this.target = target; this.branch = id; }
    @Override public final void onChanged(java.lang.Object value) {
        int id = branch;
        switch (id) {
            case 0: {
            ImagePreviewActivity this$0 = (ImagePreviewActivity) target;
            List paths = (List) value;
            ImagePreviewActivity.Companion companion = ImagePreviewActivity.Companion;
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            boolean empty = true;
            // Null and empty lists are treated the same way.
            if (paths != null && !paths.isEmpty()) {
                empty = false;
            }
            if (empty) {
                this$0.onBackPressed();
                return;
            }
            Object obj = this$0.adapter.getValue();
            List diffPaths = paths;
            Intrinsics.checkNotNullExpressionValue(diffPaths, "it");
            Objects.requireNonNull((ImagePagerAdapter) obj);
            ImagePagerAdapter pagerAdapter = (ImagePagerAdapter) obj;
            // The order matters: the previous paths must be copied before paths is cleared, or the
            // saved list would be empty. notifyDataSetChanged then makes the pager rebind its
            // pages.
            pagerAdapter.getPreviousPaths().clear();
            pagerAdapter.getPreviousPaths().addAll(pagerAdapter.getPaths());
            pagerAdapter.getPaths().clear();
            pagerAdapter.getPaths().addAll(diffPaths);
            pagerAdapter.notifyDataSetChanged();
        } break;
        }
    }
}

package app.callbacks;

import androidx.lifecycle.Observer;

import com.example.tiktok.activities.ImagePreviewActivity;
import com.example.tiktok.screen.images.ChooseCatchImageFragment;

import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import app.binding.MainBaseBinding;
import download.DownloadFragment;
import app.imagepicker.ChooseImageAdapter;
import app.ui.pager.ImagePagerAdapter;
import app.download.video.VideoFragment;

/** Multi-dispatch LiveData observer; the branch index selects the action. */
public final class ObserverDispatcher implements Observer {
    public final Object target;
    public final int branch;
    /**
     * Branches 0 to 2 are explicit; any other id falls to the default branch, which treats the
     * target as a ChooseCatchImageFragment.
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
            // A null or empty path list closes the preview through back handling instead of
            // showing an empty pager.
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
            // The adapter holder must already have a value; otherwise this throws
            // NullPointerException.
            Objects.requireNonNull((ImagePagerAdapter) obj);
            ImagePagerAdapter pagerAdapter = (ImagePagerAdapter) obj;
            // The old paths are copied into previousPaths before paths is replaced. Clearing paths
            // first would leave previousPaths empty. For example, [a, b] replaced by [b] gives
            // previousPaths [a, b] and paths [b].
            pagerAdapter.previousPaths.clear();
            pagerAdapter.previousPaths.addAll(pagerAdapter.paths);
            pagerAdapter.paths.clear();
            pagerAdapter.paths.addAll(diffPaths);
            pagerAdapter.notifyDataSetChanged();
        } break;
            case 1: {
            DownloadFragment this$0 = (DownloadFragment) target;
            Boolean b = (Boolean) value;
            int i = DownloadFragment.DEFAULT_TAB;
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            // A null value throws here instead of being treated as false.
            Intrinsics.checkNotNullExpressionValue(b, "it");
            boolean visible = b.booleanValue();
            // Only true expands the app bar; false leaves it as it is.
            if (visible) {
                MainBaseBinding binding = this$0.binding;
                Intrinsics.checkNotNull(binding);
                binding.appBar.setExpanded(true, true, true);
            }
        } break;
            case 2: {
            VideoFragment this$0 = (VideoFragment) target;
            List list = (List) value;
            int i = VideoFragment.DEFAULT_INDEX;
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            this$0.getAdapter().setItems(list);
        } break;
            default: {
            ChooseCatchImageFragment this$0 = (ChooseCatchImageFragment) target;
            List list = (List) value;
            int initialIndex = ChooseCatchImageFragment.INITIAL_INDEX;
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            ChooseImageAdapter chooseImageAdapter = (ChooseImageAdapter) this$0.imageAdapterLazy.getValue();
            chooseImageAdapter.setItems(list);
        } break;
        }
    }
}

/*
 * Routes a click to one of several screens' actions, chosen by the branch index given at
 * construction. The actions are sharing the image shown in a preview pager, opening a feedback
 * dialog from the rate dialog, asking a banner's actions to refresh, reporting a settings menu
 * choice, or asking to confirm stopping a download. The target must have the type the branch
 * expects, or the cast in onClick throws ClassCastException. Each click reads the target's state
 * at that moment, so the listener reflects later changes to it.
 */
package app.callbacks;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import androidx.core.content.FileProvider;

import com.example.tiktok.activities.ImagePreviewActivity;
import com.example.tiktok.ui.home.VideoDownloadStatusLayout;
import com.snapmate.tiktokdownloadernowatermark.R;

import java.io.File;

import app.download.ui.LayoutRefreshAction;
import app.downloads.BannerViewHolder;
import kotlin.jvm.internal.Intrinsics;
import app.binding.PreviewBaseBinding;
import app.ui.dialogs.FeedbackDialog;
import app.ui.dialogs.RateDialog;
import app.ui.gallery.ImageViewModel;
import app.ui2.MenuOption;
import app.ui2.SettingsPopup;
import app.ui.DialogUtils;

/** Multi-dispatch OnClickListener; the branch index selects the action. */
public final class ActionClickListener implements View.OnClickListener {
    /**
     * Receiver of the action; its runtime type is checked against the branch only by the cast when
     * a click arrives.
     */
    public final Object target;
    public final int branch;
    /**
     * Branches 0, 2, 4 and 5 are explicit; any other id falls to the default branch, which treats
     * the target as a VideoDownloadStatusLayout.
     */
    public ActionClickListener(Object target, int id) { this.target = target; this.branch = id; }
    @Override public final void onClick(android.view.View v) {
        switch (branch) {
            case 0: {
            ImagePreviewActivity this$0 = (ImagePreviewActivity) target;
            ImagePreviewActivity.Companion companion = ImagePreviewActivity.Companion;
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            ImageViewModel viewModel = this$0.getViewModel();
            PreviewBaseBinding binding = this$0.binding;
            // A null binding throws an uninitialized-property exception rather than reading the
            // pager position.
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            int index = binding.viewPager.getCurrentItem();
            // The pager's current page index selects the path from the view model; when that
            // yields null, the click is ignored.
            String currentPath = viewModel.getPathAt(index);
            if (currentPath == null) {
                return;
            }
            Intent intent = new Intent("android.intent.action.SEND");
            // setFlags replaces any flags already on the intent and addFlags then ORs 3 on top, so
            // the order matters: reversing the two calls would drop the bits added by addFlags.
            int flags = 268435456;
            intent.setFlags(flags);
            int grantFlags = 3;
            intent.addFlags(grantFlags);
            String mimeType = "image/*";
            intent.setType(mimeType);
            File file = new File(currentPath);
            int sdkInt = Build.VERSION.SDK_INT;
            int providerMinSdk = 24;
            Uri uri;
            // From SDK 24 the file is exposed as a content URI through FileProvider under the
            // fixed authority, which must match a provider the app declares or getUriForFile
            // throws; earlier versions get a plain file URI.
            if (sdkInt >= providerMinSdk) {
                String authority = "com.snapmate.tiktokdownloadernowatermark.provider";
                uri = FileProvider.getUriForFile(this$0, authority, file);
            } else {
                uri = Uri.fromFile(file);
            }
            intent.putExtra("android.intent.extra.STREAM", uri);
            String chooseTitle = "Share image via";
            // Wrapping the intent in a chooser makes the system list share targets under the title
            // instead of using a default app.
            Intent chooser = Intent.createChooser(intent, chooseTitle);
            this$0.startActivity(chooser);
        } break;
            case 2: {
            RateDialog this$0 = (RateDialog) target;
            int i = RateDialog.DEFAULT_VALUE;
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            Context context = this$0.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            String link = this$0.videoId;
            Intrinsics.checkNotNullParameter(link, "link");
            // The rate dialog's videoId goes to the feedback dialog as its link, together with the
            // rate dialog's context; the feedback dialog is shown before the rate dialog is
            // dismissed.
            FeedbackDialog feedbackDialog = new FeedbackDialog(link, context);
            feedbackDialog.show();
            this$0.dismiss();
        } break;
            case 4: {
            BannerViewHolder this$0 = (BannerViewHolder) target;
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            this$0.actions.onRefreshRequested();
        } break;
            case 5: {
            SettingsPopup this$0 = (SettingsPopup) target;
            int i = SettingsPopup.DEFAULT_FLAGS;
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            MenuOption option = MenuOption.MY_SUBSCRIPTION;
            // The chosen option reaches the popup's callback before the popup closes.
            this$0.onSelected.invoke(option);
            this$0.dismiss();
        } break;
            default: {
            VideoDownloadStatusLayout this$0 = (VideoDownloadStatusLayout) target;
            int i = VideoDownloadStatusLayout.ZERO;
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            Context context = this$0.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            int title = R.string.do_you_want_to_stop_downloading_this_video;
            // Nothing stops at this point: the decision is left to the confirm dialog, which is
            // given a LayoutRefreshAction that wraps this layout.
            DialogUtils.showConfirm(context, title, new LayoutRefreshAction(this$0));
        } break;
        }
    }
}

/*
 * Click listener that branches on type. Type 3 dismisses a SettingsPopup and shows a
 * DisclaimerDialog on the popup's activity. Every other type passes the DownloadInfo of the item
 * bound to a VideoDownloadStatusLayout to its listener's onItemDelete. The target is cast without
 * a check, so it must match the type given to the constructor.
 */
package ads.nativevideo;

import android.view.View;

import androidx.activity.ComponentActivity;

import app.download4.DownloadInfo;
import app.ui2.DisclaimerDialog;
import app.ui2.SettingsPopup;

import com.example.tiktok.ui.home.VideoDownloadStatusLayout;

import kotlin.Pair;


import home.adapter.HomeItemActionListener;

import kotlin.jvm.internal.Intrinsics;


public final class ClickHandler implements View.OnClickListener {
    /**
     * Chooses the branch in onClick and fixes what target must be: a SettingsPopup for 3, a
     * VideoDownloadStatusLayout for any other value.
     */
    public final int type;
    public final Object target;

    public ClickHandler(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 3:
                SettingsPopup popup = (SettingsPopup) this.target;
                int defaultFlags = SettingsPopup.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(popup, "this$0");
                popup.dismiss();
                ComponentActivity componentActivity = popup.activity;
                Intrinsics.checkNotNullParameter(componentActivity, "<this>");
                new DisclaimerDialog(componentActivity, false).show();
                return;
            default:
                VideoDownloadStatusLayout layout = (VideoDownloadStatusLayout) this.target;
                int zero = VideoDownloadStatusLayout.ZERO;
                Intrinsics.checkNotNullParameter(layout, "this$0");
                // Nothing happens when no item is bound, or when the second element of the bound
                // pair is null.
                Pair currentItem = layout.currentItem;
                if (currentItem != null) {
                    DownloadInfo first = (DownloadInfo) currentItem.getSecond();
                    if (first != null) {
                        HomeItemActionListener homeItemActionListener = layout.listener;
                        // A bound item with no listener set raises Kotlin's uninitialized-property
                        // exception naming "listener"; the throw null after it is never reached.
                        if (homeItemActionListener != null) {
                            homeItemActionListener.onItemDelete(first);
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("listener");
                            throw null;
                        }
                    }
                    return;
                }
                return;
        }
    }
}

/*
 * Handles the result of loading a native ad for the exit dialog. On success it inflates the ad
 * layout, packs its headline, body, icon, media, call-to-action and sponsor views into a
 * NativeAdLayout, lets the presenter render into it and places the result in the dialog's
 * container; on failure it hides the ad area.
 */
package ads.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.snapmate.tiktokdownloadernowatermark.R;
import com.garterix.ads.mediation.adapter.ui.AdvertiserView;
import com.garterix.ads.mediation.adapter.ui.MediaView;

import errors.AdError2;
import listeners.NativeAdLoadListener;
import ads.model.NativeAdPresenter;
import nativead.NativeAdLayout;
public final class ExitNativeAdListener implements NativeAdLoadListener {
    public final ExitAdDialog dialog;

    public ExitNativeAdListener(ExitAdDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onAdLoaded(@NonNull NativeAdPresenter ad) {
        NativeAdPresenter nativePresenter = (NativeAdPresenter) ad;
        LayoutInflater inf = LayoutInflater.from(dialog.context);
        // Inflated with no parent, since the view is added to the container only after the
        // presenter has rendered it.
        View root = inf.inflate(R.layout.native_dialog_exit, null);

        TextView head = root.findViewById(R.id.native_headline);
        TextView tail = root.findViewById(R.id.native_body);
        MediaView ico = root.findViewById(R.id.native_icon);
        MediaView img = root.findViewById(R.id.native_media_container);
        Button btn = root.findViewById(R.id.native_call_to_action);
        AdvertiserView spn = root.findViewById(R.id.native_sponsored_layout);

        NativeAdLayout nativeAdLayout = new NativeAdLayout(root, head, tail, ico, img, btn, spn);

        // Clearing first keeps at most one ad view in the container if a result arrives more than
        // once.
        dialog.adContainer.removeAllViews();
        dialog.adContainer.addView(nativePresenter.present(nativeAdLayout));
        ExitAdDialog.setAdVisible(dialog, true);
    }

    @Override
    public final void onAdFailedToLoad(@NonNull AdError2 adError) {
        // Only the ad layout and the chain views are hidden; the loading view is left as it was.
        ExitAdDialog.setAdVisible(dialog, false);
    }
}

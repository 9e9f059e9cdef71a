/*
 * Holds the views of one app wall row and forwards taps on it. Views are found by id in whichever
 * layout the row type inflated, so any of them may be null. The constructor makes the holder the
 * click listener of the call-to-action text and parent_view. The adapter must set app before a
 * tap, because onClick passes its current value to the listener.
 */
package holders;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.garterix.inhouse.ui.StarView;
import com.snapmate.tiktokdownloadernowatermark.R;

import ads.callback.NativeAdLoadListener;
import ads.request.AppResult;
import app.cards.PhotoPreviewAdapter;

/**
 * A row of the sectioned app wall (app.cards.AppWallAdapter); each row type has its own layout.
 * A tap on the row or its button hands the row's app to the listener. Views a layout lacks stay
 * null.
 */
public class AppWallHolder extends BaseViewHolder implements View.OnClickListener {
    public final NativeAdLoadListener listener;
    public final AppCompatImageView iconView;
    public final AppCompatTextView titleView;
    public final AppCompatTextView installCountView;
    public final AppCompatTextView descriptionView;
    public final AppCompatTextView callToActionView;
    public final AppCompatImageView bannerView;
    public final RecyclerView previewList;
    public StarView starView;
    public PhotoPreviewAdapter previewAdapter;
    public AppResult app;

    public AppWallHolder(View view, NativeAdLoadListener listener) {
        super(view);
        this.listener = listener;
        iconView = view.findViewById(R.id.iv_app_icon);
        titleView = view.findViewById(R.id.app_title_txt);
        installCountView = view.findViewById(R.id.tv_download_count);
        descriptionView = view.findViewById(R.id.des_txt);
        callToActionView = view.findViewById(R.id.call_to_action_txt);
        bannerView = view.findViewById(R.id.iv_banner_background);
        previewList = view.findViewById(R.id.rv_photo);
        starView = view.findViewById(R.id.star_view);
        // bindClickListener skips null views, so a layout lacking either id still builds.
        bindClickListener(this, callToActionView, view.findViewById(R.id.parent_view));
    }

    @Override
    public void onClick(View v) {
        // With a null listener a tap does nothing; the app is passed as it stands, null included.
        if (listener != null) {
            listener.onAdLoaded(app);
        }
    }
}

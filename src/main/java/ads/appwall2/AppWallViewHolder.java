/*
 * Holds the views of one app-wall row, looked up by id once at construction, plus the AppResult
 * last bound to the row and the listener shared from the adapter. A click on the call-to-action
 * text or on the row's parent layout reports that AppResult through the listener.
 */
package ads.appwall2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import ads.callback.NativeAdLoadListener;
import ads.request.AppResult;
import app.cards.PhotoPreviewAdapter;
import com.snapmate.tiktokdownloadernowatermark.R;
import holders.BaseViewHolder;

public final class AppWallViewHolder extends BaseViewHolder implements View.OnClickListener {

    public final RelativeLayout parentView;
    public final AppCompatImageView appIconView;
    public final AppCompatTextView titleView;
    public final AppCompatTextView descriptionView;
    public final AppCompatImageView bannerView;
    public final AppCompatTextView ctaView;
    public final RecyclerView photoList;

    public PhotoPreviewAdapter adapter;
    /**
     * Written by the adapter on each bind; before the first bind it is null, and a click would
     * then report null.
     */
    public AppResult ad;
    public final NativeAdLoadListener listener;
    public static final int layoutType = 0;

    public AppWallViewHolder(View ItemHolder, NativeAdLoadListener listener) {
        super(ItemHolder);
        this.listener = listener;
        parentView = ItemHolder.findViewById(R.id.parent_view);
        photoList = ItemHolder.findViewById(R.id.rv_photo);
        appIconView = ItemHolder.findViewById(R.id.iv_app_icon);
        titleView = ItemHolder.findViewById(R.id.app_title_txt);
        descriptionView = ItemHolder.findViewById(R.id.des_txt);
        ctaView = ItemHolder.findViewById(R.id.call_to_action_txt);
        bannerView = ItemHolder.findViewById(R.id.iv_banner_background);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only these two ids trigger a report; any other view routed here is ignored, and a null
        // listener turns the click into a no-op.
        if (id == R.id.call_to_action_txt || id == R.id.parent_view) {
            if (listener != null) {
                listener.onAdLoaded(ad);
            }
        }
    }
}

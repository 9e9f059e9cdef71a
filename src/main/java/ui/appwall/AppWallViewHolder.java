/*
 * Holds the views of one app wall row and reports clicks on it. The constructor looks up the icon,
 * title, description and call-to-action views, then makes this holder the click listener for the
 * call-to-action and the row's root layout. onClick passes the bound item to the listener's
 * onAdLoaded. InHouseAppWallAdapter sets item each time it binds the row.
 */
package ui.appwall;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.snapmate.tiktokdownloadernowatermark.R;

import ads.callback.NativeAdLoadListener;
import ads.request.AppResult;

import holders.BaseViewHolder;

/** View holder for a single in-house app wall item. */
public final class AppWallViewHolder extends BaseViewHolder implements View.OnClickListener {
    public static final int viewType = 0;
    public final NativeAdLoadListener listener;

    public final AppCompatImageView iconView;
    public final AppCompatTextView titleView;
    public final AppCompatTextView descriptionView;
    public final AppCompatTextView ctaView;

    public AppResult item;

    public AppWallViewHolder(View view, NativeAdLoadListener listener) {
        super(view);
        this.listener = listener;
        final RelativeLayout rootView = view.findViewById(R.id.parent_view);
        iconView = view.findViewById(R.id.iv_app_icon);
        titleView = view.findViewById(R.id.app_title_txt);
        descriptionView = view.findViewById(R.id.des_txt);
        ctaView = view.findViewById(R.id.call_to_action_txt);
        // The same handler serves both views, which is why onClick tells them apart by id.
        setOnClickListeners(this, ctaView, rootView);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if ((id == R.id.call_to_action_txt || id == R.id.parent_view)) {
            // A click before any binding reports a null item, and a null listener turns clicks
            // into no-ops.
            if (listener != null)
                listener.onAdLoaded(item);
        }
    }
}

/*
 * Builds and shows a bottom popup for an ad of type RewardedVideo4AdObject. Any earlier popup in N
 * is dismissed first. Then the pop3 layout is inflated and filled with the ad's icon, title,
 * description and button text. The activity receives clicks on the root and the button, and a
 * Type12CloseListener handles the close icon. Finally the view goes to the activity's a() and N is
 * shown at the bottom of c.
 */
package app.rewarded;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.fenreria.sdk.core.widget.RoundImageView;
import com.fenreria.sdk.rewardedvideo.SspRewardVideoShowActivity;
import com.snapmate.tiktokdownloadernowatermark.R;

import java.lang.ref.WeakReference;

import app.ads4.ImageRequest;
import app.ads4.RewardVideoClickEvent2;
import app.ads4.RewardedVideo4AdObject;
import imageload.ImageCallback;

public final class MidPopup3Shower implements Runnable {
    public final com.fenreria.sdk.rewardedvideo.d_2 wrapper;

    public MidPopup3Shower(com.fenreria.sdk.rewardedvideo.d_2 wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public final void run() {
        SspRewardVideoShowActivity activity = wrapper.a;
        // The cast requires the activity's H to hold a RewardedVideo4AdObject; any other type
        // throws ClassCastException.
        RewardedVideo4AdObject adInfo = (RewardedVideo4AdObject) activity.H;

        // N is cleared here and used right after a() below, so a() must assign N again or
        // showAtLocation throws.
        if (activity.N != null) {
            activity.N.dismiss();
            activity.N = null;
        }

        View rootView = LayoutInflater.from(activity).inflate(R.layout.fenreria_rewardvideo_mid_pop3, null);
        rootView.setOnClickListener(activity);

        RoundImageView appIcon = rootView.findViewById(R.id.app_icon);
        TextView title = rootView.findViewById(R.id.title_tv);
        TextView description = rootView.findViewById(R.id.dec_tv);
        TextView downButton = rootView.findViewById(R.id.down_btn);

        // The root and the button share the activity as click listener; only the button carries a
        // placement tag here.
        downButton.setTag(RewardVideoClickEvent2.Placement.FBBANNERBUTTON);
        downButton.setOnClickListener(activity);

        View closeButton = rootView.findViewById(R.id.type12_mid_close_icon);
        closeButton.setOnClickListener(new Type12CloseListener(activity, adInfo));

        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so this is 8 dp in pixels. For example, density
        // 3.0 gives 24.
        appIcon.setRadius((int) TypedValue.applyDimension(1, 8.0F, activity.getResources().getDisplayMetrics()));

        // The icon loads only when the ad has an avatar. The view is held weakly and the callback
        // reference is empty.
        if (adInfo.getAdAvatar() != null) {
            Context appContext = activity.getApplicationContext();
            String iconUrl = adInfo.getAdAvatar().getValue();
            ImageCallback imageCallback = new ImageCallback();
            ImageRequest request = new ImageRequest<>(appContext, iconUrl, 0, 0, imageCallback);
            request.targetView = new WeakReference<>(appIcon);
            request.callback = new WeakReference<>(null);
            request.load();
        }

        // A missing title or description hides its view. A missing button text leaves the layout's
        // text in place.
        if (adInfo.getTitle() != null) {
            title.setText(adInfo.getTitle().getValue());
        } else {
            title.setVisibility(View.GONE);
        }

        if (adInfo.getDesc() != null) {
            description.setText(adInfo.getDesc().getValue());
        } else {
            description.setVisibility(View.GONE);
        }

        if (adInfo.getButton() != null) {
            downButton.setText(adInfo.getButton().getValue());
        }

        // Unlike the other two mid popups, which pass 32, this one passes 0 as the second value to
        // a().
        activity.a(rootView, 0, -2);
        activity.N.showAtLocation(activity.c, Gravity.BOTTOM, 0, 0);
        activity.P = true;
    }
}

/*
 * Builds and shows a bottom popup for an ad of type RewardedVideoAdObject2. Any earlier popup in N
 * is dismissed first. Then the mid_pop layout is inflated, its container background is set, and
 * the ad's icon, title, description and button text are filled in. The activity is the click
 * listener for the root, an extra start-side button and the main button, each tagged with its own
 * placement. No close listener is set up here. Finally the view goes to the activity's a() and N
 * is shown at the bottom of c.
 */
package app.rewarded;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenreria.sdk.core.widget.RoundImageView;
import com.fenreria.sdk.rewardedvideo.SspRewardVideoShowActivity;
import com.snapmate.tiktokdownloadernowatermark.R;

import java.lang.ref.WeakReference;

import app.ads4.ImageRequest;
import app.ads4.RewardVideoClickEvent2;
import app.ads4.RewardedVideoAdObject2;
import imageload.ImageCallback;

public final class MidPopupShower implements Runnable {
    public final com.fenreria.sdk.rewardedvideo.d_2 wrapper;

    public MidPopupShower(com.fenreria.sdk.rewardedvideo.d_2 wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public final void run() {
        SspRewardVideoShowActivity activity = wrapper.a;
        // The cast requires the activity's H to hold a RewardedVideoAdObject2; any other type
        // throws ClassCastException.
        RewardedVideoAdObject2 rewardedVideoAdObject = (RewardedVideoAdObject2) activity.H;

        // N is cleared here and used right after a() below, so a() must assign N again or
        // showAtLocation throws.
        if (activity.N != null) {
            activity.N.dismiss();
            activity.N = null;
        }

        View rootView = LayoutInflater.from(activity).inflate(R.layout.fenreria_rewardvideo_mid_pop, null);
        // Three views share the activity as click listener. Each gets a distinct placement tag
        // (FBBANNER, BBANNERBUTTON, FBBANNERBUTTON), so a tap on each carries a different tag.
        rootView.setTag(RewardVideoClickEvent2.Placement.FBBANNER);
        rootView.setOnClickListener(activity);

        LinearLayout popupContainer = rootView.findViewById(R.id.pop_c);
        // The background comes from code rather than from the layout itself.
        popupContainer.setBackgroundResource(R.drawable.fenreria_bg_rewardvideo_pop2);

        LinearLayout oldDownButton = rootView.findViewById(R.id.down_btn_lin_start);
        oldDownButton.setTag(RewardVideoClickEvent2.Placement.BBANNERBUTTON);
        oldDownButton.setOnClickListener(activity);

        RoundImageView appIcon = rootView.findViewById(R.id.app_icon);
        TextView title = rootView.findViewById(R.id.title_tv);
        TextView description = rootView.findViewById(R.id.desc_tv);
        TextView downButton = rootView.findViewById(R.id.down_btn);
        downButton.setTag(RewardVideoClickEvent2.Placement.FBBANNERBUTTON);
        downButton.setOnClickListener(activity);

        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so this is 8 dp in pixels. For example, density
        // 2.0 gives 16.
        appIcon.setRadius((int) TypedValue.applyDimension(1, 8.0F, activity.getResources().getDisplayMetrics()));

        // The icon loads only when the ad has an avatar; otherwise appIcon is left as inflated.
        // The view is held weakly, so a pending load does not keep it reachable.
        if (rewardedVideoAdObject.getAdAvatar() != null) {
            Context appContext = activity.getApplicationContext();
            String iconUrl = rewardedVideoAdObject.getAdAvatar().getValue();
            ImageCallback imageCallback = new ImageCallback();
            ImageRequest request = new ImageRequest<>(appContext, iconUrl, 0, 0, imageCallback);
            request.targetView = new WeakReference<>(appIcon);
            request.callback = new WeakReference<>(null);
            request.load();
        }

        // A missing title or description hides its view. A missing button text leaves the layout's
        // text in place.
        if (rewardedVideoAdObject.getTitle() != null) {
            title.setText(rewardedVideoAdObject.getTitle().getValue());
        } else {
            title.setVisibility(View.GONE);
        }

        if (rewardedVideoAdObject.getDesc() != null) {
            description.setText(rewardedVideoAdObject.getDesc().getValue());
        } else {
            description.setVisibility(View.GONE);
        }

        if (rewardedVideoAdObject.getButton() != null) {
            downButton.setText(rewardedVideoAdObject.getButton().getValue());
        }

        activity.a(rootView, 32, -2);
        activity.N.showAtLocation(activity.c, Gravity.BOTTOM, 0, 0);
        // P becomes true only after showAtLocation returns without throwing.
        activity.P = true;
    }
}

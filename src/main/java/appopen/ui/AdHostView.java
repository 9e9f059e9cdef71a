/*
 * Shows an app-open ad for one promoted app as a full-screen layout in the host activity: the
 * app's icon, title and call to action, with its video playing. The constructor sets the
 * orientation and marks the ad ready. onCreate must run before showSlider or resetScroll, because
 * it is what finds viewPager and youtubeView. A video error swaps the player for a sliding pager
 * of the app's screenshots, and every tap other than skip or info goes through onClick to the
 * store.
 */
package appopen.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.garterix.inhouse.ui.image_slider.custom.ViewPagerCustomScroll;
import com.garterix.inhouse.youtubeplayer.YoutubeWebView;
import com.snapmate.tiktokdownloadernowatermark.R;

import ads.request.AppResult;
import core.AdBase;
import helper.AdViewHelper;
import inhouse.InHousePolicyDialog;
import pager.AdPagerAdapter;
import player.PlayerState;
import player.VideoListener;
import store.AppStoreHelper;

/**
 * App-open ad with the promoted app's vertical video, in the rewarded vertical-video layout. When
 * the video can't play, its screenshots slide in its place. Skip closes the ad at any time.
 */
public final class AdHostView extends AdBase implements View.OnClickListener {

    public ViewPagerCustomScroll viewPager;
    public YoutubeWebView youtubeView;

    public AdHostView(AppCompatActivity activity, int adId, AppResult appResult) {
        super(activity, adId, appResult);
        // The orientation is set in the constructor, before onCreate sets the layout.
        AdViewHelper.setScreenOrientation(activity, 1);
        // There is nothing to load before showing, so the ad counts as ready as soon as it is
        // built.
        this.ready = true;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        activity.setContentView(R.layout.inhouse_activity_rewarded_vertical_video);
        viewPager = activity.findViewById(R.id.pager);
        youtubeView = activity.findViewById(R.id.youtube_view);
        View parentView = activity.findViewById(R.id.parent_view);
        setClickListeners(this, activity.findViewById(R.id.btn_skip), activity.findViewById(R.id.btn_info),
                activity.findViewById(R.id.btn_install), activity.findViewById(R.id.btn_intermediate_install));
        // A touch on the screen brings the slider back to its first screenshot.
        parentView.setOnTouchListener(new ScrollResetTouchListener(this));
        // The screenshot pager and the intermediate install layout start hidden, and only
        // showSlider brings the pager back.
        AdViewHelper.setVisible(viewPager, false);
        AdViewHelper.setVisible(activity.findViewById(R.id.intermediate_layout), false);
        AdViewHelper.loadImage(activity.findViewById(R.id.iv_app_icon), appResult.iconUrl);
        ((TextView) activity.findViewById(R.id.tv_app_title)).setText(appResult.title);
        ((TextView) activity.findViewById(R.id.btn_install)).setText(appResult.callToAction);
        youtubeView.loadVideo(appResult.videoUrl, new VideoListener() {
            @Override
            public void onVideoReady() {
            }

            @Override
            public void onPlayerStateChanged(PlayerState playerState) {
                // The spinner shows in every player state except PLAY, so both buffering and
                // pauses show it.
                AdViewHelper.setVisible(activity.findViewById(R.id.progress), playerState != PlayerState.PLAY);
            }

            @Override
            public void onVideoEnd() {
            }

            @Override
            public void onVideoError() {
                showSlider();
            }

            @Override
            public void onVideoStart() {
            }

            @Override
            public void onMuteChanged(boolean muted) {
            }
        });
    }

    public final void showSlider() {
        AdViewHelper.setVisible(youtubeView, false);
        AdViewHelper.setVisible(activity.findViewById(R.id.progress), false);
        AdViewHelper.setVisible(viewPager, true);
        AdPagerAdapter adapter = new AdPagerAdapter(activity.getSupportFragmentManager());
        adapter.imageUrls = appResult.imageUrls;
        // A tap on a screenshot acts like the install button: the click is reported and the store
        // opens.
        adapter.clickListener = () -> onClick(activity.findViewById(R.id.btn_install));
        viewPager.setOnTouchListener(new SlideTouchListener(this));
        viewPager.setAdapter(adapter);
        viewPager.setScrollDurationFactor(10);
        viewPager.startSliding();
    }

    public final void resetScroll() {
        viewPager.setCurrentItem(0);
    }

    @Override
    public final void onDestroy() {
        // The web player is cleared before the base teardown runs.
        youtubeView.clearPage();
        super.onDestroy();
    }

    @Override
    public final void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_skip) {
            activity.finish();
        } else if (id == R.id.btn_info) {
            new InHousePolicyDialog(activity).show();
        } else {
            // Install, intermediate install and screenshot taps all land here. The click is
            // reported only when a listener is set, but the store opens either way.
            if (eventListener != null) {
                eventListener.onAdClicked();
            }
            AppStoreHelper.openStore(activity, appResult.clickUrl, appResult.packageName);
        }
    }
}

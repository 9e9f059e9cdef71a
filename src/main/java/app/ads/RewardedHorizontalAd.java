/*
 * Runs a landscape rewarded ad inside a host activity. The constructor builds a countdown and a
 * video listener, and fetches the result callback registered under adId. onCreate then binds the
 * layout and fills it from appResult. While the countdown runs, each tick hides the skip text and
 * shows the remaining count. On completion it sets countdownFinished, calls onDone, reveals the
 * intermediate layout and skip text, and clears the player page. A video error drops the player
 * and switches to an auto-sliding image pager. Pause and resume pause the countdown and mute the
 * player. Ad surfaces route to handleAdClick, which opens the store.
 */
package app.ads;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.snapmate.tiktokdownloadernowatermark.R;
import com.garterix.inhouse.ui.image_slider.custom.ViewPagerCustomScroll;
import com.garterix.inhouse.youtubeplayer.YoutubeWebView;

import billing3.MultiCallbackHandler;
import store.AppStoreHelper;
import core.AdBase;
import core.AdCallbackRegistry;
import ads.callback.ShowResultCallback;
import ads.request.AppResult;
import inhouse.InHousePolicyDialog;
import pager.AdPagerAdapter;
import helper.AdViewHelper;
import helper.CountdownTimer;
import player.PlayerState;
import player.VideoListener;

public final class RewardedHorizontalAd extends AdBase implements android.view.View.OnClickListener {
    /**
     * Looked up in AdCallbackRegistry by adId and null when nothing was registered, so each use
     * checks it first.
     */
    public final ShowResultCallback ad;
    public AppCompatImageView intermediateIconImage;
    public AppCompatTextView appTitleText;
    public AppCompatImageView appIconImage;
    public AppCompatTextView callToActionText;
    /**
     * Created with 30000L and this screen's listener. Each onTick value is shown as text, and
     * handleAdClick sets its clicked flag.
     */
    public final CountdownTimer countdownTimer;
    public AppCompatTextView countTimeText;
    public LinearLayout intermediateLayout;
    /**
     * Set to null by onVideoError. After that, pause, resume, destroy and the sound button all
     * skip the player.
     */
    public YoutubeWebView webView;
    public AppCompatTextView skipText;
    public ProgressBar progressBar;
    public AppCompatImageView soundButton;
    public ViewPagerCustomScroll pager;
    public AppCompatTextView rateText;
    public View parentView;
    public View boundInfoView;
    public AppCompatTextView downloadCountText;
    public AppCompatTextView intermediateInstallText;
    public AppCompatTextView intermediateTitleText;
    public final VideoListener videoListener;
    /**
     * Holds the last mute state reported through onMuteChanged. The sound button reads it to
     * decide between unmute and mute.
     */
    private boolean soundMuted;

    public RewardedHorizontalAd(AppCompatActivity activity, int adId, AppResult result) {
        super(activity, adId, result);
        this.countdownTimer = new CountdownTimer(30000L, new CountdownTimer.CountdownListener() {

            @Override
            public void onTick(long j) {
                // Hiding the skip text on every tick keeps skipping unavailable while the count is
                // shown.
                AdViewHelper.setVisible(RewardedHorizontalAd.this.skipText, false);
                AdViewHelper.setVisible(RewardedHorizontalAd.this.countTimeText, true);
                setTextIfPresent(RewardedHorizontalAd.this.countTimeText, String.valueOf(j));
            }

            @Override
            public void onComplete() {
                // Records completion in the base-class flag before notifying the optional
                // callback.
                RewardedHorizontalAd.this.countdownFinished = true;
                if (RewardedHorizontalAd.this.ad != null) {
                    RewardedHorizontalAd.this.ad.onDone();
                }
                AdViewHelper.setVisible(RewardedHorizontalAd.this.countTimeText, false);
                // Once the countdown ends, the intermediate layout and skip text become visible.
                // Null entries are skipped because findView returns null for ids the layout lacks.
                View[] views = {RewardedHorizontalAd.this.intermediateLayout, RewardedHorizontalAd.this.skipText};
                for (View view : views) {
                    if (view != null) {
                        view.setVisibility(View.VISIBLE);
                    }
                }
                // Clears the player page when the countdown ends. webView is already null here if
                // a video error happened first.
                if (RewardedHorizontalAd.this.webView != null) {
                    RewardedHorizontalAd.this.webView.clearPage();
                }
            }
        });
        this.videoListener = new VideoListener() {
            @Override
            public void onVideoReady() {
            }

            @Override
            public void  onPlayerStateChanged(PlayerState playerState) {
                // The player is visible only while the state is PLAY and is hidden for every other
                // state.
                AdViewHelper.setVisible(RewardedHorizontalAd.this.webView, playerState == PlayerState.PLAY);
                if (playerState == PlayerState.PLAY) {
                    // Reaching PLAY removes the loading spinner and shows the sound button.
                    AdViewHelper.setVisible(RewardedHorizontalAd.this.progressBar, false);
                    AdViewHelper.setVisible(RewardedHorizontalAd.this.soundButton, true);
                    AdViewHelper.setVisible(RewardedHorizontalAd.this.webView, true);
                }
            }

            @Override
            public void  onVideoEnd() {
            }

            @Override
            public void  onMuteChanged(boolean z) {
                // Keeps the reported state for the next sound-button click. Muted selects the
                // non-active icon, unmuted the active one.
                RewardedHorizontalAd.this.soundMuted = z;
                if (RewardedHorizontalAd.this.soundButton != null) {
                    RewardedHorizontalAd.this.soundButton.setImageResource(z ? R.drawable.inhouse_interstitial_sound_nonactive_icon : R.drawable.inhouse_interstitial_sound_active_icon);
                }
            }

            @Override
            public void  onVideoStart() {
            }

            @Override
            public void  onVideoError() {
                // Dropping the reference makes later lifecycle calls and sound clicks ignore the
                // failed player.
                RewardedHorizontalAd.this.webView = null;
                if (RewardedHorizontalAd.this.pager != null) {
                    // Builds the image slider from appResult.imageUrls. Touching the pager restarts
                    // its auto-sliding.
                    AdPagerAdapter adapter = new AdPagerAdapter(RewardedHorizontalAd.this.activity.getSupportFragmentManager());
                    adapter.imageUrls = RewardedHorizontalAd.this.appResult.imageUrls;
                    // Page clicks are handed to a MultiCallbackHandler built from this screen.
                    adapter.clickListener = new MultiCallbackHandler(RewardedHorizontalAd.this, 9);
                    RewardedHorizontalAd.this.pager.setOnTouchListener(new RewardedHorizontalPagerTouchListener(RewardedHorizontalAd.this));
                    RewardedHorizontalAd.this.pager.setScrollDurationFactor(10L);
                    RewardedHorizontalAd.this.pager.setAdapter(adapter);
                    RewardedHorizontalAd.this.pager.setOffscreenPageLimit(3);
                    RewardedHorizontalAd.this.pager.startSliding();
                }
                // The pager is revealed even when no adapter was built; AdViewHelper receives
                // whatever the pager field holds.
                AdViewHelper.setVisible(RewardedHorizontalAd.this.pager, true);
            }
        };
        // Requests orientation code 0 before the layout is set; the vertical screen passes 1.
        AdViewHelper.setScreenOrientation(activity, 0);
        // The registry entry for adId is cast to ShowResultCallback, so a different stored type
        // fails here with ClassCastException.
        this.ad = (ShowResultCallback) AdCallbackRegistry.getInstance().showResultCallbacks.get(adId);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The content view must be set before any lookup, or every findView below returns null.
        this.activity.setContentView(R.layout.inhouse_activity_rewarded_horizontal_video);
        this.appIconImage = (AppCompatImageView) findView(R.id.iv_app_icon);
        this.appTitleText = (AppCompatTextView) findView(R.id.app_title_txt);
        this.callToActionText = (AppCompatTextView) findView(R.id.call_to_action_txt);
        this.boundInfoView = findView(R.id.bound_info);
        this.soundButton = (AppCompatImageView) findView(R.id.iv_sound);
        this.skipText = (AppCompatTextView) findView(R.id.skip_txt);
        this.progressBar = (ProgressBar) findView(R.id.progress);
        this.countTimeText = (AppCompatTextView) findView(R.id.count_time_txt);
        // Looked up with activity.findViewById directly, which behaves the same as findView.
        this.webView = (YoutubeWebView) activity.findViewById(R.id.youtube_view);
        this.downloadCountText = (AppCompatTextView) activity.findViewById(R.id.tv_download_count);
        this.rateText = (AppCompatTextView) findView(R.id.rate_txt);
        this.parentView = findView(R.id.parent_view);
        this.intermediateLayout = (LinearLayout) findView(R.id.intermediate_layout);
        this.intermediateInstallText = (AppCompatTextView) findView(R.id.btn_intermediate_install);
        this.intermediateTitleText = (AppCompatTextView) findView(R.id.tv_intermediate_app_title);
        this.intermediateIconImage = (AppCompatImageView) findView(R.id.iv_intermediate_app_icon);
        this.pager = (ViewPagerCustomScroll) findView(R.id.image_pager);
        if (this.webView != null) {
            // A press on the video counts as an ad click through this touch listener.
            this.webView.setOnTouchListener(new RewardedHorizontalTouchListener(this));
        }
        // Every listed view reports to this screen's onClick, which dispatches by view id.
        setClickListeners(this, this.boundInfoView, this.skipText, this.soundButton, this.countTimeText, this.callToActionText, this.parentView, this.intermediateInstallText, this.intermediateLayout);
        AdViewHelper.loadImage(this.appIconImage, this.appResult.iconUrl);
        AdViewHelper.loadImage(this.intermediateIconImage, this.appResult.iconUrl);
        if (this.webView != null) {
            // Only a layout with the player loads the video. Without it, onVideoError never fires,
            // so the pager is never given an adapter.
            this.webView.loadVideo(this.appResult.videoUrl, this.videoListener);
        }
        setTextIfPresent(this.callToActionText, this.appResult.callToAction);
        setTextIfPresent(this.intermediateInstallText, this.appResult.callToAction);
        // ratePoint is turned into text with String.valueOf; for example, 4.5 shows as "4.5".
        setTextIfPresent(this.rateText, String.valueOf(this.appResult.ratePoint));
        // The install count goes through AppStoreHelper.formatCount before it is displayed.
        setTextIfPresent(this.downloadCountText, AppStoreHelper.formatCount(this.appResult.installCount));
        setTextIfPresent(this.appTitleText, this.appResult.title);
        setTextIfPresent(this.intermediateTitleText, this.appResult.title);
    }

    @Override
    public final void onDestroy() {
        if (this.webView != null) {
            // The player page is cleared before the base class tears down.
            this.webView.clearPage();
        }
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        // Pausing stops the countdown and mutes the player. onResume reverses both, and unmutes
        // even if the user had muted with the sound button.
        this.countdownTimer.pause();
        if (this.webView != null) {
            this.webView.mutePlayer();
        }
    }

    @Override
    public final void onResume() {
        this.countdownTimer.resume();
        if (this.webView != null) {
            this.webView.unmutePlayer();
        }
    }

    /**
     * Reports the click to eventListener when one is set, then opens the store with clickUrl and
     * packageName. The countdown's clicked flag is set on every call, repeats included.
     */
    public final void handleAdClick() {
        if (this.eventListener != null) {
            this.eventListener.onAdClicked();
        }
        AppStoreHelper.openStore(this.activity, this.appResult.clickUrl, this.appResult.packageName);
        this.countdownTimer.clicked = true;
    }

    @Override
    public final void onClick(android.view.View view) {
        // bound_info opens the policy dialog and skip_txt finishes the activity. The four
        // ad-surface ids go to handleAdClick. iv_sound toggles mute only while a player exists.
        int id = view.getId();
        if (id == R.id.bound_info) {
            new InHousePolicyDialog(this.activity).show();
        } else if (id == R.id.skip_txt) {
            // Finishing is available whenever the skip text is tappable. Ticks hide the skip text
            // and completion shows it.
            this.activity.finish();
        } else if (id == R.id.call_to_action_txt || id == R.id.parent_view || id == R.id.intermediate_layout || id == R.id.btn_intermediate_install) {
            handleAdClick();
        } else if (view.getId() == R.id.iv_sound && this.webView != null) {
            if (this.soundMuted) {
                this.webView.unmutePlayer();
            } else {
                this.webView.mutePlayer();
            }
        }
    }

    /**
     * Unchecked generic cast: the assignment target picks the view type, so a mismatch throws
     * ClassCastException there. An id absent from the layout yields null.
     */
    public final <T extends View> T findView(int i) {
        return (T) activity.findViewById(i);
    }

    /**
     * setText guarded against views that the current layout does not contain.
     */
    public final void setTextIfPresent(TextView textView, String str) {
        if (textView != null) {
            textView.setText(str);
        }
    }
}

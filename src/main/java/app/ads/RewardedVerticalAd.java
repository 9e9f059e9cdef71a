/*
 * Runs a portrait rewarded ad inside a host activity. The constructor builds a countdown and a
 * video listener, and fetches the callback registered under adId. onCreate binds the layout and
 * hides the pager, skip button, volume button and player. It then loads the video, or shows the
 * fallback layout when there is no player. Ticks write the remaining count. Completion sets
 * countdownFinished, calls onDone, reveals skip and the intermediate layout, hides the countdown
 * and clears the player. A video error builds the image pager and swaps it in for the player. Ad
 * surfaces route to handleAdClick.
 */
package app.ads;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.snapmate.tiktokdownloadernowatermark.R;
import com.garterix.inhouse.ui.RoundedImageView;
import com.garterix.inhouse.ui.image_slider.custom.ViewPagerCustomScroll;
import com.garterix.inhouse.youtubeplayer.YoutubeWebView;

import app.ads4.DispatchAdapter;
import interstitial.ad.SliderTouchListener;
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

public final class RewardedVerticalAd extends AdBase implements android.view.View.OnClickListener {
    /**
     * Fetched from AdCallbackRegistry by adId and null when none was registered; each use checks
     * for null.
     */
    public final ShowResultCallback ad;
    /**
     * Created with 30000L. Ticks write the count, completion unlocks skip, and handleAdClick sets
     * its clicked flag.
     */
    public final CountdownTimer countdownTimer;
    public RoundedImageView intermediateIconImage;
    public RoundedImageView appIconImage;
    public LinearLayout intermediateLayout;
    /**
     * Cleared by onVideoError after the fallback swap. Lifecycle methods and the volume button
     * then skip it.
     */
    public YoutubeWebView webView;
    public View parentView;
    public View infoButton;
    public ProgressBar progressBar;
    public AppCompatTextView ratingText;
    public AppCompatButton installButton;
    public AppCompatButton intermediateInstallButton;
    public AppCompatTextView countdownText;
    public AppCompatTextView skipButton;
    public AppCompatTextView intermediateTitleText;
    public AppCompatTextView titleText;
    public AppCompatImageView volumeButton;
    public ViewPagerCustomScroll pager;
    public final VideoListener videoListener;
    /**
     * Holds the last state from onMuteChanged, which decides whether the volume button unmutes or
     * mutes.
     */
    private boolean muted;

    public RewardedVerticalAd(AppCompatActivity activity, int adId, AppResult result) {
        super(activity, adId, result);
        this.countdownTimer = new CountdownTimer(30000L, new CountdownTimer.CountdownListener() {

            @Override
            public void onTick(long j) {
                // Ticks only update the text. Skip visibility comes from onCreate hiding the
                // button and onComplete showing it.
                RewardedVerticalAd.this.setTextIfPresent(RewardedVerticalAd.this.countdownText, Long.toString(j));
            }

            @Override
            public void  onComplete() {
                // Records completion in the base-class flag, then notifies the optional callback.
                RewardedVerticalAd.this.countdownFinished = true;
                if (RewardedVerticalAd.this.ad != null) {
                    RewardedVerticalAd.this.ad.onDone();
                }
                RewardedVerticalAd rhsVar = RewardedVerticalAd.this;
                // GONE removes the countdown text from layout entirely rather than leaving blank
                // space.
                rhsVar.setVisibilityAll(View.VISIBLE, rhsVar.skipButton, RewardedVerticalAd.this.intermediateLayout);
                RewardedVerticalAd rhsVar2 = RewardedVerticalAd.this;
                rhsVar2.setVisibilityAll(View.GONE, rhsVar2.countdownText);
                // Clears the player page at completion; webView is already null if the video
                // failed.
                if (RewardedVerticalAd.this.webView != null) {
                    RewardedVerticalAd.this.webView.clearPage();
                }
            }
        });
        this.videoListener = new VideoListener() {
            @Override
            public void onVideoReady() {
            }

            @Override
            public void  onPlayerStateChanged(PlayerState playerState) {
                // The player is shown only in PLAY and hidden in every other state.
                AdViewHelper.setVisible(RewardedVerticalAd.this.webView, playerState == PlayerState.PLAY);
                if (playerState == PlayerState.PLAY) {
                    RewardedVerticalAd rhsVar = RewardedVerticalAd.this;
                    // On PLAY the volume button and player appear and the spinner is removed.
                    rhsVar.setVisibilityAll(View.VISIBLE, rhsVar.volumeButton, RewardedVerticalAd.this.webView);
                    RewardedVerticalAd rhsVar2 = RewardedVerticalAd.this;
                    rhsVar2.setVisibilityAll(View.GONE, rhsVar2.progressBar);
                }
            }

            @Override
            public void  onVideoEnd() {
            }

            @Override
            public void  onVideoError() {
                if (RewardedVerticalAd.this.pager != null) {
                    AdPagerAdapter adapter = new AdPagerAdapter(RewardedVerticalAd.this.activity.getSupportFragmentManager());
                    // Page clicks go to a DispatchAdapter built from this screen.
                    adapter.clickListener = new DispatchAdapter(RewardedVerticalAd.this, 9);
                    adapter.imageUrls = RewardedVerticalAd.this.appResult.imageUrls;
                    RewardedVerticalAd.this.pager.setOnTouchListener(new SliderTouchListener(RewardedVerticalAd.this, 1));
                    RewardedVerticalAd.this.pager.setAdapter(adapter);
                    RewardedVerticalAd.this.pager.setScrollDurationFactor(10L);
                    RewardedVerticalAd.this.pager.setOffscreenPageLimit(3);
                    RewardedVerticalAd.this.pager.startSliding();
                }
                // The swap runs before webView is nulled, because showFallbackLayout hides the
                // player through this field. setVisibilityAll skips nulls, so nulling first would
                // leave the player on screen.
                RewardedVerticalAd.this.showFallbackLayout();
                RewardedVerticalAd.this.webView = null;
            }

            @Override
            public void  onVideoStart() {
            }

            @Override
            public void  onMuteChanged(boolean z) {
                RewardedVerticalAd.this.muted = z;
                if (RewardedVerticalAd.this.volumeButton != null) {
                    RewardedVerticalAd.this.volumeButton.setImageResource(z ? R.drawable.inhouse_interstitial_sound_nonactive_icon : R.drawable.inhouse_interstitial_sound_active_icon);
                }
            }
        };
        // Requests orientation code 1 before the layout is set; the landscape screen passes 0.
        AdViewHelper.setScreenOrientation(activity, 1);
        // Cast to ShowResultCallback, so another type stored under adId throws ClassCastException
        // here.
        this.ad = (ShowResultCallback) AdCallbackRegistry.getInstance().showResultCallbacks.get(adId);
    }

    @Override // core.AdBase
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The content view must be in place before the lookups below, or they all return null.
        this.activity.setContentView(R.layout.inhouse_activity_rewarded_vertical_video);
        this.webView = (YoutubeWebView) findView(R.id.youtube_view);
        this.pager = (ViewPagerCustomScroll) findView(R.id.pager);
        this.infoButton = findView(R.id.btn_info);
        this.installButton = (AppCompatButton) findView(R.id.btn_install);
        this.titleText = (AppCompatTextView) findView(R.id.tv_app_title);
        this.countdownText = (AppCompatTextView) findView(R.id.tv_countdown);
        this.appIconImage = (RoundedImageView) findView(R.id.iv_app_icon);
        this.skipButton = (AppCompatTextView) findView(R.id.btn_skip);
        this.volumeButton = (AppCompatImageView) findView(R.id.btn_volume);
        this.progressBar = (ProgressBar) findView(R.id.progress);
        this.ratingText = (AppCompatTextView) findView(R.id.tv_rate_point);
        this.parentView = findView(R.id.parent_view);
        this.intermediateLayout = (LinearLayout) findView(R.id.intermediate_layout);
        this.intermediateInstallButton = (AppCompatButton) findView(R.id.btn_intermediate_install);
        this.intermediateTitleText = (AppCompatTextView) findView(R.id.tv_intermediate_app_title);
        this.intermediateIconImage = (RoundedImageView) findView(R.id.iv_intermediate_app_icon);
        if (this.webView != null) {
            // A press on the video counts as an ad click through this touch listener.
            this.webView.setOnTouchListener(new RewardedVerticalTouchListener(this));
        }
        // Every listed view reports to onClick, which dispatches by view id.
        setClickListeners(this, this.infoButton, this.installButton, this.skipButton, this.volumeButton, this.parentView, this.intermediateLayout, this.intermediateInstallButton);
        // Pager, skip, volume button and player all start GONE. Skip waits for completion, volume
        // and player wait for PLAY, and the pager waits for the fallback.
        setVisibilityAll(View.GONE, this.pager, this.skipButton, this.volumeButton, this.webView);
        if (this.webView != null) {
            this.webView.loadVideo(this.appResult.videoUrl, this.videoListener);
        } else {
            // Without a player the pager is shown at once. Only onVideoError attaches an adapter,
            // so on this path the pager has none.
            showFallbackLayout();
        }
        AdViewHelper.loadImage(this.appIconImage, this.appResult.iconUrl);
        AdViewHelper.loadImage(this.intermediateIconImage, this.appResult.iconUrl);
        AppCompatButton aVar = this.installButton;
        if (aVar != null) {
            // Both install buttons show the same callToAction text, each only when present in the
            // layout.
            aVar.setText(this.appResult.callToAction);
        }
        AppCompatButton aVar2 = this.intermediateInstallButton;
        if (aVar2 != null) {
            aVar2.setText(this.appResult.callToAction);
        }
        // Formatting a Double with "%s" matches its toString; for example, 4.5 shows as "4.5".
        setTextIfPresent(this.ratingText, String.format("%s", Double.valueOf(this.appResult.ratePoint)));
        setTextIfPresent(this.titleText, this.appResult.title);
        setTextIfPresent(this.intermediateTitleText, this.appResult.title);
        setTextIfPresent(this.titleText, this.appResult.title);
    }

    @Override // core.AdBase
    public final void onDestroy() {
        if (this.webView != null) {
            // The player page is cleared before the base-class teardown.
            this.webView.clearPage();
        }
        super.onDestroy();
    }

    @Override // core.AdBase
    public final void onPause() {
        // Pausing stops the countdown and mutes the player. onResume restarts the countdown and
        // unmutes, whatever mute state the user chose.
        this.countdownTimer.pause();
        if (this.webView != null) {
            this.webView.mutePlayer();
        }
    }

    @Override // core.AdBase
    public final void onResume() {
        this.countdownTimer.resume();
        if (this.webView != null) {
            this.webView.unmutePlayer();
        }
    }

    public final void handleAdClick() {
        // Opens the store first, then reports the click to eventListener when set. The clicked
        // flag is set on every call.
        AppStoreHelper.openStore(this.activity, this.appResult.clickUrl, this.appResult.packageName);
        if (this.eventListener != null) {
            this.eventListener.onAdClicked();
        }
        this.countdownTimer.clicked = true;
    }

    public final void showFallbackLayout() {
        // Hides the player, volume button and spinner and shows the pager. Null views are skipped.
        // Runs from onCreate when there is no player and from onVideoError.
        setVisibilityAll(View.GONE, this.webView, this.volumeButton, this.progressBar);
        setVisibilityAll(View.VISIBLE, this.pager);
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(android.view.View view) {
        boolean adClick;
        int id = view.getId();
        // The two install buttons, parent view and intermediate layout all count as ad clicks and
        // are checked before the other ids.
        if (id == R.id.btn_intermediate_install || id == R.id.btn_install || id == R.id.parent_view || id == R.id.intermediate_layout) {
            adClick = true;
        } else {
            adClick = false;
        }
        if (adClick) {
            handleAdClick();
        } else if (view.getId() == R.id.btn_info) {
            new InHousePolicyDialog(this.activity).show();
        } else if (view.getId() == R.id.btn_volume) {
            if (this.webView != null) {
                // The volume button toggles mute; it does nothing once a video error has
                // nulled webView.
                if (this.muted) {
                    this.webView.unmutePlayer();
                } else {
                    this.webView.mutePlayer();
                }
            }
        } else if (view.getId() == R.id.btn_skip) {
            // Skip is visible only after the countdown completes, since onCreate hides it.
            this.activity.finish();
        }
    }

    public final <T extends View> T findView(int i) {
        // Unchecked generic cast: the assignment target picks the type, and a mismatch throws
        // ClassCastException there. A missing id gives null.
        return (T) activity.findViewById(i);
    }

    /**
     * setText guarded against views that the layout lacks.
     */
    public final void  setTextIfPresent(AppCompatTextView appCompatTextView, String str) {
        if (appCompatTextView != null) {
            appCompatTextView.setText(str);
        }
    }

    /**
     * Applies one visibility value to each non-null view. An empty array does nothing.
     */
    public final void  setVisibilityAll(int i, View... viewArr) {
        for (View view : viewArr) {
            if (view != null) {
                view.setVisibility(i);
            }
        }
    }
}

/*
 * Drives an in-house interstitial that plays the ad's video in a YoutubeWebView and falls back to
 * an auto-sliding image pager when the player reports an error. Two listeners share state with the
 * screen. The countdown listener hides skip and close while it ticks and, on completion, shows
 * them only if videoFailed is set. The player listener toggles the progress bar, sound icon, video
 * and end panel as player states arrive. onCreate binds the views, wires clicks and loads the
 * video with playerListener. onPause and onResume pause the countdown and mute or unmute the
 * player, and onDestroy clears the player page.
 */
package interstitial.ad;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.snapmate.tiktokdownloadernowatermark.R;
import com.garterix.inhouse.ui.image_slider.custom.ViewPagerCustomScroll;
import com.garterix.inhouse.youtubeplayer.YoutubeWebView;

import ads.callback.AdEventListener;
import ads.request.AppResult;


import core.AdBase;

import inhouse.InHousePolicyDialog;

import helper.AdViewHelper;
import helper.CountdownTimer;

import pager.AdPagerAdapter;

import player.PlayerState;
import player.VideoListener;

import store.AppStoreHelper;

public final class HorizontalVideoInterstitial extends AdBase implements View.OnClickListener {
    public final CountdownTimer countdownTimer;
    public AppCompatImageView appIcon;
    public AppCompatImageView intermediateAppIcon;
    public AppCompatImageView soundIcon;
    public AppCompatImageView closeIcon;
    public AppCompatTextView countTimeText;
    public AppCompatTextView ctaText;
    public AppCompatTextView downloadCountText;
    public AppCompatTextView installButton;
    public AppCompatTextView intermediateTitleText;
    public AppCompatTextView rateText;
    public AppCompatTextView skipText;
    public AppCompatTextView titleText;
    /**
     * Set only by onVideoError; both onComplete and onVideoError read it to decide whether close
     * and skip appear.
     */
    public boolean videoFailed;
    /**
     * Mirrors the player's last reported mute state and is updated only in onMuteChanged; the
     * sound icon click reads it to choose between mute and unmute.
     */
    private boolean soundMuted;
    public View boundInfo;
    public View intermediateLayout;
    public View parentView;
    public ProgressBar progressBar;
    public final VideoListener playerListener;
    public ViewPagerCustomScroll pager;
    /**
     * Becomes null after onVideoError, so every later player call (pause, resume, destroy and the
     * sound click) is skipped.
     */
    public YoutubeWebView youtubeView;

    public HorizontalVideoInterstitial(AppCompatActivity appCompatActivity, int i, AppResult appResult) {
        super(appCompatActivity, i, appResult);
        this.videoFailed = false;
        this.countdownTimer = new CountdownTimer(5500L, new CountdownTimer.CountdownListener() {
            @Override // helper.CountdownTimer.CountdownListener
            public final void onTick(long j) {
                HorizontalVideoInterstitial horizontalVideoInterstitial = HorizontalVideoInterstitial.this;
                // Runs on every tick, so skip and close stay hidden while the countdown runs, even
                // if the player already reported ENDED and showed them.
                AdViewHelper.setVisible(horizontalVideoInterstitial.skipText, false);
                AdViewHelper.setVisible(horizontalVideoInterstitial.closeIcon, false);
                AdViewHelper.setVisible(horizontalVideoInterstitial.countTimeText, true);
                horizontalVideoInterstitial.setTextIfNotNull(horizontalVideoInterstitial.countTimeText, String.valueOf(j));
            }

            @Override // helper.CountdownTimer.CountdownListener
            public final void onComplete() {
                HorizontalVideoInterstitial horizontalVideoInterstitial = HorizontalVideoInterstitial.this;
                horizontalVideoInterstitial.countdownFinished = true;
                // When videoFailed is false, this passes false for both close and skip, replacing
                // whatever ENDED set earlier; when it is true, both are shown.
                AdViewHelper.setVisible(horizontalVideoInterstitial.closeIcon, horizontalVideoInterstitial.videoFailed);
                HorizontalVideoInterstitial horizontalVideoInterstitial2 = HorizontalVideoInterstitial.this;
                AdViewHelper.setVisibleOrInvisible(horizontalVideoInterstitial2.skipText, horizontalVideoInterstitial2.videoFailed);
                AdViewHelper.setVisible(horizontalVideoInterstitial2.countTimeText, false);
            }
        });
        this.playerListener = new VideoListener() {
            @Override // player.VideoListener
            public final void onMuteChanged(boolean z) {
                // Stores the new state before updating the icon so the next sound click toggles
                // the right way; a muted player shows the nonactive icon.
                HorizontalVideoInterstitial.this.soundMuted = z;
                AppCompatImageView appCompatImageView = HorizontalVideoInterstitial.this.soundIcon;
                if (appCompatImageView != null) {
                    appCompatImageView.setImageResource(z ? R.drawable.inhouse_interstitial_sound_nonactive_icon : R.drawable.inhouse_interstitial_sound_active_icon);
                }
            }

            @Override // player.VideoListener
            public final void onVideoReady() {
            }

            @Override // player.VideoListener
            public final void onPlayerStateChanged(PlayerState playerState) {
                HorizontalVideoInterstitial horizontalVideoInterstitial = HorizontalVideoInterstitial.this;
                // PLAY hides the loading progress and reveals the sound icon and the video; states
                // other than PLAY and ENDED change nothing.
                if (playerState == PlayerState.PLAY) {
                    AdViewHelper.setVisible(horizontalVideoInterstitial.progressBar, false);
                    AdViewHelper.setVisible(horizontalVideoInterstitial.soundIcon, true);
                    AdViewHelper.setVisible(horizontalVideoInterstitial.youtubeView, true);
                } else if (playerState == PlayerState.ENDED) {
                    YoutubeWebView youtubeWebView = horizontalVideoInterstitial.youtubeView;
                    if (youtubeWebView != null) {
                        // On ENDED, the player page is cleared and the end panel is shown together
                        // with skip and close.
                        youtubeWebView.clearPage();
                    }
                    AdViewHelper.setVisible(horizontalVideoInterstitial.intermediateLayout, true);
                    AdViewHelper.setVisibleOrInvisible(horizontalVideoInterstitial.skipText, true);
                    AdViewHelper.setVisible(horizontalVideoInterstitial.closeIcon, true);
                }
            }

            @Override // player.VideoListener
            public final void onVideoStart() {
            }

            @Override // player.VideoListener
            public final void onVideoEnd() {
            }

            // Falls back to the image slider when the video cannot be played.
            @Override // player.VideoListener
            public final void onVideoError() {
                HorizontalVideoInterstitial horizontalVideoInterstitial = HorizontalVideoInterstitial.this;
                horizontalVideoInterstitial.youtubeView = null;
                // If the countdown has already completed, close and skip are shown here, because
                // onComplete will not read the flag again.
                horizontalVideoInterstitial.videoFailed = true;
                if (horizontalVideoInterstitial.countdownFinished) {
                    AdViewHelper.setVisible(horizontalVideoInterstitial.closeIcon, true);
                    AdViewHelper.setVisibleOrInvisible(horizontalVideoInterstitial.skipText, true);
                }
                // The pager is configured only on this error path; during normal playback it is
                // never given an adapter.
                if (horizontalVideoInterstitial.pager != null) {
                    AdPagerAdapter adPagerAdapter = new AdPagerAdapter(horizontalVideoInterstitial.activity.getSupportFragmentManager());
                    adPagerAdapter.imageUrls = horizontalVideoInterstitial.appResult.imageUrls;
                    // Image taps in the fallback pager go to the same clickAd as the
                    // call-to-action text.
                    adPagerAdapter.clickListener = horizontalVideoInterstitial::clickAd;
                    horizontalVideoInterstitial.pager.setOnTouchListener(new VideoSliderTouchListener(horizontalVideoInterstitial));
                    horizontalVideoInterstitial.pager.setScrollDurationFactor(10L);
                    horizontalVideoInterstitial.pager.setAdapter(adPagerAdapter);
                    horizontalVideoInterstitial.pager.setOffscreenPageLimit(3);
                    horizontalVideoInterstitial.pager.startSliding();
                }
                AdViewHelper.setVisible(HorizontalVideoInterstitial.this.pager, true);
            }
        };
        // Passes 0 where the image interstitials in this package pass 1.
        AdViewHelper.setScreenOrientation(appCompatActivity, 0);
    }

    @Override // core.AdBase
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.activity.setContentView(R.layout.inhouse_activity_interstitial_horizontal_video);
        this.parentView = findView(R.id.parent_view);
        this.appIcon = (AppCompatImageView) findView(R.id.iv_app_icon);
        this.titleText = (AppCompatTextView) findView(R.id.app_title_txt);
        this.ctaText = (AppCompatTextView) findView(R.id.call_to_action_txt);
        this.boundInfo = findView(R.id.bound_info);
        this.soundIcon = (AppCompatImageView) findView(R.id.iv_sound);
        this.closeIcon = (AppCompatImageView) findView(R.id.iv_close);
        this.skipText = (AppCompatTextView) findView(R.id.skip_txt);
        this.progressBar = (ProgressBar) findView(R.id.progress);
        this.intermediateLayout = findView(R.id.intermediate_layout);
        this.countTimeText = (AppCompatTextView) findView(R.id.count_time_txt);
        this.youtubeView = (YoutubeWebView) this.activity.findViewById(R.id.youtube_view);
        this.downloadCountText = (AppCompatTextView) this.activity.findViewById(R.id.tv_download_count);
        this.rateText = (AppCompatTextView) findView(R.id.rate_txt);
        this.intermediateAppIcon = (AppCompatImageView) findView(R.id.iv_intermediate_app_icon);
        this.intermediateTitleText = (AppCompatTextView) findView(R.id.tv_intermediate_app_title);
        this.installButton = (AppCompatTextView) findView(R.id.btn_intermediate_install);
        this.pager = (ViewPagerCustomScroll) findView(R.id.image_pager);
        View view = this.youtubeView;
        if (view != null) {
            // Every press on the video view counts as an ad click through VideoClickListener,
            // which still returns false so the web view receives the touch.
            view.setOnTouchListener(new VideoClickListener(this));
        }
        // Eight views share onClick, but count_time_txt and btn_intermediate_install have no
        // branch there, so taps on them do nothing.
        setClickListeners(this, this.boundInfo, this.skipText, this.closeIcon, this.soundIcon, this.countTimeText, this.ctaText, this.parentView, this.installButton);
        AdViewHelper.loadImage(this.appIcon, this.appResult.iconUrl);
        // The same icon URL fills both the top icon and the end panel icon.
        AdViewHelper.loadImage(this.intermediateAppIcon, this.appResult.iconUrl);
        // If the layout lacks youtube_view, no video is loaded, so playerListener is never passed
        // on and the pager fallback in onVideoError never starts.
        YoutubeWebView youtubeWebView = this.youtubeView;
        if (youtubeWebView != null) {
            youtubeWebView.loadVideo(this.appResult.videoUrl, this.playerListener);
        }
        setTextIfNotNull(this.ctaText, this.appResult.callToAction);
        setTextIfNotNull(this.rateText, String.valueOf(this.appResult.ratePoint));
        setTextIfNotNull(this.downloadCountText, AppStoreHelper.formatCount(this.appResult.installCount));
        setTextIfNotNull(this.titleText, this.appResult.title);
        setTextIfNotNull(this.intermediateTitleText, this.appResult.title);
        setTextIfNotNull(this.installButton, this.appResult.callToAction);
    }

    @Override // core.AdBase
    public final void onDestroy() {
        YoutubeWebView youtubeWebView = this.youtubeView;
        if (youtubeWebView != null) {
            youtubeWebView.clearPage();
        }
        super.onDestroy();
    }

    @Override // core.AdBase
    public final void onPause() {
        this.countdownTimer.pause();
        YoutubeWebView youtubeWebView = this.youtubeView;
        if (youtubeWebView != null) {
            // Pausing mutes the player rather than stopping it, while the countdown is paused
            // outright.
            youtubeWebView.mutePlayer();
        }
    }

    @Override // core.AdBase
    public final void onResume() {
        this.countdownTimer.resume();
        YoutubeWebView youtubeWebView = this.youtubeView;
        if (youtubeWebView != null) {
            // Unmutes on every resume regardless of soundMuted, so a mute chosen earlier with the
            // sound icon is undone.
            youtubeWebView.unmutePlayer();
        }
    }

    /**
     * Reports the click before opening the store and flags the countdown as clicked. It is reached
     * from the call-to-action text, the parent view, the video view and the fallback pager images.
     */
    public final void clickAd() {
        AdEventListener adEventListener = this.eventListener;
        if (adEventListener != null) {
            adEventListener.onAdClicked();
        }
        AppStoreHelper.openStore(this.activity, this.appResult.clickUrl, this.appResult.packageName);
        this.countdownTimer.clicked = true;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int id = view.getId();
        if (id == R.id.bound_info) {
            new InHousePolicyDialog(this.activity).show();
        } else if (id == R.id.iv_close || id == R.id.skip_txt) {
            this.activity.finish();
        } else if (id == R.id.call_to_action_txt || id == R.id.parent_view) {
            clickAd();
        } else if (id == R.id.iv_sound) {
            YoutubeWebView youtubeWebView = this.youtubeView;
            if (youtubeWebView != null) {
                // Toggles from the last state the player reported, so soundMuted must stay in step
                // with onMuteChanged for the icon to act correctly.
                if (this.soundMuted) {
                    youtubeWebView.unmutePlayer();
                } else {
                    youtubeWebView.mutePlayer();
                }
            }
        }
    }

    /**
     * Generic lookup whose type is inferred at the call site; an explicit cast there still checks
     * the class.
     */
    public final <T extends View> T findView(int i) {
        return this.activity.findViewById(i);
    }

    public final void setTextIfNotNull(TextView textView, String str) {
        if (textView != null) {
            textView.setText(str);
        }
    }
}

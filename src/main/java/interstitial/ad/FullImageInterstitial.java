/*
 * Drives a full-image interstitial whose pager auto-slides the ad images. When the slide sequence
 * completes, it reveals an intermediate panel with the app icon, title and install button. The
 * countdown created in the constructor shows the remaining value in countdownText; on completion
 * it hides that text and reveals the close button. onCreate binds the views and sets the starting
 * visibilities. Taps on the install button, the intermediate panel or a pager image go to clickAd,
 * which opens the store and reports the click. The lifecycle hooks pause and resume the countdown.
 */
package interstitial.ad;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.snapmate.tiktokdownloadernowatermark.R;
import com.garterix.inhouse.ui.RoundedImageView;
import com.garterix.inhouse.ui.image_slider.custom.ViewPagerCustomScroll;

import ads.callback.AdEventListener;
import ads.request.AppResult;


import core.AdBase;

import inhouse.InHousePolicyDialog;

import helper.AdViewHelper;
import helper.CountdownTimer;

import pager.AdPagerAdapter;

import store.AppStoreHelper;

public final class FullImageInterstitial extends AdBase implements View.OnClickListener {
    public final CountdownTimer countdownTimer;
    public AppCompatButton installButton;
    public View infoButton;
    public AppCompatTextView appTitleText;
    public AppCompatTextView countdownText;
    public RoundedImageView appIcon;
    public AppCompatImageView closeButton;
    public ViewPagerCustomScroll pager;
    public LinearLayout intermediateLayout;

    public FullImageInterstitial(AppCompatActivity appCompatActivity, int i, AppResult appResult) {
        super(appCompatActivity, i, appResult);
        // The countdown is created before onCreate binds countdownText and closeButton, so both
        // listener callbacks tolerate null views.
        this.countdownTimer = new CountdownTimer(5500L, new CloseCountdownListener());
        AdViewHelper.setScreenOrientation(appCompatActivity, 1);
    }

    @Override // core.AdBase
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.activity.setContentView(R.layout.inhouse_activity_interstitial_full_image);
        this.intermediateLayout = (LinearLayout) this.activity.findViewById(R.id.intermediate_layout);
        this.pager = (ViewPagerCustomScroll) this.activity.findViewById(R.id.pager);
        this.closeButton = (AppCompatImageView) this.activity.findViewById(R.id.iv_close);
        this.infoButton = this.activity.findViewById(R.id.btn_info);
        this.installButton = (AppCompatButton) this.activity.findViewById(R.id.btn_intermediate_install);
        this.appTitleText = (AppCompatTextView) this.activity.findViewById(R.id.tv_intermediate_app_title);
        this.countdownText = (AppCompatTextView) this.activity.findViewById(R.id.tv_countdown);
        this.appIcon = (RoundedImageView) this.activity.findViewById(R.id.iv_intermediate_app_icon);
        setClickListeners(this, this.closeButton, this.infoButton, this.installButton, this.intermediateLayout);
        // 0 is View.VISIBLE and 8 is View.GONE. The countdown shows from the start. The
        // intermediate panel stays gone until the slide finishes, and the close button stays gone
        // until the countdown completes.
        setVisibilityAll(0, this.countdownText);
        setVisibilityAll(8, this.intermediateLayout, this.closeButton);
        if (this.pager != null) {
            AdPagerAdapter adPagerAdapter = new AdPagerAdapter(this.activity.getSupportFragmentManager());
            // A tap on any pager image goes through clickAd, the same path as the install button.
            adPagerAdapter.clickListener = this::clickAd;
            adPagerAdapter.imageUrls = this.appResult.imageUrls;
            // PagerTouchListener reads this.pager directly, so it is attached only inside this
            // null check; the first touch stops auto-sliding.
            this.pager.setOnTouchListener(new PagerTouchListener(this));
            // Only this callback makes the intermediate panel visible, so without a pager the
            // panel stays gone.
            this.pager.setOnSlideComplete(() -> setVisibilityAll(0, this.intermediateLayout));
            this.pager.setAdapter(adPagerAdapter);
            this.pager.setScrollDurationFactor(10L);
            this.pager.setOffscreenPageLimit(3);
            this.pager.startSliding();
        }
        AdViewHelper.loadImage(this.appIcon, this.appResult.iconUrl);
        TextView appTitleText = this.appTitleText;
        String title = this.appResult.title;
        if (appTitleText != null) {
            appTitleText.setText(title);
        }
        TextView installButton = this.installButton;
        if (installButton != null) {
            installButton.setText(this.appResult.callToAction);
        }
    }

    /**
     * Opens the store before notifying the listener, the reverse of BigImageInterstitial, then
     * sets the countdown's clicked flag.
     */
    public final void clickAd() {
        AppStoreHelper.openStore(this.activity, this.appResult.clickUrl, this.appResult.packageName);
        AdEventListener adEventListener = this.eventListener;
        if (adEventListener != null) {
            adEventListener.onAdClicked();
        }
        this.countdownTimer.clicked = true;
    }

    /**
     * Applies one visibility value to each non-null view. Null entries from missing layout ids are
     * skipped, and an empty argument list does nothing.
     */
    public final void setVisibilityAll(int i, View... viewArr) {
        for (View view : viewArr) {
            if (view != null) {
                view.setVisibility(i);
            }
        }
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_close) {
            this.activity.finish();
        } else if (id == R.id.btn_intermediate_install || id == R.id.intermediate_layout) {
            clickAd();
        } else if (id == R.id.btn_info) {
            new InHousePolicyDialog(this.activity).show();
        }
    }

    @Override // core.AdBase
    public final void onPause() {
        this.countdownTimer.pause();
    }

    @Override // core.AdBase
    public final void onResume() {
        this.countdownTimer.resume();
    }

    private final class CloseCountdownListener implements CountdownTimer.CountdownListener {

        @Override // helper.CountdownTimer.CountdownListener
        public final void onTick(long j) {
            TextView countdownText = FullImageInterstitial.this.countdownText;
            // Shows only the bare number, unlike BigImageInterstitial, which formats the number
            // into a close label.
            String text = Long.toString(j);
            if (countdownText != null) {
                countdownText.setText(text);
            }
        }

        @Override // helper.CountdownTimer.CountdownListener
        public final void onComplete() {
            FullImageInterstitial fullImageInterstitial = FullImageInterstitial.this;
            // Swaps the countdown text for the close button, which onClick maps to finishing the
            // activity.
            fullImageInterstitial.countdownFinished = true;
            fullImageInterstitial.setVisibilityAll(0, fullImageInterstitial.closeButton);
            FullImageInterstitial fullImageInterstitial2 = FullImageInterstitial.this;
            fullImageInterstitial2.setVisibilityAll(8, fullImageInterstitial2.countdownText);
        }
    }
}

/*
 * Drives an in-house interstitial showing an auto-sliding image pager together with the app icon,
 * title, description and install button. The constructor creates a countdown whose listener writes
 * the remaining value into countdownText. On completion, that listener hides the text and reveals
 * the close button. onCreate binds the views, hides the close button, starts the pager and routes
 * clicks to onClick. The install button, the parent view and the pager images all reach clickAd,
 * which opens the store and reports the click. The countdown pauses and resumes with onPause and
 * onResume.
 */
package interstitial.ad;

import android.os.Bundle;
import android.view.View;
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

public final class SmallImageInterstitial extends AdBase implements View.OnClickListener {
    public final CountdownTimer countdownTimer;
    public AppCompatButton installButton;
    public View infoButton;
    public View parentView;
    public AppCompatTextView titleText;
    public AppCompatTextView descriptionText;
    public AppCompatTextView countdownText;
    public RoundedImageView appIcon;
    public AppCompatImageView closeButton;
    public ViewPagerCustomScroll pager;

    public SmallImageInterstitial(AppCompatActivity appCompatActivity, int i, AppResult appResult) {
        super(appCompatActivity, i, appResult);
        // The countdown is created before any view is bound, which is why both listener callbacks
        // check each view for null.
        this.countdownTimer = new CountdownTimer(5500L, new CloseCountdownListener());
        AdViewHelper.setScreenOrientation(appCompatActivity, 1);
    }

    @Override // core.AdBase
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.activity.setContentView(R.layout.inhouse_activity_interstitial_small_image);
        this.parentView = this.activity.findViewById(R.id.parent_view);
        this.pager = (ViewPagerCustomScroll) this.activity.findViewById(R.id.view_pager);
        this.closeButton = (AppCompatImageView) this.activity.findViewById(R.id.iv_close);
        this.infoButton = this.activity.findViewById(R.id.btn_info);
        this.installButton = (AppCompatButton) this.activity.findViewById(R.id.btn_install);
        this.titleText = (AppCompatTextView) this.activity.findViewById(R.id.tv_app_title);
        this.descriptionText = (AppCompatTextView) this.activity.findViewById(R.id.tv_description);
        this.countdownText = (AppCompatTextView) this.activity.findViewById(R.id.tv_countdown);
        this.appIcon = (RoundedImageView) this.activity.findViewById(R.id.iv_app_icon);
        setClickListeners(this, this.closeButton, this.infoButton, this.installButton, this.parentView);
        // A one-element array walked with a fixed bound of 1. 8 is View.GONE, so the close button
        // starts hidden until the countdown completes.
        View[] viewArr = {this.closeButton};
        for (int i = 0; i < 1; i++) {
            View view = viewArr[i];
            if (view != null) {
                view.setVisibility(8);
            }
        }
        if (this.pager != null) {
            AdPagerAdapter adPagerAdapter = new AdPagerAdapter(this.activity.getSupportFragmentManager());
            // Pager image taps share clickAd with the install button and the parent view.
            adPagerAdapter.clickListener = this::clickAd;
            adPagerAdapter.imageUrls = this.appResult.imageUrls;
            // SmallImageTouchListener dereferences pager, so it is attached only inside this null
            // check; touching the pager stops the auto-slide.
            this.pager.setOnTouchListener(new SmallImageTouchListener(this));
            this.pager.setAdapter(adPagerAdapter);
            this.pager.setScrollDurationFactor(10L);
            this.pager.setOffscreenPageLimit(3);
            this.pager.startSliding();
        }
        AdViewHelper.loadImage(this.appIcon, this.appResult.iconUrl);
        setTextIfNotNull(this.titleText, this.appResult.title);
        setTextIfNotNull(this.descriptionText, this.appResult.description);
        // Set directly because setTextIfNotNull here takes an AppCompatTextView, and
        // AppCompatButton is not one.
        TextView installButton = this.installButton;
        if (installButton != null) {
            installButton.setText(this.appResult.callToAction);
        }
    }

    /**
     * Opens the store first, then notifies the listener and sets the countdown's clicked flag.
     */
    public final void clickAd() {
        AppStoreHelper.openStore(this.activity, this.appResult.clickUrl, this.appResult.packageName);
        AdEventListener adEventListener = this.eventListener;
        if (adEventListener != null) {
            adEventListener.onAdClicked();
        }
        this.countdownTimer.clicked = true;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int id = view.getId();
        // The branches are written negatively. Close finishes the activity, install or the parent
        // view clicks the ad, and info opens the policy dialog; any other id does nothing.
        if (id == R.id.iv_close) {
            this.activity.finish();
        } else if (id != R.id.btn_install && id != R.id.parent_view) {
            if (id == R.id.btn_info) {
                new InHousePolicyDialog(this.activity).show();
            }
        } else {
            clickAd();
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

    /**
     * Narrower than the helper of the same name in the other interstitials, which takes a
     * TextView.
     */
    public final void setTextIfNotNull(AppCompatTextView appCompatTextView, String str) {
        if (appCompatTextView != null) {
            appCompatTextView.setText(str);
        }
    }

    private final class CloseCountdownListener implements CountdownTimer.CountdownListener {

        @Override // helper.CountdownTimer.CountdownListener
        public final void onTick(long j) {
            SmallImageInterstitial smallImageInterstitial = SmallImageInterstitial.this;
            // Shows the bare remaining value, with no format resource.
            smallImageInterstitial.setTextIfNotNull(smallImageInterstitial.countdownText, Long.toString(j));
        }

        @Override // helper.CountdownTimer.CountdownListener
        public final void onComplete() {
            SmallImageInterstitial smallImageInterstitial = SmallImageInterstitial.this;
            // Set first, so the flag flips even if the countdown or close views are missing from
            // the layout.
            smallImageInterstitial.countdownFinished = true;
            // 8 (View.GONE) removes the countdown text, then 0 (View.VISIBLE) reveals the close
            // button that onCreate hid.
            View[] hiddenViews = {smallImageInterstitial.countdownText};
            for (int i = 0; i < 1; i++) {
                View view = hiddenViews[i];
                if (view != null) {
                    view.setVisibility(8);
                }
            }
            SmallImageInterstitial smallImageInterstitial2 = SmallImageInterstitial.this;
            View[] shownViews = {smallImageInterstitial2.closeButton};
            for (int i = 0; i < 1; i++) {
                View view = shownViews[i];
                if (view != null) {
                    view.setVisibility(0);
                }
            }
        }
    }
}

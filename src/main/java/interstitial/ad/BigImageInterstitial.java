/*
 * Drives an in-house interstitial screen that slides the ad's images in a pager beneath its icon,
 * title and call-to-action text. The constructor creates a countdown whose listener rewrites the
 * close text on each tick. On completion, that listener sets countdownFinished and enables and
 * recolors the close text. onCreate binds the views, starts the pager and routes four clickable
 * views into onClick. The call to action and the parent view lead to clickAd, which reports the
 * click and opens the store through AppStoreHelper. onPause and onResume pause and resume the
 * countdown.
 */
package interstitial.ad;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.snapmate.tiktokdownloadernowatermark.R;
import com.garterix.inhouse.ui.image_slider.custom.ViewPagerCustomScroll;

import ads.callback.AdEventListener;
import ads.request.AppResult;

import app.ads4.DispatchAdapter;

import androidx.core.content.ContextCompat;

import core.AdBase;

import inhouse.InHousePolicyDialog;

import helper.AdViewHelper;
import helper.CountdownTimer;

import pager.AdPagerAdapter;

import store.AppStoreHelper;

public final class BigImageInterstitial extends AdBase implements View.OnClickListener {
    public final CountdownTimer countdownTimer;
    public AppCompatImageView appIcon;
    public AppCompatTextView closeText;
    public AppCompatTextView ctaText;
    public AppCompatTextView titleText;
    public View boundInfo;
    public ViewPagerCustomScroll pager;
    public View parentView;

    public BigImageInterstitial(AppCompatActivity appCompatActivity, int i, AppResult appResult) {
        super(appCompatActivity, i, appResult);
        // The countdown is built before onCreate binds closeText, so both listener callbacks
        // null-check closeText before touching it.
        this.countdownTimer = new CountdownTimer(5500L, new CloseCountdownListener());
        AdViewHelper.setScreenOrientation(appCompatActivity, 1);
    }

    @Override // core.AdBase
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout must be set before any findView call, because each lookup below returns null
        // for an id the layout lacks; this is why later uses are guarded.
        this.activity.setContentView(R.layout.inhouse_activity_intersittial_big_image);
        this.appIcon = (AppCompatImageView) findView(R.id.iv_app_icon);
        this.titleText = (AppCompatTextView) findView(R.id.app_title_txt);
        this.ctaText = (AppCompatTextView) findView(R.id.call_to_action_txt);
        this.boundInfo = findView(R.id.bound_info);
        this.closeText = (AppCompatTextView) findView(R.id.close_txt);
        this.parentView = findView(R.id.parent_view);
        this.pager = (ViewPagerCustomScroll) findView(R.id.image_pager);
        // The close text starts in the stroke color, and CloseCountdownListener.onComplete
        // switches it to the banner text color once the countdown ends.
        this.closeText.setTextColor(ContextCompat.getColor(this.activity, R.color.inhouse_interstitial_stroke_color));
        if (this.pager != null) {
            AdPagerAdapter adPagerAdapter = new AdPagerAdapter(this.activity.getSupportFragmentManager());
            adPagerAdapter.imageUrls = this.appResult.imageUrls;
            adPagerAdapter.clickListener = new DispatchAdapter(this, 8);
            // Mode 0 makes SliderTouchListener cast its owner to BigImageInterstitial, so a touch
            // stops the auto-slide and resets the scroll speed set on the next line.
            this.pager.setOnTouchListener(new SliderTouchListener(this, 0));
            this.pager.setScrollDurationFactor(10L);
            this.pager.setAdapter(adPagerAdapter);
            this.pager.setOffscreenPageLimit(3);
            this.pager.startSliding();
        }
        setClickListeners(this, this.boundInfo, this.closeText, this.ctaText, this.parentView);
        AdViewHelper.loadImage(this.appIcon, this.appResult.iconUrl);
        setTextIfNotNull(this.titleText, this.appResult.title);
        setTextIfNotNull(this.ctaText, this.appResult.callToAction);
    }

    /**
     * Notifies the listener before opening the store, then sets the clicked flag on this screen's
     * countdown timer.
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
        } else if (id == R.id.close_txt) {
            this.activity.finish();
        } else if (id == R.id.call_to_action_txt || id == R.id.parent_view) {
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
     * Uses the generic findViewById, so the return type is inferred at the call site, and a view
     * of another class fails with ClassCastException at the caller's cast.
     */
    public final <T extends View> T findView(int i) {
        return this.activity.findViewById(i);
    }

    public final void setTextIfNotNull(TextView textView, String str) {
        if (textView != null) {
            textView.setText(str);
        }
    }

    private final class CloseCountdownListener implements CountdownTimer.CountdownListener {

        @Override // helper.CountdownTimer.CountdownListener
        public final void onTick(long j) {
            BigImageInterstitial bigImageInterstitial = BigImageInterstitial.this;
            // Fills the inhouse_close_format resource with the remaining value j as a string, so
            // each tick replaces the whole close label.
            bigImageInterstitial.setTextIfNotNull(bigImageInterstitial.closeText, String.format(bigImageInterstitial.activity.getString(R.string.inhouse_close_format), String.valueOf(j)));
        }

        @Override // helper.CountdownTimer.CountdownListener
        public final void onComplete() {
            BigImageInterstitial bigImageInterstitial = BigImageInterstitial.this;
            // Set before the null check, so the flag flips even when the layout has no close text
            // view.
            bigImageInterstitial.countdownFinished = true;
            View view = bigImageInterstitial.closeText;
            if (view != null) {
                view.setEnabled(true);
                BigImageInterstitial bigImageInterstitial2 = BigImageInterstitial.this;
                bigImageInterstitial2.closeText.setText(bigImageInterstitial2.activity.getString(R.string.inhouse_close));
                BigImageInterstitial bigImageInterstitial3 = BigImageInterstitial.this;
                bigImageInterstitial3.closeText.setTextColor(ContextCompat.getColor(bigImageInterstitial3.activity, R.color.inhouse_text_banner_color));
            }
        }
    }
}

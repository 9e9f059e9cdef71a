/*
 * Shows a compact image app-open ad. onCreate inflates the small-image layout, starts an
 * auto-sliding pager over the AppResult images, and fills the advertised app's icon, title,
 * description and call-to-action, plus this app's own icon and name when AppStoreHelper supplies
 * them. In onClick, close finishes the activity and info opens the policy dialog. The install
 * button, the ads content area or any pager slide open the store link and then notify the event
 * listener. SmallImageTouchListener halts sliding when the pager is touched.
 */
package appopen.ui;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.snapmate.tiktokdownloadernowatermark.R;
import com.garterix.inhouse.ui.RoundedImageView;
import com.garterix.inhouse.ui.image_slider.custom.ViewPagerCustomScroll;

import core.AdBase;
import inhouse.InHousePolicyDialog;
import pager.AdPagerAdapter;
import ads.request.AppResult;
import store.AppStoreHelper;
import helper.AdViewHelper;

public final class SmallImageAdView extends AdBase implements View.OnClickListener {

    public ViewPagerCustomScroll viewPager;
    public View adsContent;
    public LinearLayout closeButton;
    public View infoButton;
    public RoundedImageView deviceIconView;
    public AppCompatTextView deviceTitleView;
    public AppCompatButton installButton;
    public RoundedImageView appIconView;
    public AppCompatTextView descriptionView;
    public AppCompatTextView titleView;

    public SmallImageAdView(AppCompatActivity appCompatActivity, int i, AppResult appResultBean) {
        super(appCompatActivity, i, appResultBean);
        // Locks orientation via AdViewHelper and marks the ad ready before onCreate runs.
        AdViewHelper.setScreenOrientation(appCompatActivity, 1);
        this.ready = true;
    }

    /**
     * These empty overrides skip super, so AdBase's pause and resume logic does not run for this
     * ad.
     */
    @Override
    public final void onPause() {
    }

    @Override
    public final void onResume() {
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        this.activity.setContentView(R.layout.inhouse_activity_app_open_small_image);

        // Lookups happen after setContentView. Any id missing from the layout yields null, and
        // every later use checks for null.
        this.viewPager = this.activity.findViewById(R.id.view_pager);
        this.adsContent = this.activity.findViewById(R.id.ads_content);
        this.closeButton = this.activity.findViewById(R.id.btn_close);
        this.infoButton = this.activity.findViewById(R.id.btn_info);
        this.installButton = this.activity.findViewById(R.id.btn_install);
        this.titleView = this.activity.findViewById(R.id.tv_app_title);
        this.descriptionView = this.activity.findViewById(R.id.tv_description);
        this.appIconView = this.activity.findViewById(R.id.iv_app_icon);
        this.deviceIconView = this.activity.findViewById(R.id.iv_device_app_icon);
        this.deviceTitleView = this.activity.findViewById(R.id.tv_device_app_title);

        // This object is the single click handler for all four views, and onClick separates them
        // by id.
        setClickListeners(this, this.closeButton, this.infoButton, this.installButton, this.adsContent);

        // Without a view_pager in the layout, no slider, adapter or touch listener is set up.
        if (viewPager != null) {
            AdPagerAdapter pagerAdapter = new AdPagerAdapter(activity.getSupportFragmentManager());
            // Tapping a slide takes the install button's path, so it opens the store.
            pagerAdapter.clickListener = () -> onClick(installButton);
            pagerAdapter.imageUrls = this.appResult.imageUrls;
            // The touch listener stops sliding and returns false, so manual swipes still reach the
            // pager.
            viewPager.setOnTouchListener(new SmallImageTouchListener(this));
            viewPager.setAdapter(pagerAdapter);
            viewPager.setScrollDurationFactor(10);
            viewPager.setOffscreenPageLimit(3);
            viewPager.startSliding();
        }

        AdViewHelper.loadImage(this.appIconView, this.appResult.iconUrl);

        setTextIfPresent(this.titleView, this.appResult.title);
        setTextIfPresent(this.descriptionView, this.appResult.description);
        if (this.installButton != null) {
            this.installButton.setText(this.appResult.callToAction);
        }

        AppCompatImageView iconView = this.deviceIconView;
        Drawable appIcon = AppStoreHelper.getAppIcon(activity);
        if (iconView != null && appIcon != null) {
            iconView.setImageDrawable(appIcon);
        }
        // Hides the device icon view when AppStoreHelper returned no icon.
        AdViewHelper.setHidden(iconView, appIcon == null);

        AppCompatTextView titleView = this.deviceTitleView;
        String appName = AppStoreHelper.getAppName(activity);
        if (!appName.isEmpty())
            setTextIfPresent(titleView, appName);
        // An empty app name hides the device title view instead of showing blank text.
        AdViewHelper.setHidden(titleView, appName.isEmpty());
    }

    /**
     * A null-tolerant setter for views that may be absent from the layout.
     */
    public final void setTextIfPresent(AppCompatTextView appCompatTextView, String str) {
        if (appCompatTextView != null) {
            appCompatTextView.setText(str);
        }
    }

    @Override
    public final void onClick(View view) {
        // Ids outside the three branches are ignored.
        int id = view.getId();
        if (id == R.id.btn_close) {
            this.activity.finish();

        } else if (id == R.id.btn_install || id == R.id.ads_content) {
            // The store opens first, and the click is reported to the event listener afterwards,
            // if one is set.
            AppStoreHelper.openStore(this.activity, this.appResult.clickUrl, this.appResult.packageName);
            if (this.eventListener != null) {
                this.eventListener.onAdClicked();
            }

        } else if (id == R.id.btn_info) {
            new InHousePolicyDialog(this.activity).show();
        }
    }
}

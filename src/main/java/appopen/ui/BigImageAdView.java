/*
 * Shows a full-screen app-open ad in the given activity. onCreate inflates the big-image layout,
 * starts an auto-sliding image pager and fills in the advertised app's icon, title and
 * call-to-action from the AppResult. It also shows this app's own icon and name when
 * AppStoreHelper supplies them. onClick routes taps: the info view opens the policy dialog, the
 * top button finishes the activity, and the install button, the parent view or any pager image
 * notify the event listener and open the store link. BigImageTouchListener stops the sliding once
 * the user touches the pager.
 */
package appopen.ui;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.snapmate.tiktokdownloadernowatermark.R;
import com.garterix.inhouse.ui.image_slider.custom.ViewPagerCustomScroll;

import core.AdBase;
import inhouse.InHousePolicyDialog;
import pager.AdPagerAdapter;
import ads.request.AppResult;
import store.AppStoreHelper;
import helper.AdViewHelper;

public final class BigImageAdView extends AdBase implements View.OnClickListener {

    public ViewPagerCustomScroll imagePager;
    public View boundInfoView;
    public View parentView;
    public View btnTopView;
    public AppCompatImageView appIconView;
    public AppCompatTextView titleView;
    public AppCompatTextView installButton;
    public AppCompatImageView deviceIconView;
    public AppCompatTextView deviceTitleView;

    /**
     * Locks orientation through AdViewHelper and marks the ad ready at construction, before
     * onCreate has built any view.
     */
    public BigImageAdView(AppCompatActivity appCompatActivity, int i, AppResult appResultBean) {
        super(appCompatActivity, i, appResultBean);
        AdViewHelper.setScreenOrientation(appCompatActivity, 1);
        this.ready = true;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // Views are looked up only after setContentView, because findView searches the activity's
        // current content. An id missing from this layout yields null, and the null checks below
        // tolerate that.
        activity.setContentView(R.layout.inhouse_activity_app_open_big_image);

        this.appIconView = findView(R.id.iv_app_icon);
        this.titleView = findView(R.id.app_title_txt);
        this.installButton = findView(R.id.install_btn);
        this.imagePager = findView(R.id.image_pager);
        this.boundInfoView = findView(R.id.bound_info);
        this.parentView = findView(R.id.parent_view);
        this.btnTopView = findView(R.id.btn_top);

        this.deviceIconView = findView(R.id.iv_device_app_icon);
        this.deviceTitleView = findView(R.id.tv_device_app_title);

        // When the layout has no image_pager, this section is skipped, so there is no slider and
        // no touch listener.
        if (imagePager != null) {
            AdPagerAdapter pagerAdapter = new AdPagerAdapter(activity.getSupportFragmentManager());
            pagerAdapter.imageUrls = appResult.imageUrls;
            // A tap on any slide is routed through onClick with the install button, so it takes
            // the same path as pressing install: the event listener is notified and the store
            // opens.
            pagerAdapter.clickListener = () -> onClick(installButton);

            // The listener returns false, so manual swipes still reach the pager after sliding
            // stops. Nothing in this class restarts sliding.
            imagePager.setOnTouchListener(new BigImageTouchListener(this));
            imagePager.setScrollDurationFactor(10);
            imagePager.setAdapter(pagerAdapter);
            imagePager.setOffscreenPageLimit(3);
            imagePager.startSliding();
        }

        // This object handles clicks for all four views, and onClick tells them apart by view id.
        setClickListeners(this, boundInfoView, installButton, parentView, btnTopView);
        AdViewHelper.loadImage(this.appIconView, appResult.iconUrl);

        AppCompatImageView iconView = this.deviceIconView;
        Drawable appIcon = AppStoreHelper.getAppIcon(activity);
        if (iconView != null && appIcon != null) {
            iconView.setImageDrawable(appIcon);
        }
        // Hides the device icon view when AppStoreHelper returned no icon, so no empty image slot
        // is left on screen.
        AdViewHelper.setHidden(iconView, appIcon == null);

        AppCompatTextView titleView = this.deviceTitleView;
        String appName = AppStoreHelper.getAppName(activity);
        if (!appName.isEmpty())
            setTextIfPresent(titleView, appName);
        // An empty app name hides the title view instead of leaving blank text.
        AdViewHelper.setHidden(titleView, appName.isEmpty());

        setTextIfPresent(this.titleView, this.appResult.title);
        setTextIfPresent(this.installButton, this.appResult.callToAction);
    }

    /**
     * The result type is inferred from the field it is assigned to. If the layout holds a view of
     * another type under that id, the assignment throws ClassCastException.
     */
    public final <T extends View> T findView(int id) {
        return this.activity.findViewById(id);
    }

    /**
     * A null-tolerant setter, needed because any of these views may be absent from the layout.
     */
    public final void setTextIfPresent(AppCompatTextView appCompatTextView, String str) {
        if (appCompatTextView != null) {
            appCompatTextView.setText(str);
        }
    }

    /**
     * These empty overrides do not call super, so no AdBase pause or resume logic runs for this
     * ad.
     */
    @Override
    public final void onPause() {
    }

    @Override
    public final void onResume() {
    }

    @Override
    public final void onClick(View view) {
        // Dispatches by view id. An id that matches no branch is ignored.
        int id = view.getId();
        if (id == R.id.bound_info) {
            new InHousePolicyDialog(this.activity).show();

        } else if (id == R.id.btn_top) {
            this.activity.finish();

        } else if (id == R.id.install_btn || id == R.id.parent_view) {
            // The click is reported before the store is opened. A null listener only skips the
            // report.
            if (this.eventListener != null) {
                this.eventListener.onAdClicked();
            }

            AppStoreHelper.openStore(this.activity, this.appResult.clickUrl, this.appResult.packageName);
        }
    }
}

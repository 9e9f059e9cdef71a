/*
 * Shows a text-only app-open ad with no image pager. onCreate inflates the text layout and fills
 * the advertised app's icon, title, call-to-action, rating and formatted install count from the
 * AppResult. It also adds this app's own icon and name when AppStoreHelper provides them. onClick
 * opens the policy dialog for the info view and finishes the activity for the top button. For the
 * install button or the parent view, it reports the click to the event listener before opening the
 * store link.
 */
package appopen.ui;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.snapmate.tiktokdownloadernowatermark.R;

import core.AdBase;
import inhouse.InHousePolicyDialog;
import ads.request.AppResult;
import store.AppStoreHelper;
import helper.AdViewHelper;

public final class TextAdView extends AdBase implements View.OnClickListener {

    public AppCompatTextView rateView;
    public AppCompatImageView appIconView;
    public AppCompatTextView downloadCountView;
    public AppCompatTextView titleView;
    public AppCompatImageView deviceIconView;
    public AppCompatTextView installButton;
    public View parentView;
    public View btnTopView;
    public AppCompatTextView deviceTitleView;
    public View boundInfoView;

    public TextAdView(AppCompatActivity appCompatActivity, int i, AppResult appResultBean) {
        super(appCompatActivity, i, appResultBean);
        // Locks orientation through AdViewHelper and marks the ad ready before any view is built.
        AdViewHelper.setScreenOrientation(appCompatActivity, 1);
        this.ready = true;
    }

    /**
     * These empty overrides skip super, so no AdBase resume or pause logic runs for this ad.
     */
    @Override
    public final void onResume() {
    }

    @Override
    public final void onPause() {
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        activity.setContentView(R.layout.inhouse_activity_app_open_ads_text);

        // Lookups run after setContentView, and a missing id yields null, which every later use
        // tolerates.
        this.appIconView = findView(R.id.iv_app_icon);
        this.titleView = findView(R.id.app_title_txt);
        this.installButton = activity.findViewById(R.id.install_btn);
        this.boundInfoView = findView(R.id.bound_info);
        this.rateView = findView(R.id.rate_txt);
        this.downloadCountView = findView(R.id.tv_download_count);
        this.parentView = findView(R.id.parent_view);
        this.btnTopView = findView(R.id.btn_top);

        this.deviceIconView = findView(R.id.iv_device_app_icon);
        this.deviceTitleView = findView(R.id.tv_device_app_title);

        // One click handler serves all four views, and onClick separates them by id.
        setClickListeners(this, this.boundInfoView, this.installButton, this.parentView, this.btnTopView);

        AdViewHelper.loadImage(this.appIconView, appResult.iconUrl);

        AppCompatImageView iconView = this.deviceIconView;
        Drawable appIcon = AppStoreHelper.getAppIcon(activity);
        if (iconView != null && appIcon != null) {
            iconView.setImageDrawable(appIcon);
        }
        // Hides the device icon slot when no icon is available.
        AdViewHelper.setHidden(iconView, appIcon == null);

        AppCompatTextView titleView = this.deviceTitleView;
        String appName = AppStoreHelper.getAppName(activity);
        if (!appName.isEmpty())
            setTextIfPresent(titleView, appName);
        // An empty app name hides the device title view.
        AdViewHelper.setHidden(titleView, appName.isEmpty());

        setTextIfPresent(this.titleView, this.appResult.title);
        setTextIfPresent(this.installButton, this.appResult.callToAction);
        // The rating is shown exactly as String.valueOf renders it, with no rounding applied here.
        setTextIfPresent(this.rateView, String.valueOf(this.appResult.ratePoint));
        // The install count text comes from AppStoreHelper.formatCount rather than the raw number.
        setTextIfPresent(this.downloadCountView, AppStoreHelper.formatCount(this.appResult.installCount));
    }

    /**
     * The result type is inferred from the assigned field, so a view of another type under that id
     * throws ClassCastException at the assignment.
     */
    public final <T extends View> T findView(int id) {
        return this.activity.findViewById(id);
    }

    /**
     * A null-tolerant setter for views the layout may lack.
     */
    public final void setTextIfPresent(AppCompatTextView appCompatTextView, String str) {
        if (appCompatTextView != null) {
            appCompatTextView.setText(str);
        }
    }

    @Override
    public final void onClick(View view) {
        // Ids matching none of the branches are ignored.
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

/*
 * Shows a full-screen image app-open ad. onCreate inflates the full-image layout, starts an
 * auto-sliding pager over the AppResult's images, and fills the intermediate panel's icon, title
 * and call-to-action, plus this app's own icon and name when available. The panel starts hidden
 * and appears only when the pager reports that its slide run is complete, so its install controls
 * come after the images. onClick finishes the activity on close, opens the policy dialog on info,
 * and for the install button, the panel or a pager image opens the store and then notifies the
 * event listener.
 */
package appopen.ui;

import android.graphics.drawable.Drawable;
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

import core.AdBase;
import inhouse.InHousePolicyDialog;
import pager.AdPagerAdapter;
import ads.request.AppResult;
import store.AppStoreHelper;
import helper.AdViewHelper;

public final class FullImageAdView extends AdBase implements View.OnClickListener {

    public ViewPagerCustomScroll pager;
    public LinearLayout intermediateLayout;
    public LinearLayout closeButton;
    public View infoButton;
    public RoundedImageView deviceIconView;
    public AppCompatTextView deviceTitleView;
    public AppCompatButton installButton;
    public RoundedImageView intermediateIcon;
    public AppCompatTextView intermediateTitle;

    public FullImageAdView(AppCompatActivity appCompatActivity, int i, AppResult appResultBean) {
        super(appCompatActivity, i, appResultBean);
        // Locks orientation through AdViewHelper and sets the ready flag before any view exists.
        AdViewHelper.setScreenOrientation(appCompatActivity, 1);
        this.ready = true;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        activity.setContentView(R.layout.inhouse_activity_app_open_full_image);

        // Each lookup yields null if the id is absent from the layout, and every later use checks
        // for null.
        this.intermediateLayout = this.activity.findViewById(R.id.intermediate_layout);
        this.pager = this.activity.findViewById(R.id.pager);
        this.closeButton = this.activity.findViewById(R.id.btn_close);
        this.infoButton = this.activity.findViewById(R.id.btn_info);
        this.installButton = this.activity.findViewById(R.id.btn_intermediate_install);
        this.intermediateTitle = this.activity.findViewById(R.id.tv_intermediate_app_title);
        this.intermediateIcon = this.activity.findViewById(R.id.iv_intermediate_app_icon);

        this.deviceIconView = this.activity.findViewById(R.id.iv_device_app_icon);
        this.deviceTitleView = this.activity.findViewById(R.id.tv_device_app_title);

        // Listeners are registered before the panel is hidden. A GONE view receives no taps, so
        // the panel's click fires only after the slide-complete callback shows it.
        setClickListeners(this, this.closeButton, this.infoButton, this.installButton, this.intermediateLayout);
        setVisibilityAll(View.GONE, this.intermediateLayout);

        // Without a pager view there are no slides, and the slide-complete callback that reveals
        // the panel is never registered.
        if (pager != null) {
            AdPagerAdapter pagerAdapter = new AdPagerAdapter(activity.getSupportFragmentManager());
            // A tap on any slide is treated as a tap on the install button and reaches the
            // store-opening branch of onClick.
            pagerAdapter.clickListener = () -> onClick(installButton);
            pagerAdapter.imageUrls = this.appResult.imageUrls;

            // FullImageTouchListener stops auto-sliding on touch and returns false, so manual
            // swipes still work.
            pager.setOnTouchListener(new FullImageTouchListener(this));
            // Reveals the intermediate panel when the pager signals the end of its slide run.
            pager.setOnSlideComplete(() -> setVisibilityAll(View.VISIBLE, this.intermediateLayout));
            pager.setAdapter(pagerAdapter);
            pager.setScrollDurationFactor(10);
            pager.setOffscreenPageLimit(3);
            pager.startSliding();
        }

        AdViewHelper.loadImage(this.intermediateIcon, this.appResult.iconUrl);
        TextView intermediateTitleView = this.intermediateTitle;
        String title = this.appResult.title;
        if (intermediateTitleView != null) {
            intermediateTitleView.setText(title);
        }
        TextView installView = this.installButton;
        if (installView != null) {
            installView.setText(this.appResult.callToAction);
        }

        AppCompatImageView iconView = this.deviceIconView;
        Drawable appIcon = AppStoreHelper.getAppIcon(activity);
        if (iconView != null && appIcon != null) {
            iconView.setImageDrawable(appIcon);
        }
        // Hides the device icon slot when AppStoreHelper gives no icon.
        AdViewHelper.setHidden(iconView, appIcon == null);

        AppCompatTextView titleView = this.deviceTitleView;
        String appName = AppStoreHelper.getAppName(this.activity);
        if (!appName.isEmpty() && titleView != null) {
            titleView.setText(appName);
        }
        // An empty app name hides the device title view.
        AdViewHelper.setHidden(titleView, appName.isEmpty());
    }

    /**
     * Applies one visibility value to each given view and skips nulls, so missing layout ids are
     * harmless. For example, (GONE, panel) with a null panel does nothing.
     */
    public final void setVisibilityAll(int visibility, View... views) {
        for (View view : views) {
            if (view != null) {
                view.setVisibility(visibility);
            }
        }
    }

    @Override
    public final void onClick(View view) {
        // Branch order: close is handled first. Any other id except the install button and the
        // panel falls into the middle branch, which acts only for the info button and ignores
        // everything else. The two remaining ids reach the last branch.
        int id = view.getId();
        if (id == R.id.btn_close) {
            this.activity.finish();

        } else if (id != R.id.btn_intermediate_install && id != R.id.intermediate_layout) {
            if (id == R.id.btn_info) {
                new InHousePolicyDialog(this.activity).show();
            }

        } else {
            // The store is opened first, and the click is reported to the event listener
            // afterwards, if one is set.
            AppStoreHelper.openStore(this.activity, this.appResult.clickUrl, this.appResult.packageName);
            if (this.eventListener != null) {
                this.eventListener.onAdClicked();
            }
        }
    }
}

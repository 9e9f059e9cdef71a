package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.snapmate.tiktokdownloadernowatermark.R;

/**
 * Settings binding with no variables. i() only clears the flags, and the base class exposes the
 * views.
 */
public final class SettingsBinding extends SettingsBindingBase {
    @Nullable
    public static final SparseIntArray sViewIds = new SparseIntArray();
    /**
     * Starting at -1 makes l() report work until the constructor's n() sets the value to 1 and i()
     * runs.
     */
    public long dirtyFlags = -1L;

    static {
        // Slots 1 to 29 come from this table. Slot 0 is the card root, found by its binding tag.
        // Some slots, such as the images and titles, are read but never passed to the base.
        sViewIds.put(R.id.rate_btn, 1);
        sViewIds.put(R.id.dark_mode_btn, 2);
        sViewIds.put(R.id.dark_mode_img, 3);
        sViewIds.put(R.id.dark_mode_title, 4);
        sViewIds.put(R.id.dark_mode_des, 5);
        sViewIds.put(R.id.dark_mode_switch, 6);
        sViewIds.put(R.id.auto_download_btn, 7);
        sViewIds.put(R.id.auto_download_img, 8);
        sViewIds.put(R.id.auto_download_title, 9);
        sViewIds.put(R.id.auto_download_des, 10);
        sViewIds.put(R.id.auto_download_switch, 11);
        sViewIds.put(R.id.disclaimer_btn, 12);
        sViewIds.put(R.id.privacy_btn, 13);
        sViewIds.put(R.id.fanpage_btn, 14);
        sViewIds.put(R.id.update_btn, 15);
        sViewIds.put(R.id.download_left_bt, 16);
        sViewIds.put(R.id.my_subscription_bt, 17);
        sViewIds.put(R.id.update_premium_group, 18);
        sViewIds.put(R.id.update_premium_bt, 19);
        sViewIds.put(R.id.line_rate_us, 20);
        sViewIds.put(R.id.line_auto_download, 21);
        sViewIds.put(R.id.line_dark_mode, 22);
        sViewIds.put(R.id.line_disclaimer, 23);
        sViewIds.put(R.id.line_update_app, 24);
        sViewIds.put(R.id.line_dowload_left, 25);
        sViewIds.put(R.id.line_fanpage, 26);
        sViewIds.put(R.id.line_subscription, 27);
        sViewIds.put(R.id.subscription_image, 28);
        sViewIds.put(R.id.padding_bottom, 29);
    }

    public SettingsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // The slot count is 30, which must exceed the highest index used here, 29.
        Object[] objects = ViewDataBinding.mapBindings(bindingComponent, view, 30, null, sViewIds);
        ConstraintLayout autoDownloadBtn = (ConstraintLayout) objects[7];
        AppCompatTextView autoDownloadDes = (AppCompatTextView) objects[10];
        AppCompatImageView autoDownloadImg = (AppCompatImageView) objects[8];
        SwitchCompat autoDownloadSwitch = (SwitchCompat) objects[11];
        AppCompatTextView autoDownloadTitle = (AppCompatTextView) objects[9];
        ConstraintLayout darkModeBtn = (ConstraintLayout) objects[2];
        AppCompatTextView darkModeDes = (AppCompatTextView) objects[5];
        AppCompatImageView darkModeImg = (AppCompatImageView) objects[3];
        SwitchCompat darkModeSwitch = (SwitchCompat) objects[6];
        AppCompatTextView darkModeTitle = (AppCompatTextView) objects[4];
        AppCompatTextView disclaimerBtn = (AppCompatTextView) objects[12];
        AppCompatTextView downloadLeftBt = (AppCompatTextView) objects[16];
        AppCompatTextView fanpageBtn = (AppCompatTextView) objects[14];
        View lineAutoDownload = (View) objects[21];
        View lineDarkMode = (View) objects[22];
        View lineDisclaimer = (View) objects[23];
        View lineDownloadLeft = (View) objects[25];
        View lineFanpage = (View) objects[26];
        View lineRateUs = (View) objects[20];
        View lineSubscription = (View) objects[27];
        View lineUpdateApp = (View) objects[24];
        AppCompatTextView mySubscriptionBt = (AppCompatTextView) objects[17];
        View paddingBottom = (View) objects[29];
        AppCompatTextView privacyBtn = (AppCompatTextView) objects[13];
        AppCompatTextView rateBtn = (AppCompatTextView) objects[1];
        AppCompatImageView subscriptionImage = (AppCompatImageView) objects[28];
        // The order must match SettingsBindingBase. The last three arguments are the update button
        // (slot 15), the update-premium button (19) and its group (18).
        super(bindingComponent, view, autoDownloadBtn, autoDownloadSwitch, darkModeBtn, darkModeSwitch, disclaimerBtn, downloadLeftBt, fanpageBtn, lineAutoDownload, lineDarkMode, lineDisclaimer, lineDownloadLeft, lineFanpage, lineRateUs, lineSubscription, lineUpdateApp, mySubscriptionBt, paddingBottom, privacyBtn, rateBtn, (AppCompatTextView) objects[15], (AppCompatTextView) objects[19], (ConstraintLayout) objects[18]);
        ((CardView) objects[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.n();
    }

    @Override
    public final void i() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean l() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void n() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.r();
    }
}

/*
 * Binds the settings layout by mapping its tree into a 30-slot array by view id and passing 22 of
 * those slots to SettingsBindingBase in its parameter order. The root card's tag is cleared, the
 * view is tagged with this binding, and invalidateAll() starts the first rebind.
 */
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
 * Settings binding with no variables. executeBindings() only clears the flags, and the base class exposes the
 * views.
 */
public final class SettingsBinding extends SettingsBindingBase {
    /**
     * Holds slots 1 to 29; the size 30 passed to mapBindings must stay one more than the largest
     * slot.
     */
    @Nullable
    public static final SparseIntArray sViewIds = new SparseIntArray();
    /**
     * Starting at -1 makes hasPendingBindings() report work until the constructor's invalidateAll() sets the value to 1 and executeBindings()
     * runs.
     */
    public long dirtyFlags = -1L;

    static {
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
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 30, null, sViewIds));
    }

    private SettingsBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // Slots 3 to 5, 8 to 10 and 28 (the dark mode and auto download image, title and
        // description, and subscription_image) are mapped but not passed. For example,
        // darkModeLayout is slot 2, dark_mode_btn, and autoDownloadLayout is slot 7,
        // auto_download_btn. The nine View arguments (the lines and paddingBottom) accept any
        // view, so a wrong slot there still casts and runs.
        super(bindingComponent, view, (ConstraintLayout) objects[7], (SwitchCompat) objects[11], (ConstraintLayout) objects[2], (SwitchCompat) objects[6], (AppCompatTextView) objects[12], (AppCompatTextView) objects[16], (AppCompatTextView) objects[14], (View) objects[21], (View) objects[22], (View) objects[23], (View) objects[25], (View) objects[26], (View) objects[20], (View) objects[27], (View) objects[24], (AppCompatTextView) objects[17], (View) objects[29], (AppCompatTextView) objects[13], (AppCompatTextView) objects[1], (AppCompatTextView) objects[15], (AppCompatTextView) objects[19], (ConstraintLayout) objects[18]);
        ((CardView) objects[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Sets the flags to 1 and requests a rebind, so hasPendingBindings() stays true until
        // executeBindings() zeroes them.
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist, so every id is rejected with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change ever asks for a rebind.
        return false;
    }
}

/*
 * Holds the settings views as final fields, filled once by the constructor in parameter order, and
 * inflates the settings layout through the data binding library. SettingsBinding supplies the
 * views from its mapped slot array, so its argument list must keep the same order as this
 * constructor.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.snapmate.tiktokdownloadernowatermark.R;

public abstract class SettingsBindingBase extends ViewDataBinding {
   @NonNull
   public final ConstraintLayout autoDownloadLayout;
   @NonNull
   public final SwitchCompat autoDownloadSwitch;
   @NonNull
   public final ConstraintLayout darkModeLayout;
   @NonNull
   public final SwitchCompat darkModeSwitch;
   @NonNull
   public final AppCompatTextView disclaimerButton;
   @NonNull
   public final AppCompatTextView downloadLeftButton;
   @NonNull
   public final AppCompatTextView fanpageButton;
   @NonNull
   public final View autoDownloadLine;
   @NonNull
   public final View darkModeLine;
   @NonNull
   public final View disclaimerLine;
   @NonNull
   public final View downloadLeftLine;
   @NonNull
   public final View fanpageLine;
   @NonNull
   public final View rateUsLine;
   @NonNull
   public final View subscriptionLine;
   @NonNull
   public final View updateAppLine;
   @NonNull
   public final AppCompatTextView subscriptionButton;
   @NonNull
   public final View paddingBottom;
   @NonNull
   public final AppCompatTextView privacyButton;
   @NonNull
   public final AppCompatTextView rateButton;
   @NonNull
   public final AppCompatTextView updateButton;
   @NonNull
   public final AppCompatTextView updatePremiumButton;
   @NonNull
   public final ConstraintLayout updatePremiumGroup;
   public static final int sVersion = 0;

   /**
    * Arguments pair with fields purely by position: the third becomes darkModeLayout and the
    * seventeenth paddingBottom.
    */
   public SettingsBindingBase(Object bindingComponent, View view, ConstraintLayout autoDownloadLayout, SwitchCompat autoDownloadSwitch, ConstraintLayout darkModeLayout, SwitchCompat darkModeSwitch, AppCompatTextView disclaimerButton, AppCompatTextView downloadLeftButton, AppCompatTextView fanpageButton, View autoDownloadLine, View darkModeLine, View disclaimerLine, View downloadLeftLine, View fanpageLine, View rateUsLine, View subscriptionLine, View updateAppLine, AppCompatTextView subscriptionButton, View paddingBottom, AppCompatTextView privacyButton, AppCompatTextView rateButton, AppCompatTextView updateButton, AppCompatTextView updatePremiumButton, ConstraintLayout updatePremiumGroup) {
      // The 0 registers no observable fields with ViewDataBinding.
      super(bindingComponent, view, 0);
      this.autoDownloadLayout = autoDownloadLayout;
      this.autoDownloadSwitch = autoDownloadSwitch;
      this.darkModeLayout = darkModeLayout;
      this.darkModeSwitch = darkModeSwitch;
      this.disclaimerButton = disclaimerButton;
      this.downloadLeftButton = downloadLeftButton;
      this.fanpageButton = fanpageButton;
      this.autoDownloadLine = autoDownloadLine;
      this.darkModeLine = darkModeLine;
      this.disclaimerLine = disclaimerLine;
      this.downloadLeftLine = downloadLeftLine;
      this.fanpageLine = fanpageLine;
      this.rateUsLine = rateUsLine;
      this.subscriptionLine = subscriptionLine;
      this.updateAppLine = updateAppLine;
      this.subscriptionButton = subscriptionButton;
      this.paddingBottom = paddingBottom;
      this.privacyButton = privacyButton;
      this.rateButton = rateButton;
      this.updateButton = updateButton;
      this.updatePremiumButton = updatePremiumButton;
      this.updatePremiumGroup = updatePremiumGroup;
   }

    @NonNull
    public static SettingsBindingBase inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot false, so the view comes back unattached and
        // its root layout parameters are not resolved against a container; the caller must place
        // the view itself. The result is the binding class the default component registers for
        // R.layout.setting_popup_window.
        return ViewDataBinding.inflateInternal(inflater, R.layout.setting_popup_window, null, false, DataBindingUtil.getDefaultComponent());
    }
}

/*
 * Builds a focusable, wrap-content popup from the settings binding and initialises its two
 * switches from stored values. Switch changes reach onSelected as DARK_MODE or AUTO_DOWNLOAD.
 * Every other row and button gets a listener class built from this popup and an integer. The
 * subscription and download-count managers come from BaseApplication.instance, which must be set
 * before construction. The popup also observes the download count and registers a
 * PopupDismissListener.
 */
package app.ui2

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.PopupWindow
import androidx.activity.ComponentActivity
import billing2.SubscriptionManager
import app.binding.SettingsBindingBase as SettingPopupWindowBinding
import app.callbacks.ActionClickListener
import app.callbacks.ButtonClickListener
import app.callbacks.MultiCallback2
import app.callbacks.TaggedClickListener
import app.dialog.ExpireClickListener as ClickLambdas
import app.dialog.GotItClickListener
import app.download.count.DownloadCountManager
import app.review.AppSettings
import app.sale3.UpdateClickListener
import app.ui.dialogs.RateClickListener
import billing3.OptionClickListener
import com.example.tiktok.BaseApplication
import com.facebook.appevents.k_2
import ads.nativevideo.ClickHandler as ClickListener
import prefs.AppPrefs
import recommend.AdsFailedCloseClickListener

class SettingsPopup(
    @JvmField val activity: ComponentActivity,
    @JvmField val onSelected: (MenuOption) -> Unit
) : PopupWindow() {
    @JvmField val binding: SettingPopupWindowBinding
    @JvmField val userSession: SubscriptionManager
    @JvmField val config: DownloadCountManager
    @JvmField val dismissListener: MultiCallback2

    init {
        binding = SettingPopupWindowBinding.inflate(LayoutInflater.from(activity))
        // The !! throws NullPointerException if the application instance has not been set yet.
        userSession = BaseApplication.instance!!.subscriptionManager
        config = BaseApplication.instance!!.downloadCountManager
        dismissListener = MultiCallback2(this, 3)

        width = WindowManager.LayoutParams.WRAP_CONTENT
        height = WindowManager.LayoutParams.WRAP_CONTENT
        // Focusable and outside-touchable together let a tap outside or the back key dismiss the
        // popup.
        isFocusable = true
        isOutsideTouchable = true
        // PopupWindow needs a background drawable for outside touches to dismiss it on some
        // platform versions.
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setContentView(binding.root)

        // Initial states are set before any listener is attached, so loading them does not call
        // onSelected.
        binding.darkModeSwitch.isChecked = AppPrefs.sharedPreferences.getBoolean("DARK_MODE", false)
        binding.autoDownloadSwitch.isChecked = AppSettings.isAutoDownloadEnabled

        // The new checked value is not passed on; onSelected only learns which option changed.
        binding.darkModeSwitch.setOnCheckedChangeListener { _, isChecked ->
            onSelected(MenuOption.DARK_MODE)
        }

        k_2.d(binding.updatePremiumGroup, userSession.isPremium())
        k_2.d(binding.paddingBottom, userSession.isPremium())

        binding.autoDownloadSwitch.setOnCheckedChangeListener { _, isChecked ->
            onSelected(MenuOption.AUTO_DOWNLOAD)
        }

        binding.rateButton.setOnClickListener(RateClickListener(this, 2))
        binding.autoDownloadLayout.setOnClickListener(GotItClickListener(this, 3))
        binding.darkModeLayout.setOnClickListener(AdsFailedCloseClickListener(this, 4))

        // While a reward is pending, this popup attaches no click listener to the download-left
        // button.
        if (!config.rewardPending) {
            binding.downloadLeftButton.setOnClickListener(ButtonClickListener(this, 3))
        }

        binding.subscriptionButton.setOnClickListener(ActionClickListener(this, 5))
        binding.updatePremiumButton.setOnClickListener(TaggedClickListener(this, 4))
        binding.disclaimerButton.setOnClickListener(ClickListener(this, 3))
        binding.privacyButton.setOnClickListener(ClickLambdas(this, 3))
        binding.updateButton.setOnClickListener(UpdateClickListener(this, 2))
        binding.fanpageButton.setOnClickListener(OptionClickListener(this, 4))

        // observeForever has no lifecycle owner, so dismissListener stays registered until it is
        // removed explicitly.
        config.countLiveData.observeForever(dismissListener)
        setOnDismissListener(PopupDismissListener(this))
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}

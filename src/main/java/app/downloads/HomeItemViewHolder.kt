/*
 * Binds a video list item into a row whose buy-button container may hold a randomly chosen plan
 * button. bind stores the item and sets the cover icon and label. It then calls createAdView,
 * which uses the item's ad flag and watermark-free download status to decide whether to fill the
 * container, records the chosen plan and returns the container. The container view is reused
 * across binds, so its children are cleared before a new button is added.
 */
package app.downloads

import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.activity.ComponentActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.binding.ConstraintRootBinding
import app.binding.PremiumCenterButtonBinding
import app.binding.VideoItemBaseBinding
import app.catcher.CatcherViewModel
import app.media.DownloadStatus
import app.media.ListItem
import app.media.toDownloadStatus
import com.snapmate.tiktokdownloadernowatermark.R
import home.adapter.HomeItemActionListener
import model.PlanType

class HomeItemViewHolder(
    @JvmField val activity: ComponentActivity,
    val binding: VideoItemBaseBinding,
    @JvmField val callbacks: CatcherViewModel,
    val itemModel: HomeItemActionListener
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Last item passed to bind; null until the first bind.
     */
    @JvmField var item: ListItem.VideoItem? = null

    /**
     * Written only when a button is added, so it keeps the earlier plan when toHome is true.
     */
    var selectedPlan: PlanType? = null

    fun createAdView(item: ListItem.VideoItem): RelativeLayout {
        val b = binding
        // The buy button stays hidden for ad-free items and for downloads that are not completed
        val toHome = item.isRemoveAds || toDownloadStatus(item.noWatermark?.second) != DownloadStatus.COMPLETED
        with(b.groupBuyButton) {
            if (!toHome) {
                removeAllViews()
                // If no plan is enabled, random() throws NoSuchElementException.
                val plans = PlanType.values().filter { it.isEnabled }
                val plan: PlanType = plans.random()
                // NO_ADS inflates no_ads_button_layout by hand and checks each required child.
                // Every other plan uses PremiumCenterButtonBinding.
                val view: ViewBinding = when (plan) {
                    PlanType.NO_ADS -> run {
                        val buttonView = LayoutInflater.from(activity).inflate(R.layout.no_ads_button_layout, null, false)
                        // missingId always holds the next child to check, so the error names the
                        // first one absent. For example, if premium_iv is missing, the message
                        // reports premium_iv's resource name.
                        var missingId = R.id.premium_bottom_txt
                        if (ViewBindings.findChildViewById<AppCompatTextView>(buttonView, R.id.premium_bottom_txt) != null) {
                            missingId = R.id.premium_iv
                            if (ViewBindings.findChildViewById<AppCompatImageView>(buttonView, R.id.premium_iv) != null) {
                                missingId = R.id.premium_top_txt
                                if (ViewBindings.findChildViewById<AppCompatTextView>(buttonView, R.id.premium_top_txt) != null) {
                                    missingId = R.id.root_btn
                                    val rootBtn = ViewBindings.findChildViewById<View>(buttonView, R.id.root_btn)
                                    if (rootBtn != null) {
                                        missingId = R.id.space
                                        val space = ViewBindings.findChildViewById<View>(buttonView, R.id.space)
                                        if (space != null) {
                                            // The inflated root is cast to ConstraintLayout, so
                                            // the layout's root must be one. The two text views
                                            // and the image are only checked, not kept.
                                            return@run ConstraintRootBinding(buttonView as ConstraintLayout, rootBtn, space)
                                        }
                                    }
                                }
                            }
                        }
                        val resourceName = buttonView.resources.getResourceName(missingId)
                        throw NullPointerException("Missing required view with ID: $resourceName")
                    }
                    else -> PremiumCenterButtonBinding.inflate(LayoutInflater.from(activity))
                }
                this@HomeItemViewHolder.selectedPlan = plan
                addView(view.root)
            }
            // Runs whether or not a button was added, with the container and the toHome flag.
            com.facebook.appevents.k_2.d(this, toHome)
            // The lookup is by tag inside the container, so a button without a view tagged
            // animation_tag_icon is skipped.
            val animIcon = this.findViewWithTag<View>(this.resources.getString(R.string.animation_tag_icon))
            if (animIcon != null) {
                com.facebook.appevents.k_2.o(animIcon)
            }
        }
        return b.groupBuyButton
    }

    fun bind(item: ListItem.VideoItem): RelativeLayout = binding.run {
        this@HomeItemViewHolder.item = item
        // A non-null second value selects the downloaded icon and label. With no cover, both keep
        // what the previous bind set.
        item.cover?.let { info ->
            if (info.second != null) {
                coverDownloadedIconImg.setImageResource(R.drawable.home_item_downloaded_icon)
            } else {
                coverDownloadedIconImg.setImageResource(R.drawable.home_item_download_watermark_icon)
            }
            if (info.second != null) {
                coverDownloadedTxt.setText(R.string.cover_downloaded)
            } else {
                coverDownloadedTxt.setText(R.string.cover)
            }
        }
        // The returned buy-button container becomes bind's result.
        createAdView(item)
    }

    companion object

}

/*
 * Plays videos in a vertical ViewPager2 fed by a VideoPlayerViewModel, which is built from the
 * app's downloader and the "video_id" extra, and scrolls to the requested item each time the list
 * changes. Interstitial ads are coordinated through the shared AdHelperState. When showCount is
 * even and ads are enabled, onCreate stores a weak reference to the activity and starts loading an
 * interstitial. onBackPressed then either shows that ad and finishes on dismissal, or finishes at
 * once. The isShowingAd flag blocks further back presses while an ad is in progress.
 */
package com.example.tiktok.activities

import adapters.PlayerAdapter
import ad.helper.AdHelperState
import ad.helper.AdPlacement
import ad.helper.BannerAdHelper
import ad.helper.loadInterstitial
import ad.helper.showInterstitial
import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.viewpager2.widget.ViewPager2
import app.callbacks.PageChangeListener
import app.callbacks.ScrollToVideoRunnable
import app.callbacks.VideoPlayerViewModel
import app.callbacks.VideoPlayerViewModelFactory
import com.example.tiktok.BaseApplication
import com.snapmate.tiktokdownloadernowatermark.R
import config.DebugFlags
import app.binding.TutorialBaseBinding as PlayerActivityBinding
import java.lang.ref.WeakReference
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import app.ui.enableCutoutDisplay
import app.ui.setStatusBarLightMode

class VideoPlayerActivity : AppCompatActivity() {
    private val adapter by lazy {
        PlayerAdapter(this@VideoPlayerActivity)  // Khởi tạo Adapter khi cần
    }

    internal val viewModel: VideoPlayerViewModel by viewModels {
        VideoPlayerViewModelFactory(
            (application as BaseApplication).downloader,
            intent.getStringExtra("video_id").orEmpty()
        )
    }

    internal lateinit var binding: PlayerActivityBinding
    internal var pageChangeListener: PageChangeListener? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_player
        )
        setStatusBarLightMode(true)
        enableCutoutDisplay()

        binding.viewPager.apply {
            orientation = ViewPager2.ORIENTATION_VERTICAL
            adapter = this@VideoPlayerActivity.adapter
        }

        viewModel.listState.observe(this) { videos ->
            adapter.updateList(videos)
            // The scroll is posted so it runs after the pager has taken in the updated list.
            binding.viewPager.post(ScrollToVideoRunnable(this))
        }

        // Locks the player to portrait.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        binding.backImage.setOnClickListener { onBackPressed() }

        BannerAdHelper.loadBanner(binding.bannerGroup, "YOUR_BANNER_AD_UNIT_ID")

        // Held weakly, so the shared state does not keep a finished player alive.
        AdHelperState.activityRef = WeakReference(this)
        // Preload an interstitial only when the next back press is going to show one
        if (AdHelperState.showCount % 2 == 0) {
            val placement = AdPlacement.VIDEO_PLAYER
            if (DebugFlags.adsEnabled) {
                // Reset here because onBackPressed sets the flag and does not clear it.
                AdHelperState.isShowingAd = false
                AdHelperState.loadJob = AdHelperState.scope.async {
                    AdHelperState.loadInterstitial(this@VideoPlayerActivity, placement)
                }
            }
        }
    }

    override fun onBackPressed() {
        val onAdFinished = {
            finish()
        }
        // While an ad is being shown, further back presses do nothing.
        if (!AdHelperState.isShowingAd) {
            val activity = AdHelperState.activityRef?.get()
            val loadJob = AdHelperState.loadJob
            // Without a live activity reference, a load job or enabled ads, the screen closes
            // straight away.
            if (activity != null && loadJob != null && DebugFlags.adsEnabled) {
                AdHelperState.isShowingAd = true
                // An interstitial is shown on every other back press
                if (AdHelperState.showCount % 2 == 0) {
                    val onAdDismissed = { onAdFinished() }
                    AdHelperState.scope.launch {
                        AdHelperState.showInterstitial(activity, onAdDismissed, loadJob)
                    }
                } else {
                    // With showCount 1, this back press finishes at once and raises the count to
                    // 2, so the next player opened preloads an interstitial and shows it on its
                    // own back press.
                    onAdFinished()
                    AdHelperState.showCount++
                }
            } else {
                onAdFinished()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Only a listener stored in pageChangeListener is unregistered; it stays null unless
        // something assigns it.
        pageChangeListener?.let {
            binding.viewPager.unregisterOnPageChangeCallback(it)
        }
    }

    companion object {
        const val INITIAL_STATE = 0
    }

}

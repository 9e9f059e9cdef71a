/*
 * Shows images in a swipeable pager whose view model is built from the path passed in the launch
 * intent, with a back button, two overlay click areas and a banner. Selecting a page writes that
 * page's path into the view model's selectedPath. The view model's pathList and itemCount are
 * observed with this activity as the lifecycle owner.
 */
package com.example.tiktok.activities

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelLazy
import androidx.viewpager.widget.ViewPager

import app.binding.PreviewBaseBinding
import app.ui.setStatusBarLightMode
import app.ui.pager.ImagePagerAdapter
import app.ui.gallery.ImageViewModel
import app.ui.gallery.ImageViewModelFactory
import app.callbacks.ViewPagerTabUpHandler as PreviewPageEventListener
import app.callbacks.ButtonClickListener as BackButtonClickListener
import app.callbacks.ActionClickListener as LeftOverlayClickListener
import app.callbacks.TaggedClickListener as RightOverlayClickListener
import app.callbacks.ObserverDispatcher as PathListObserver
import app.ads4.CallbackAdapter as IndexedObserver
import ad.helper.BannerAdHelper
import com.example.tiktok.BaseApplication
import com.snapmate.tiktokdownloadernowatermark.R

class ImagePreviewActivity : AppCompatActivity(), ViewPager.OnPageChangeListener {
    lateinit var binding: PreviewBaseBinding
    /**
     * The factory runs on the first access, which happens in onCreate. A missing "key_path_image"
     * extra becomes an empty string rather than null.
     */
    val viewModel: ImageViewModel by ViewModelLazy(
        ImageViewModel::class,
        { viewModelStore },
        {
            val path = intent.getStringExtra("key_path_image") ?: ""
            ImageViewModelFactory(
                path,
                BaseApplication.instance!!.imageRepository
            )
        },
        { defaultViewModelCreationExtras }
    )
    @JvmField
    val adapter = lazy {
        ImagePagerAdapter(supportFragmentManager)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding is lateinit, so every later use in this method depends on this assignment coming
        // first.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_image_preview)
        setStatusBarLightMode(true)
        binding.viewPager.run {
            adapter = this@ImagePreviewActivity.adapter.value
            setEventListener(
                PreviewPageEventListener(this@ImagePreviewActivity)
            )
            // Registering this activity is what routes page selections to onPageSelected below.
            addOnPageChangeListener(this@ImagePreviewActivity)
        }
        binding.backButton.setOnClickListener(
            BackButtonClickListener(this, 0)
        )
        binding.leftOverlay.setOnClickListener(
            LeftOverlayClickListener(this, 0)
        )
        binding.rightOverlay.setOnClickListener(
            RightOverlayClickListener(this, 0)
        )
        viewModel.run {
            // Both observers are bound to this activity's lifecycle, so updates arrive only while
            // it is started.
            pathList.observe(this@ImagePreviewActivity, PathListObserver(this@ImagePreviewActivity, 0))
            itemCount.observe(this@ImagePreviewActivity, IndexedObserver(this@ImagePreviewActivity, 2))
        }
        BannerAdHelper.loadBanner(binding.bannerGroup, "YOUR_BANNER_AD_UNIT_ID")
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    override fun onPageSelected(position: Int) {
        viewModel.run {
            // If getPathAt returns null for the position, the view model's currentPath is stored
            // instead.
            selectedPath = getPathAt(position) ?: currentPath
        }
    }

    override fun onPageScrollStateChanged(state: Int) {

    }

    companion object
}

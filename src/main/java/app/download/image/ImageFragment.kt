/*
 * Shows the stored images in a grid and tells the parent screen whether that list is empty.
 * onCreateView inflates the binding, and onViewCreated sets up the RecyclerView and observes the
 * ImageViewModel streams with viewLifecycleOwner. onResume copies the current empty flag into the
 * parent's DownloadViewModel. The binding is non-null only from onCreateView to onDestroyView, and
 * every binding!! call relies on that window.
 */
package app.download.image

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.x_2

import app.catcher.BaseFragment
import app.binding.PremiumSectionBinding
import download.DownloadViewModel
import app.viewer.openImage
import billing3.MultiCallbackHandler
import com.example.tiktok.BaseApplication
import com.example.tiktok.screen.download.image.adapter.ImageAdapter
import com.snapmate.tiktokdownloadernowatermark.R

class ImageFragment : BaseFragment(), View.OnClickListener {

    companion object {

        const val DEFAULT_VALUE = 0
    }

    @JvmField
    var binding: PremiumSectionBinding? = null

    /**
     * Scoped to the parent fragment, so the flag passed to setFlag is shared with the parent and
     * with any other child that uses the same owner.
     */
    private val downloadViewModel: DownloadViewModel by viewModels(ownerProducer = { requireParentFragment() })
    /**
     * BaseApplication.instance must already be set when this delegate first resolves, or the !!
     * throws.
     */
    private val imageViewModel: ImageViewModel by viewModels(factoryProducer = {
        ImageViewModelFactory(
            BaseApplication.instance!!.imageRepository
        )
    })

    /**
     * Lazy, so requireContext runs only on first use in onViewCreated, when the fragment is
     * attached; the adapter then lasts as long as the fragment, not just its view.
     */
    private val adapterHolder: ImageAdapter by lazy { ImageAdapter(requireContext(), ::onImageClicked) }
    val adapter: ImageAdapter get() = adapterHolder

    private fun onImageClicked(path: String) {
        context?.openImage(path)
    }

    override fun onClick(v: View?) {
        when(v?.id) {
            binding!!.premiumInclude.premiumButton.id -> {
                // The premium button has no action here
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        DataBindingUtil.inflate<PremiumSectionBinding>(
            inflater,
            R.layout.fragment_image,
            container,
            false
        ).also { binding = it }.root

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter outlives the view, so detaching it here drops its link to the destroyed
        // RecyclerView.
        binding!!.recyclerView.adapter = null
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // The value stays null until listItem has emitted with an active observer; in that case
        // the parent's flag is left unchanged.
        imageViewModel.isEmpty.value?.let {
            downloadViewModel.setFlag(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.premiumInclude.premiumButton.setOnClickListener(this)
        binding!!.recyclerView.apply {
            // The column count comes from ui.TextSpanUtils.spanCount, given this RecyclerView and
            // the image_item_width dimension.
            this.layoutManager =
                androidx.recyclerview.widget.GridLayoutManager(
                    context,
                    ui.TextSpanUtils.spanCount(
                        this,
                        resources.getDimension(R.dimen.image_item_width)
                    )
                )
            this.adapter = this@ImageFragment.adapter
            setHasFixedSize(true)
        }

        // Tying these observers to viewLifecycleOwner removes them when the view is destroyed, so
        // they never run after binding is set to null.
        imageViewModel.isEmpty.observe(viewLifecycleOwner, MultiCallbackHandler(this, 1))
        imageViewModel.adsEmpty.observe(viewLifecycleOwner, ImageObserver(this, DEFAULT_VALUE))
        imageViewModel.listItem.observe(viewLifecycleOwner, app.sale.ItemsObserver(this, 1))
        x_2.l(adapter,viewLifecycleOwner)
    }
}

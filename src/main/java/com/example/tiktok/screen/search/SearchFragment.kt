/*
 * Runs a search screen: it builds the view binding, wires the back and clear buttons, fills a
 * RecyclerView from a result adapter and hooks a text watcher and an editor-action listener onto
 * the query field. Each result row reports clicks back into one of three private handlers, and
 * these either navigate to an audio screen or restart a download. The view model's screenState and
 * screenResults are observed against the view lifecycle, so updates reach the screen only while a
 * view exists.
 */
package com.example.tiktok.screen.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import fenreria.core.CoreUtils
import app.binding.SearchBaseBinding as FragmentSearchBinding
import app.catcher.BaseFragment
import app.search.result.SearchResultAdapter
import app.search.viewmodel.SearchEditorActionListener
import app.search.viewmodel.SearchViewModel
import app.search.viewmodel.SearchViewModelFactory
import app.task.ScrollTask
import app.util3.AppUtils
import app.ads4.CallbackAdapter
import app.observer.SearchResultObserver
import app.search.result.holder.SearchItemListener
import app.ui.setOnClickListeners
import app.util.retryDownload
import app.search.viewmodel.SearchTextWatcher
import com.example.tiktok.BaseApplication
import app.download4.DownloadInfo as TikDownloadInfo

class SearchFragment : BaseFragment(), View.OnClickListener {
    /**
     * Set in onCreateView and cleared in onDestroyView. Every binding!! in this class throws if it
     * runs outside that window.
     */
    var binding: FragmentSearchBinding? = null

    /**
     * The factory dereferences BaseApplication.instance with !!, so the first read of viewModel
     * fails if the application instance has not been set.
     */
    val viewModel: SearchViewModel by viewModels {
        SearchViewModelFactory(BaseApplication.instance!!)
    }
    /**
     * Lazy, so one adapter lives as long as the fragment and is reattached to each new list view.
     * The three method references route row clicks to this fragment's handlers.
     */
    internal val adapter: SearchResultAdapter by lazy {
        SearchResultAdapter(
            SearchItemListener(
                ::onMoreClicked, ::onAudioClicked, ::onVideoClicked
            )
        )

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentSearchBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setOnClickListeners(
            *arrayOf<View>(
                binding!!.backIcon, binding!!.clearIcon
            )
        )
        binding!!.listView.apply {
            this.layoutManager = LinearLayoutManager(requireContext())
            setHasFixedSize(true)
            this.adapter = this@SearchFragment.adapter
        }
        binding!!.edtTxt.run {
            post(ScrollTask(this, 2))
            addTextChangedListener(SearchTextWatcher(this@SearchFragment, this))
            setOnEditorActionListener(SearchEditorActionListener(this@SearchFragment))
        }
        // Tying the observers to viewLifecycleOwner stops delivery once the view is destroyed, so
        // callbacks that touch the binding do not run while it is null.
        viewModel.run {
            screenState.observe(viewLifecycleOwner, CallbackAdapter(this@SearchFragment, 5))
            screenResults.observe(
                viewLifecycleOwner, SearchResultObserver(this@SearchFragment, 2)
            )
        }
    }


    fun getQuery(): String {
        // Surrounding whitespace is dropped. For example, "  cat " returns "cat", and a field
        // holding only spaces returns "".
        return binding!!.edtTxt.text.toString().trim()
    }


    /**
     * A null view gives a null id, which matches neither branch. Clicks from any other view are
     * ignored.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            binding!!.clearIcon.id -> binding!!.edtTxt.setText("")
            binding!!.backIcon.id -> AppUtils.findNavController(this).navigateUp()
        }

    }

    private fun onMoreClicked(data: TikDownloadInfo) {

        // Non-audio items go through enqueueAudioById. Audio items use enqueueAudio with false,
        // while onAudioClicked makes the same call with true.
        if (!data.isAudio) {
            CoreUtils.enqueueAudioById(
                AppUtils.findNavController(this), data.id
            )
        } else {
            CoreUtils.enqueueAudio(
                AppUtils.findNavController(this), data.id, false
            )
        }
    }

    private fun onAudioClicked(data: TikDownloadInfo) {

        CoreUtils.enqueueAudio(AppUtils.findNavController(this), data.id, true)

    }

    private fun onVideoClicked(data: TikDownloadInfo) {

        // Restarts the download by id from the context and does not navigate.
        requireContext().retryDownload(data.id)

    }

    companion object {
        const val defaultIndex: Int = 0
    }


}

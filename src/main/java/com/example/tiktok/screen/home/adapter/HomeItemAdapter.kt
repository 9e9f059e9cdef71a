package com.example.tiktok.screen.home.adapter

import actions.CoverClickListener
import app.dialog.DismissClickListener
import actions.GuideClickListener
import actions.RetryClickListener
import actions.StateActionClickListener
import actions.VideoPlayClickListener
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.activity.ComponentActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.example.tiktok.BaseApplication
import com.example.tiktok.screen.home.model.HomeItemStatusMapper
import com.example.tiktok.screen.home.model.HomeViewItem
import com.example.tiktok.screen.home.model.MediaResult
import com.facebook.appevents.k_2
import com.facebook.appevents.s
import com.snapmate.tiktokdownloadernowatermark.R
import com.garterix.ads.mediation.inhouse.templates.recycler.ListAdAdapter
import app.binding.DownloadDialogBinding as HomeAudioItemBinding
import app.binding.SimpleRowBindingBase as HomeFanpageItemBinding
import app.binding.DownloadBinding as HomeHeaderItemBinding
import app.binding.PremiumGroupBinding as HomePremiumItemBinding
import app.binding.LinearLayoutBinding as HomeRateAppItemBinding
import app.binding.ProgressCardBindingBase as HomeStateItemBinding
import app.binding.TutorialBaseBinding2 as HomeTutorialItemBinding
import app.binding.VideoItemBaseBinding as HomeVideoItemBinding
import delete.DeleteClickListener
import expand.animation.ExpandToggle
import app.downloads.BannerViewHolder
import app.downloads.ButtonViewHolder
import app.downloads.DownloadViewHolder
import app.downloads.HeaderViewHolder
import app.downloads.HomeItemViewHolder
import homeholder.InputEditorActionListener
import app.downloads.InputViewHolder
import app.downloads.ItemViewHolder
import app.downloads.LinkTextWatcher
import homeholder.RateAppClickListener
import homeholder.RateAppNoOp
import app.downloads.TutorialViewHolder
import home.adapter.HomeItemActionListener
import home.adapter.HomeItemDiffCallback
import menu.MoreClickListener
import billing3.OptionClickListener
import options.RenameClickListener
import player.PlayClickListener
import app.dialog.PremiumClickListener
import prefs.AppPrefs
import share.CopyClickListener
import share.ShareClickListener
import timeformat.DurationText
import app.catcher.CatcherViewModel

/**
 * Adapter for home screen items.
 */
class HomeItemAdapter(
    val activity: ComponentActivity,
    val baseViewModel: CatcherViewModel,
    val listener: HomeItemActionListener
) : ListAdAdapter<HomeViewItem, RecyclerView.ViewHolder, s>(HomeItemDiffCallback()) {

    override fun n(): s = baseViewModel.getEventLogger()

    /**
     * Premium users get an empty list instead of ad items built from the list. Non-premium lists
     * go through buildAdItems. The placeholder is force-unwrapped, so a null one throws here.
     */
    override fun o(list: List<HomeViewItem?>?): List<HomeViewItem?> {
        return if (BaseApplication.instance!!.subscriptionManager.isPremium()) {
            emptyList()
        } else {
            baseViewModel.buildAdItems<HomeViewItem?>(activity, list)
        }
    }

    /**
     * These codes must match the branches in r. RateApp's 13 has no branch there and is served by
     * the else branch. Footer's 9 yields the premium banner, Placeholder's 12 the tutorial, and
     * Empty's 16 a holder that p never binds.
     */
    override fun m(position: Int): Int {
        return when (l(position)) {
            is HomeViewItem.AudioItem -> 15
            is HomeViewItem.VideoItem -> 14
            is HomeViewItem.Header -> 10
            is HomeViewItem.State -> 11
            is HomeViewItem.Placeholder -> 12
            is HomeViewItem.RateApp -> 13
            is HomeViewItem.Empty -> 16
            is HomeViewItem.Footer -> 9
        }
    }

    /**
     * Each holder branch casts the item to the class that m paired with that holder's view type.
     * If m and r drift apart, these casts throw ClassCastException.
     */
    override fun p(holder: RecyclerView.ViewHolder, position: Int) {
        val item = l(position)

        when (holder) {
            is TutorialViewHolder -> {
                // The saved preference defaults to expanded when absent. A new ExpandToggle
                // replaces the holder's toggle on every full bind.
                val expand = AppPrefs.sharedPreferences.getBoolean("TUTORIAL_EXPAND", true)
                val toggle = ExpandToggle(holder.binding.expandCt, holder.binding.expandIv, expand)
                holder.expandToggle = toggle
                val expandCt = holder.binding.expandCt
                val icon = toggle.iconView
                // shouldExpand is left as the opposite of the current state: false after
                // expanding, true after collapsing to height 0. The next toggle therefore reverses
                // what is shown.
                if (toggle.shouldExpand) {
                    icon.setImageDrawable(ContextCompat.getDrawable(icon.context, R.drawable.home_narrow_icon))
                    toggle.expand()
                    toggle.shouldExpand = false
                } else {
                    icon.setImageDrawable(ContextCompat.getDrawable(icon.context, R.drawable.home_expand_icon))
                    expandCt.layoutParams.height = 0
                    expandCt.requestLayout()
                    toggle.shouldExpand = true
                }
            }

            is DownloadViewHolder -> {
                val audioItem = item as HomeViewItem.AudioItem
                val binding = holder.binding
                holder.item = audioItem
                val media = audioItem.media
                // Cover, title, author and duration are set only for a successful result. For any
                // other result those views are not touched here.
                if (media is MediaResult.Success) {
                    val info = media.info
                    k_2.j(binding.audioImg, info.coverUrl)
                    holder.binding.titleTxt.text = info.title
                    holder.binding.authorTxt.text = info.author
                    DurationText.setDuration(holder.binding.durationTimeTxt, info.duration)
                }
                val audioBinding = holder.binding
                audioBinding.playBtn.setOnClickListener(PlayClickListener(holder, 1))
                audioBinding.shareBtn.setOnClickListener(ShareClickListener(holder, 3))
                audioBinding.copyBtn.setOnClickListener(CopyClickListener(holder, 3))
                audioBinding.deleteBtn.setOnClickListener(DeleteClickListener(holder, 1))
                audioBinding.optionBtn.setOnClickListener(OptionClickListener(holder, 2))
                audioBinding.renameBtn.setOnClickListener(RenameClickListener(holder, 1))
                audioBinding.retryBtn.setOnClickListener(RetryClickListener(holder, 2))
                // The status model is assigned before completed(), which receives the same item.
                holder.binding.viewModel = HomeItemStatusMapper.audioStatus(audioItem)
                holder.completed(audioItem)
            }

            is HomeItemViewHolder -> {
                val videoItem = item as HomeViewItem.VideoItem
                val binding = holder.binding
                holder.item = videoItem
                // Each text falls back from the no-watermark to the watermark to the cover download
                k_2.j(
                    binding.videoImg,
                    videoItem.noWatermark?.first?.coverUrl
                        ?: videoItem.watermark?.first?.coverUrl
                        ?: videoItem.cover?.first?.coverUrl
                        ?: ""
                )
                // An item with none of the three downloads gets an empty title.
                binding.titleTxt.text = videoItem.noWatermark?.first?.title
                    ?: videoItem.watermark?.first?.title
                    ?: videoItem.cover?.first?.title
                    ?: ""
                val author = videoItem.noWatermark?.first?.author
                    ?: videoItem.watermark?.first?.author
                    ?: videoItem.cover?.first?.author
                    ?: ""
                // An empty author still renders as "@".
                binding.authorTxt.text = String.format("@%s", author)
                // -1L is the duration passed when no download carries one.
                DurationText.setDuration(
                    binding.durationVideoTxt,
                    videoItem.noWatermark?.first?.duration
                        ?: videoItem.watermark?.first?.duration
                        ?: videoItem.cover?.first?.duration
                        ?: -1L
                )
                holder.binding.videoPlayBtn.setOnClickListener(VideoPlayClickListener(holder, 4))
                holder.binding.coverDownloadBtn.setOnClickListener(CoverClickListener(holder, 3))
                holder.binding.moreBtn.setOnClickListener(MoreClickListener(holder, 2))

                val visibilityBinding = holder.binding
                val noWatermark = videoItem.noWatermark
                val watermark = videoItem.watermark
                val cover = videoItem.cover
                // Each call gets whether that download exists. The cover button, icon and text all
                // follow the cover download together.
                k_2.f(visibilityBinding.noWatermarkViewGroup, noWatermark != null)
                k_2.f(visibilityBinding.watermarkViewGroup, watermark != null)
                k_2.f(visibilityBinding.coverDownloadBtn, cover != null)
                k_2.f(visibilityBinding.coverDownloadedIconImg, cover != null)
                k_2.f(visibilityBinding.coverDownloadedTxt, cover != null)

                val statusBinding = holder.binding
                // Each view group binds only when its download exists.
                if (videoItem.noWatermark != null) {
                    statusBinding.noWatermarkViewGroup.bind(videoItem, holder.baseViewModel, holder.itemModel)
                }
                if (videoItem.watermark != null) {
                    // The flag is set before bind, so bind runs with it already false for the
                    // watermark row.
                    statusBinding.watermarkViewGroup.setNoWaterMark(false)
                    statusBinding.watermarkViewGroup.bind(videoItem, holder.baseViewModel, holder.itemModel)
                }
                holder.updateDetails(videoItem)
                holder.updateActions(videoItem)
            }

            is InputViewHolder -> {
                val headerItem = item as HomeViewItem.Header
                val binding = holder.binding
                binding.linkEdt.imeOptions = EditorInfo.IME_ACTION_DONE
                binding.linkEdt.addTextChangedListener(LinkTextWatcher(holder, binding))
                binding.linkEdt.setOnEditorActionListener(InputEditorActionListener(holder))
                // A full bind always clears the loading state before applying the header's state
                // and text.
                holder.setLoading(false)
                holder.updateState(headerItem)
                holder.syncInputText()
                val clickBinding = holder.binding
                // The holder is itself the click listener for paste, download and the tutorial
                // row.
                clickBinding.pasteBtn.setOnClickListener(holder)
                clickBinding.downloadBtn.setOnClickListener(holder)
                clickBinding.tutorialLayout.root.setOnClickListener(holder)
            }

            is ButtonViewHolder -> {
                val stateItem = item as HomeViewItem.State
                val binding = holder.binding
                binding.state = stateItem.state
                binding.actionBtn.setOnClickListener(StateActionClickListener(holder, 1))
                binding.closeBtn.setOnClickListener(DismissClickListener(holder, 2))
                binding.guideBtn.setOnClickListener(GuideClickListener(holder, 2))
            }

            is HeaderViewHolder -> {
                val rateApp = item as HomeViewItem.RateApp
                val binding = holder.binding
                // Only the positive button gets a listener tied to the item; the other gets a
                // listener that holds no item.
                binding.funBtn.setOnClickListener(RateAppClickListener(binding, rateApp))
                binding.sadBtn.setOnClickListener(RateAppNoOp)
            }

            is BannerViewHolder -> {
                val binding = holder.binding
                binding.premiumLayout.root.setOnClickListener(PremiumClickListener(holder, 4))
                k_2.o(binding.premiumLayout.premiumIv)
            }
        }
    }

    /**
     * Binds only the parts named by the payload codes; an empty payload list does a full bind.
     */
    override fun q(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: List<Any?>
    ) {
        // An empty payload list means a full rebind through p.
        if (payloads.isEmpty()) {
            p(holder, position)
        } else {
            // Payloads are applied in order, and each is expected to be an array of Int codes.
            // Non-array payloads and non-Int entries are skipped, as are codes with no branch.
            // Every branch checks the holder type first, so a code aimed at another row type does
            // nothing.
            for (payload in payloads) {
                if (payload !is Array<*>) continue
                for (type in payload) {
                    when (type as? Int) {
                        17 -> {
                            if (holder is DownloadViewHolder) {
                                val item = l(position) as HomeViewItem.AudioItem
                                holder.completed(item)
                            }
                        }

                        // Unlike 17, this code also refreshes the status model before completed().
                        18 -> {
                            if (holder is DownloadViewHolder) {
                                val item = l(position) as HomeViewItem.AudioItem
                                holder.binding.viewModel = HomeItemStatusMapper.audioStatus(item)
                                holder.completed(item)
                            }
                        }

                        // 19 and 21 refresh state on the no-watermark and watermark groups; 20 and
                        // 22 refresh their progress. Each stores the new item on the holder first.
                        19 -> {
                            if (holder is HomeItemViewHolder) {
                                val item = l(position) as HomeViewItem.VideoItem
                                val binding = holder.binding
                                holder.item = item
                                binding.noWatermarkViewGroup.updateState(item)
                            }
                        }

                        21 -> {
                            if (holder is HomeItemViewHolder) {
                                val item = l(position) as HomeViewItem.VideoItem
                                val binding = holder.binding
                                holder.item = item
                                binding.watermarkViewGroup.updateState(item)
                            }
                        }

                        20 -> {
                            if (holder is HomeItemViewHolder) {
                                val item = l(position) as HomeViewItem.VideoItem
                                val binding = holder.binding
                                holder.item = item
                                // Only no-watermark progress also refreshes the actions row; 22
                                // does not.
                                binding.noWatermarkViewGroup.updateProgress(item)
                                holder.updateActions(item)
                            }
                        }

                        22 -> {
                            if (holder is HomeItemViewHolder) {
                                val item = l(position) as HomeViewItem.VideoItem
                                val binding = holder.binding
                                holder.item = item
                                binding.watermarkViewGroup.updateProgress(item)
                            }
                        }

                        23 -> {
                            if (holder is HomeItemViewHolder) {
                                val item = l(position) as HomeViewItem.VideoItem
                                holder.updateDetails(item)
                            }
                        }

                        25 -> {
                            // 25 reapplies the header state and then resyncs the input text, in
                            // the same order as a full bind.
                            val inputHolder = holder as? InputViewHolder
                            if (inputHolder != null) {
                                val item = l(position) as HomeViewItem.Header
                                inputHolder.updateState(item)
                                inputHolder.syncInputText()
                            }
                        }

                        26 -> {
                            if (holder is HomeItemViewHolder) {
                                val item = l(position) as HomeViewItem.VideoItem
                                holder.updateActions(item)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Video and audio rows inflate from the activity; the other rows inflate from the parent's
     * context.
     */
    override fun r(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            9 -> BannerViewHolder(
                binding = HomePremiumItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                itemModel = listener
            )

            10 -> InputViewHolder(
                binding = HomeHeaderItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                viewModel = baseViewModel,
                onUiActionListener = listener
            )

            11 -> ButtonViewHolder(
                binding = HomeStateItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                viewModel = baseViewModel
            )

            12 -> TutorialViewHolder(
                binding = HomeTutorialItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

            14 -> HomeItemViewHolder(
                activity = activity,
                binding = HomeVideoItemBinding.inflate(
                    LayoutInflater.from(activity),
                    parent,
                    false
                ),
                baseViewModel = baseViewModel,
                itemModel = listener
            )

            15 -> DownloadViewHolder(
                activity = activity,
                activityViewModel = baseViewModel,
                binding = HomeAudioItemBinding.inflate(
                    LayoutInflater.from(activity),
                    parent,
                    false
                ),
                onUiActionListener = listener
            )

            16 -> ItemViewHolder(
                binding = HomeFanpageItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

            else -> {
                val rateAppBinding = HomeRateAppItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                HeaderViewHolder(rateAppBinding)
            }
        }
    }

}

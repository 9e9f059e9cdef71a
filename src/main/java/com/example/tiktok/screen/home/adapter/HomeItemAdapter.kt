/*
 * Turns a list of ListItem values into home-screen RecyclerView rows, on top of ListAdAdapter,
 * which also receives native ad items unless the user is premium. getCustomViewType maps each
 * ListItem subclass to an integer code, and createItemViewHolder inflates a binding and builds the
 * matching holder for that code. bindItem then picks its branch by holder class and casts the item
 * back to the subclass paired with that holder. bindItemWithPayloads does partial refreshes driven
 * by integer codes inside Array payloads, falling back to bindItem when no payload is given. Every
 * holder shares the activity, the CatcherViewModel and the HomeItemActionListener passed to the
 * constructor.
 */
package com.example.tiktok.screen.home.adapter

import app.dialog.AudioClickListener
import app.dialog.DismissClickListener
import app.dialog.GotItClickListener
import app.dialog.SkipClickListener
import app.dialog.UpgradeClickListener
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.activity.ComponentActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.example.tiktok.BaseApplication
import app.media.DataItem
import app.media.ListItem
import app.media.audioStatus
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
import billing3.DialogClickListener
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
import billing3.OptionClickListener
import app.callbacks.ActionClickListener
import app.dialog.PremiumClickListener
import items.NativeAdItem
import prefs.AppPrefs
import timeformat.DurationText
import app.catcher.CatcherViewModel
import app.downloads.AudioDeleteClickListener
import app.downloads.AudioDownloadClickListener
import app.downloads.AudioShareClickListener

/**
 * Adapter for home screen items.
 */
class HomeItemAdapter(
    val activity: ComponentActivity,
    val baseViewModel: CatcherViewModel,
    val listener: HomeItemActionListener
) : ListAdAdapter<ListItem, RecyclerView.ViewHolder>(HomeItemDiffCallback()) {

    /**
     * Delegates to the view model, so every call returns whatever baseViewModel.getEventLogger()
     * gives; nothing is built or cached here.
     */
    override fun createNativeAdConfig(): s = baseViewModel.getEventLogger()

    override fun buildAdItems(list: List<ListItem>?): List<NativeAdItem> {
        // The premium check runs on every call, so buildAdItems returns no ads as soon as the
        // subscription reports premium. The !! throws NullPointerException if
        // BaseApplication.instance is still null at that moment.
        return if (BaseApplication.instance!!.subscriptionManager.isPremium()) {
            emptyList()
        } else {
            // The list, which may be null, is passed on unchanged; the view model decides which
            // ads to build from it.
            baseViewModel.buildAdItems(activity, list)
        }
    }

    /**
     * These codes must match the branches in createItemViewHolder. RateApp's 13 has no branch there and is served by
     * the else branch. Footer's 9 yields the premium banner, Placeholder's 12 the tutorial, and
     * Empty's 16 a holder that bindItem never binds.
     */
    override fun getCustomViewType(position: Int): Int {
        // This when has no else branch, so adding a ListItem subclass stops it compiling until a
        // code is chosen here and a holder branch is added in createItemViewHolder.
        return when (findData(position) as ListItem) {
            is ListItem.AudioItem -> 15
            is ListItem.VideoItem -> 14
            is ListItem.Header -> 10
            is ListItem.State -> 11
            is ListItem.Placeholder -> 12
            is ListItem.RateApp -> 13
            is ListItem.Empty -> 16
            is ListItem.Footer -> 9
        }
    }

    /**
     * Each holder branch casts the item to the class that getCustomViewType paired with that
     * holder's view type. If the two drift apart, these casts throw ClassCastException.
     */
    override fun bindItem(holder: RecyclerView.ViewHolder, position: Int) {
        // The item is read once, untyped; each holder branch below casts it to the subclass its
        // view type implies.
        val item = findData(position)

        // Dispatch is by holder class, not by view type, so a holder type with no branch here,
        // such as ItemViewHolder, passes through without any work.
        when (holder) {
            is TutorialViewHolder -> {
                // The stored flag defaults to true, so until the preference is written the toggle
                // is created as expanded.
                val expand = AppPrefs.sharedPreferences.getBoolean("TUTORIAL_EXPAND", true)
                val toggle = ExpandToggle(holder.binding.expandCt, holder.binding.expandIv, expand)
                // A new toggle is created on every bind and replaces the one stored on the holder,
                // so later clicks on a recycled row act on this toggle.
                holder.tutorialView = toggle
                val expandCt = holder.binding.expandCt
                val icon = holder.binding.expandIv
                // animIndex is left as the opposite of the current state: false after
                // expanding, true after collapsing to height 0. The next toggle therefore reverses
                // what is shown.
                if (toggle.animIndex) {
                    // Expanded path: narrow icon, then animateHeight on the container.
                    icon.setImageDrawable(ContextCompat.getDrawable(icon.context, R.drawable.home_narrow_icon))
                    toggle.animateHeight()
                    toggle.animIndex = false
                } else {
                    // Collapsed path: expand icon, and the height is set to 0 at once with no
                    // animation, followed by requestLayout so the new height takes effect.
                    icon.setImageDrawable(ContextCompat.getDrawable(icon.context, R.drawable.home_expand_icon))
                    expandCt.layoutParams.height = 0
                    expandCt.requestLayout()
                    toggle.animIndex = true
                }
            }

            is DownloadViewHolder -> {
                val audioItem = item as ListItem.AudioItem
                val binding = holder.binding
                // The item is stored on the holder before the listeners are attached, so code that
                // reads holder.item after this bind sees this row's item rather than one from a
                // recycled row.
                holder.item = audioItem
                val media = audioItem.dataItem
                // Cover, title, author and duration are set only for an audio result. For any
                // other item those views are not touched here.
                if (media is DataItem.Audio) {
                    val info = media.info
                    k_2.j(binding.audioImg, info.thumbnailUrl)
                    holder.binding.titleTxt.text = info.caption
                    holder.binding.authorTxt.text = info.userName
                    DurationText.setDuration(holder.binding.durationTimeTxt, info.duration)
                }
                val audioBinding = holder.binding
                // Download (idle), pause/resume and stop (running), play, share and delete (done).
                audioBinding.closeIcon.setOnClickListener(AudioDownloadClickListener(holder))
                audioBinding.subtitleText.setOnClickListener(OptionClickListener(holder, 3))
                audioBinding.titleText.setOnClickListener(DialogClickListener(holder, 3))
                audioBinding.footerDivider.setOnClickListener(GotItClickListener(holder, 2))
                audioBinding.footerSeparator.setOnClickListener(AudioShareClickListener(holder))
                audioBinding.dividerTop.setOnClickListener(AudioDeleteClickListener(holder))
                // The status model is assigned before bind(), which receives the same item.
                holder.binding.setViewModel(audioItem.audioStatus())
                holder.bind(audioItem)
            }

            is HomeItemViewHolder -> {
                val videoItem = item as ListItem.VideoItem
                val binding = holder.binding
                // As in the audio branch, the holder's item is replaced before any view is
                // updated.
                holder.item = videoItem
                // Each text falls back from the no-watermark to the watermark to the cover download
                k_2.j(
                    binding.videoImg,
                    videoItem.noWatermark?.first?.thumbnailUrl
                        ?: videoItem.watermark?.first?.thumbnailUrl
                        ?: videoItem.cover?.first?.thumbnailUrl
                        ?: ""
                )
                // The fallback is applied per field. Example: if noWatermark exists but its
                // first.caption is null while watermark.first.caption is "abc", the title becomes
                // "abc" even though the thumbnail may come from noWatermark.
                binding.title.text = videoItem.noWatermark?.first?.caption
                    ?: videoItem.watermark?.first?.caption
                    ?: videoItem.cover?.first?.caption
                    ?: ""
                val author = videoItem.noWatermark?.first?.userName
                    ?: videoItem.watermark?.first?.userName
                    ?: videoItem.cover?.first?.userName
                    ?: ""
                // When all three sources lack a user name, author is "" and the text shown is just
                // "@".
                binding.userName.text = String.format("@%s", author)
                // -1L is passed when no source has a duration; what DurationText shows for it is
                // decided inside setDuration.
                DurationText.setDuration(
                    binding.durationVideoTxt,
                    videoItem.noWatermark?.first?.duration
                        ?: videoItem.watermark?.first?.duration
                        ?: videoItem.cover?.first?.duration
                        ?: -1L
                )
                holder.binding.playImg.setOnClickListener(SkipClickListener(holder, 4))
                holder.binding.coverDownloadBtn.setOnClickListener(UpgradeClickListener(holder, 3))

                val visibilityBinding = holder.binding
                val noWatermark = videoItem.noWatermark
                val watermark = videoItem.watermark
                val cover = videoItem.cover
                // Each view is passed to k_2.f with whether its download exists. The three cover
                // views share the single cover != null condition, so they always receive the same
                // flag.
                k_2.f(visibilityBinding.noWatermarkViewGroup, noWatermark != null)
                k_2.f(visibilityBinding.watermarkViewGroup, watermark != null)
                k_2.f(visibilityBinding.coverDownloadBtn, cover != null)
                k_2.f(visibilityBinding.coverDownloadedIconImg, cover != null)
                k_2.f(visibilityBinding.coverDownloadedTxt, cover != null)

                val statusBinding = holder.binding
                // A group's bind is called only when its download exists, so a recycled holder
                // keeps whatever state an absent group had from an earlier bind.
                if (videoItem.noWatermark != null) {
                    statusBinding.noWatermarkViewGroup.bind(videoItem, holder.callbacks, holder.itemModel)
                }
                if (videoItem.watermark != null) {
                    // The watermark group has setNoWaterMark(false) called before its bind; the
                    // no-watermark group gets no such call here.
                    statusBinding.watermarkViewGroup.setNoWaterMark(false)
                    statusBinding.watermarkViewGroup.bind(videoItem, holder.callbacks, holder.itemModel)
                }
                // bind() sets the cover indicator and the buy button row.
                holder.bind(videoItem)
            }

            is InputViewHolder -> {
                val headerItem = item as ListItem.Header
                val binding = holder.binding
                // The IME action and the editor listener are set again on every bind; the new
                // listener replaces the previous one.
                binding.linkEditText.imeOptions = EditorInfo.IME_ACTION_DONE
                binding.linkEditText.setOnEditorActionListener(InputEditorActionListener(holder))
                // Loading is cleared before updateState applies the header's state, so a recycled
                // holder does not keep showing a loading state from its earlier bind.
                holder.setLoading(false)
                holder.updateState(headerItem)
                // syncInputText runs after updateState, the same order payload 25 uses.
                holder.syncInputText()
                val clickBinding = holder.binding
                // The holder is itself the click listener for paste, download and the premium
                // row.
                clickBinding.pasteButton.setOnClickListener(holder)
                clickBinding.downloadButton.setOnClickListener(holder)
                clickBinding.premiumInclude.premiumRow.setOnClickListener(holder)
            }

            is ButtonViewHolder -> {
                val stateItem = item as ListItem.State
                val binding = holder.binding
                // The binding gets the nested stateItem, not the ListItem.State wrapper.
                binding.setModel(stateItem.stateItem)
                // Each state's button (no internet, no data, not supported) catches the link again.
                binding.pauseTxt.setOnClickListener(AudioClickListener(holder, 2))
                binding.resumeTxt.setOnClickListener(DismissClickListener(holder, 2))
                binding.subtitleTxt.setOnClickListener(PremiumClickListener(holder, 1))
            }

            is HeaderViewHolder -> {
                val rateApp = item as ListItem.RateApp
                val binding = holder.binding
                // The positive button's listener receives both the binding and this row's RateApp
                // item; it is rebuilt on every bind.
                binding.funBtn.setOnClickListener(RateAppClickListener(binding, rateApp))
                // The negative button gets the same shared RateAppNoOp listener on every bind.
                binding.sadBtn.setOnClickListener(RateAppNoOp)
            }

            is BannerViewHolder -> {
                val binding = holder.binding
                // The whole premium layout root is clickable, not just its icon.
                binding.premiumLayout.root.setOnClickListener(ActionClickListener(holder, 4))
                // k_2.o is called with the premium icon view on every bind.
                k_2.o(binding.premiumLayout.premiumIv)
            }
        }
    }

    /**
     * Binds only the parts named by the payload codes; an empty payload list does a full bind.
     */
    override fun bindItemWithPayloads(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: List<Any>
    ) {
        // An empty payload list means a full rebind through bindItem.
        if (payloads.isEmpty()) {
            // bindItem re-reads the item at this position, so a full rebind always uses the
            // current list data.
            bindItem(holder, position)
        } else {
            // Payloads that are not arrays are skipped, and so are array elements that are not
            // Int, because the as? cast gives null and matches no branch. A code with no branch,
            // or one that reaches the wrong holder type, also does nothing. Several codes in one
            // array run in order; for example [20, 19] refreshes the no-watermark state and then
            // its progress.
            for (payload in payloads) {
                if (payload !is Array<*>) continue
                for (type in payload) {
                    when (type as? Int) {
                        17 -> {
                            // Code 17 only calls bind on the audio holder and leaves the status
                            // model set earlier in place.
                            if (holder is DownloadViewHolder) {
                                val item = findData(position) as ListItem.AudioItem
                                holder.bind(item)
                            }
                        }

                        18 -> {
                            // Code 18 assigns a fresh status model from audioStatus() first and
                            // then calls bind, the same order bindItem uses.
                            if (holder is DownloadViewHolder) {
                                val item = findData(position) as ListItem.AudioItem
                                holder.binding.setViewModel(item.audioStatus())
                                holder.bind(item)
                            }
                        }

                        // 20 and 22 refresh state on the no-watermark and watermark groups (as
                        // HomeItemDiffCallback sends them); 19 and 21 refresh their progress. Each
                        // stores the new item on the holder first.
                        20 -> {
                            if (holder is HomeItemViewHolder) {
                                val item = findData(position) as ListItem.VideoItem
                                val binding = holder.binding
                                holder.item = item
                                binding.noWatermarkViewGroup.updateAll(item)
                                // Only the no-watermark state also refreshes the buy button row
                                // (shown once that download completes); 22 does not.
                                holder.createAdView(item)
                            }
                        }

                        22 -> {
                            if (holder is HomeItemViewHolder) {
                                val item = findData(position) as ListItem.VideoItem
                                val binding = holder.binding
                                holder.item = item
                                binding.watermarkViewGroup.updateAll(item)
                            }
                        }

                        19 -> {
                            if (holder is HomeItemViewHolder) {
                                val item = findData(position) as ListItem.VideoItem
                                val binding = holder.binding
                                holder.item = item
                                binding.noWatermarkViewGroup.refresh(item)
                            }
                        }

                        21 -> {
                            if (holder is HomeItemViewHolder) {
                                val item = findData(position) as ListItem.VideoItem
                                val binding = holder.binding
                                holder.item = item
                                binding.watermarkViewGroup.refresh(item)
                            }
                        }

                        // Code 23 calls bind alone and does not replace holder.item, unlike codes
                        // 19 to 22.
                        23 -> {
                            if (holder is HomeItemViewHolder) {
                                val item = findData(position) as ListItem.VideoItem
                                holder.bind(item)
                            }
                        }

                        25 -> {
                            // The as? cast has the same effect as the is checks above: any holder
                            // other than InputViewHolder makes this code a no-op.
                            val inputHolder = holder as? InputViewHolder
                            if (inputHolder != null) {
                                val item = findData(position) as ListItem.Header
                                inputHolder.updateState(item)
                                // Text is synced after the state update, matching the full bind.
                                inputHolder.syncInputText()
                            }
                        }

                        26 -> {
                            if (holder is HomeItemViewHolder) {
                                val item = findData(position) as ListItem.VideoItem
                                // Code 26 refreshes only the buy button row, which code 20 also
                                // does after updating the no-watermark group.
                                holder.createAdView(item)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Each code here must match the one getCustomViewType returns for the paired item. Any code
     * without a branch, including RateApp's 13, falls to else. Every binding is inflated with
     * attachToParent false, because RecyclerView attaches item views itself.
     */
    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // The premium banner holder receives the adapter's listener as its actions.
            9 -> BannerViewHolder(
                binding = HomePremiumItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                actions = listener
            )

            // The link input holder receives both the view model and the listener.
            10 -> InputViewHolder(
                binding = HomeHeaderItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                viewModel = baseViewModel,
                listener = listener
            ).also {
                // Added once per holder, so rebinding it does not stack watchers.
                it.binding.linkEditText.addTextChangedListener(LinkTextWatcher(it, it.binding))
            }

            // The state holder receives the view model but not the listener.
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

            // The video and audio bindings are inflated from the activity rather than from
            // parent.context; the other holders use the parent's context.
            14 -> HomeItemViewHolder(
                activity = activity,
                binding = HomeVideoItemBinding.inflate(
                    LayoutInflater.from(activity),
                    parent,
                    false
                ),
                callbacks = baseViewModel,
                itemModel = listener
            )

            // The audio holder receives the activity, the view model and the listener as its
            // actions.
            15 -> DownloadViewHolder(
                activity = activity,
                viewModel = baseViewModel,
                binding = HomeAudioItemBinding.inflate(
                    LayoutInflater.from(activity),
                    parent,
                    false
                ),
                actions = listener
            )

            // The holder for Empty items is only created; bindItem has no branch for it.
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
                // The rate-app binding is wrapped in a HeaderViewHolder, which is the class
                // bindItem pairs with ListItem.RateApp.
                HeaderViewHolder(rateAppBinding)
            }
        }
    }

}

/*
 * Fills one row for a caught video and keeps it current while downloads run. build sets the cover
 * image, title, @user name and duration, wires the play and cover taps, shows only the parts for
 * variants the item has, and binds the two download-status layouts; the update methods later
 * refresh a single part. Every entry point stores the latest item in videoItem, and the tap
 * handlers read that field when tapped, so a tap acts on the newest download state rather than the
 * one present at build.
 */
package com.example.tiktok.screen.home.adapter.holder;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import callback.VideoItemListener;

import cg.f_2;

import com.example.tiktok.databinding.HomeVideoItemBinding;
import com.example.tiktok.screen.BaseCatcherViewModel;
import com.example.tiktok.ui.home.VideoDownloadStatusLayout;
import com.snapmate.tiktokdownloadernowatermark.R;

import download.AudioInfo;
import download.DownloadStatus;

import extension.ImageBinder;

import model.CatchResult;
import model.MediaInfo;

import player.VideoPlayer;

import text.TextBinder;

public final class VideoViewHolder extends RecyclerView.ViewHolder {
	public static final Companion Companion = new Companion();
	/**
	 * Used as the Toast context and to read the cover-downloading string.
	 */
	private final ComponentActivity activity;
	private final HomeVideoItemBinding binding;
	private final BaseCatcherViewModel baseViewModel;
	private final VideoItemListener listener;
	/**
	 * Null until build, an update method or the setter stores an item; both tap handlers do
	 * nothing while it is null.
	 */
	private CatchResult.ItemWithLink videoItem;

	public VideoViewHolder(ComponentActivity activity, HomeVideoItemBinding binding, BaseCatcherViewModel baseViewModel, VideoItemListener listener) {
		super(binding.getRoot());
		this.activity = activity;
		this.binding = binding;
		this.baseViewModel = baseViewModel;
		this.listener = listener;
	}

	// Plays the first completed download, preferring the variant without watermark
	private static final void handlePlayClick(VideoViewHolder holder, View view) {
		CatchResult.ItemWithLink videoItem = holder.videoItem;
		if (videoItem != null) {
			DownloadStatus completed = DownloadStatus.COMPLETED;
			String url = null;
			f_2<MediaInfo, AudioInfo> noWatermark = videoItem.noWatermark;
			// A variant counts only when its t is non-null with status COMPLETED; for example,
			// no-watermark still running and watermark completed plays the watermark URL.
			if (noWatermark != null && noWatermark.t != null && noWatermark.t.status == completed) {
				url = noWatermark.s.url;
			} else {
				f_2<MediaInfo, AudioInfo> watermark = videoItem.watermark;
				if (watermark != null && watermark.t != null && watermark.t.status == completed) {
					url = watermark.s.url;
				}
			}
			// With no completed variant the tap does nothing.
			if (url != null) {
				Context context = view.getContext();
				VideoPlayer.play(context, url);
			}
		}
	}

	// Opens the downloaded cover, or starts downloading it when it is not there yet
	private static final void handleCoverClick(VideoViewHolder holder, View view) {
		CatchResult.ItemWithLink videoItem = holder.videoItem;
		if (videoItem != null) {
			f_2<MediaInfo, String> cover = videoItem.cover;
			if (cover != null) {
				MediaInfo media = cover.s;
				// Without media info the tap does nothing; with it, a non-null t string is the
				// downloaded cover path and is opened, otherwise a toast is shown and the download
				// is requested for that media.
				if (media != null) {
					String coverPath = videoItem != null && cover != null ? cover.t : null;
					if (coverPath != null) {
						holder.listener.onOpenCoverImage(coverPath);
					} else {
						Activity activity = holder.activity;
						Toast.makeText(activity, activity.getString(R.string.cover_downloading), Toast.LENGTH_SHORT).show();
						holder.listener.onDownloadClicked(media);
					}
				}
			}
		}
	}

	/**
	 * Each field searches the variants separately, so title and cover URL can come from different
	 * variants; for duration a variant is taken as soon as its s exists, whatever the duration,
	 * with -1 when none does.
	 */
	private final void initView(CatchResult.ItemWithLink item) {
		HomeVideoItemBinding bin = this.binding;
		AppCompatImageView videoImg = bin.videoImg;
		f_2<MediaInfo, AudioInfo> noWatermark = item.noWatermark;
		f_2<MediaInfo, AudioInfo> watermark = item.watermark;
		f_2<MediaInfo, String> cover = item.cover;

		// Each value comes from the first variant that has it: no watermark, watermark, then cover
		String coverUrl;
		if (noWatermark != null && noWatermark.s != null && noWatermark.s.coverUrl != null) {
			coverUrl = noWatermark.s.coverUrl;
		} else if (watermark != null && watermark.s != null && watermark.s.coverUrl != null) {
			coverUrl = watermark.s.coverUrl;
		} else if (cover != null && cover.s != null && cover.s.coverUrl != null) {
			coverUrl = cover.s.coverUrl;
		} else {
			// An empty string reaches loadImage when no variant has a cover URL.
			coverUrl = "";
		}
		ImageBinder.loadImage(videoImg, coverUrl);

		TextView title = bin.title;
		String videoTitle;
		if (noWatermark != null && noWatermark.s != null && noWatermark.s.title != null) {
			videoTitle = noWatermark.s.title;
		} else if (watermark != null && watermark.s != null && watermark.s.title != null) {
			videoTitle = watermark.s.title;
		} else if (cover != null && cover.s != null && cover.s.title != null) {
			videoTitle = cover.s.title;
		} else {
			videoTitle = "";
		}
		title.setText(videoTitle);

		TextView userName = bin.userName;
		String user;
		if (noWatermark != null && noWatermark.s != null && noWatermark.s.userName != null) {
			user = noWatermark.s.userName;
		} else if (watermark != null && watermark.s != null && watermark.s.userName != null) {
			user = watermark.s.userName;
		} else if (cover != null && cover.s != null && cover.s.userName != null) {
			user = cover.s.userName;
		} else {
			user = "";
		}
		// A missing user name still shows a lone @.
		userName.setText(String.format("@%s", user));

		AppCompatTextView durationVideoTxt = bin.durationVideoTxt;
		long duration;
		if (noWatermark != null && noWatermark.s != null) {
			duration = noWatermark.s.duration;
		} else if (watermark != null && watermark.s != null) {
			duration = watermark.s.duration;
		} else if (cover != null && cover.s != null) {
			duration = cover.s.duration;
		} else {
			duration = -1L;
		}
		TextBinder.bindDuration(durationVideoTxt, duration);
	}

	/**
	 * Only binds layouts whose variant exists; in build, updateStatus has already hidden the
	 * others. The watermark layout is told it is not the no-watermark one before binding.
	 */
	private final void updateDataToSubView(CatchResult.ItemWithLink item) {
		HomeVideoItemBinding bin = this.binding;
		f_2<MediaInfo, AudioInfo> varItem = item.noWatermark;
		f_2<MediaInfo, AudioInfo> varItem2 = item.watermark;
		if (varItem != null) {
			bin.noWatermarkViewGroup.bindData(item, this.baseViewModel, this.listener);
		}

		if (varItem2 != null) {
			bin.watermarkViewGroup.setNoWaterMark(false);
			bin.watermarkViewGroup.bindData(item, this.baseViewModel, this.listener);
		}

	}

	/**
	 * Sets each view visible or hidden on every call, so a recycled holder never keeps visibility
	 * from its previous item; the cover button, icon and text all follow whether cover is
	 * non-null.
	 */
	private final void updateStatus(CatchResult.ItemWithLink item) {
		HomeVideoItemBinding bin = this.binding;
		f_2<MediaInfo, AudioInfo> varItem = item.noWatermark;
		f_2<MediaInfo, AudioInfo> varItem2 = item.watermark;
		f_2<MediaInfo, String> varItem3 = item.cover;
		VideoDownloadStatusLayout statusLayout = bin.noWatermarkViewGroup;
		boolean visible;
		if (varItem != null) {
			visible = true;
		} else {
			visible = false;
		}

		ImageBinder.setVisible(statusLayout, visible);
		statusLayout = bin.watermarkViewGroup;
		if (varItem2 != null) {
			visible = true;
		} else {
			visible = false;
		}

		ImageBinder.setVisible(statusLayout, visible);
		View coverDownloadBtn = bin.coverDownloadBtn;
		if (varItem3 != null) {
			visible = true;
		} else {
			visible = false;
		}

		ImageBinder.setVisible(coverDownloadBtn, visible);
		AppCompatImageView coverDownloadedIconImg = bin.coverDownloadedIconImg;
		if (varItem3 != null) {
			visible = true;
		} else {
			visible = false;
		}

		ImageBinder.setVisible(coverDownloadedIconImg, visible);
		AppCompatTextView coverDownloadedTxt = bin.coverDownloadedTxt;
		if (varItem3 != null) {
			visible = true;
		} else {
			visible = false;
		}

		ImageBinder.setVisible(coverDownloadedTxt, visible);
	}

	/**
	 * A non-null cover t means the cover is downloaded, switching icon and text to their
	 * downloaded forms; with no cover the icon and text are left untouched.
	 */
	public final void updateStateCover(CatchResult.ItemWithLink catchItem) {
		HomeVideoItemBinding bin = this.binding;
		videoItem = catchItem;
		f_2<MediaInfo, String> cover = catchItem.cover;
		if (cover != null) {
			ImageView coverDownloadedIconImg = bin.coverDownloadedIconImg;
			boolean iconDownloaded = cover.t != null;
			coverDownloadedIconImg.setImageResource(iconDownloaded ? R.drawable.home_item_downloaded_icon
					: R.drawable.home_item_download_watermark_icon);
			TextView coverDownloadedTxt = bin.coverDownloadedTxt;
			boolean textDownloaded = cover.t != null;
			coverDownloadedTxt.setText(textDownloaded ? R.string.cover_downloaded : R.string.cover);
		}
	}

	/**
	 * Listeners pass this holder rather than an item, so the handlers read videoItem at tap time;
	 * calling again replaces the previous listeners.
	 */
	private final void initOnClick() {
		binding.playImg.setOnClickListener(view -> handlePlayClick(this, view));
		binding.coverDownloadBtn.setOnClickListener(view -> handleCoverClick(this, view));
	}

	/**
	 * videoItem is stored before any binding so taps use this item; visibility is set before the
	 * status layouts are bound.
	 */
	public final void build(CatchResult.ItemWithLink catchItem) {
		videoItem = catchItem;
		initView(catchItem);
		initOnClick();
		updateStatus(catchItem);
		updateDataToSubView(catchItem);
		updateStateCover(catchItem);
	}

	public final CatchResult.ItemWithLink getVideoItem() {
		return videoItem;
	}

	public final void setVideoItem(CatchResult.ItemWithLink videoItem) {
		this.videoItem = videoItem;
	}

	/**
	 * Refreshes only the no-watermark layout's progress and leaves title, cover and the other
	 * layout alone.
	 */
	public final void updateProgressNoWaterMark(CatchResult.ItemWithLink catchItem) {
		HomeVideoItemBinding bin = this.binding;
		videoItem = catchItem;
		bin.noWatermarkViewGroup.updateProgress(catchItem);
	}

	public final void updateProgressWaterMark(CatchResult.ItemWithLink catchItem) {
		HomeVideoItemBinding bin = this.binding;
		videoItem = catchItem;
		bin.watermarkViewGroup.updateProgress(catchItem);
	}

	/**
	 * Same pattern for state changes; each update method also stores the item so later taps see
	 * it.
	 */
	public final void updateStateNoWaterMark(CatchResult.ItemWithLink catchItem) {
		HomeVideoItemBinding bin = this.binding;
		videoItem = catchItem;
		bin.noWatermarkViewGroup.updateState(catchItem);
	}

	public final void updateStateWaterMark(CatchResult.ItemWithLink catchItem) {
		HomeVideoItemBinding bin = this.binding;
		videoItem = catchItem;
		bin.watermarkViewGroup.updateState(catchItem);
	}

	public static final class Companion {
		private Companion() {
		}
	}
}

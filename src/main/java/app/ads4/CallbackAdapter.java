package app.ads4;

import android.util.Log;
import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.tiktok.activities.ImagePreviewActivity;
import com.example.tiktok.screen.images.ChooseCatchImageFragment;
import com.example.tiktok.screen.search.SearchFragment;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.snapmate.tiktokdownloadernowatermark.R;
import app.binding.AudioItemBaseBinding;
import app.binding.PremiumBaseBinding;
import app.binding.PreviewBaseBinding;
import app.binding.SearchBaseBinding;
import java.io.File;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;
import ad.helper.NativeAdViews;
import app.search.viewmodel.SearchScreenState;
import app.util3.AppUtils;
import app.download.video.VideoFragment;

/**
 * One adapter serves several callback interfaces. target is cast to whatever the called method
 * expects, and kind only selects the branch in e().
 */
public final class CallbackAdapter implements fm.o_2, com.applovin.exoplayer2.l.p_2.a_2, androidx.lifecycle.j0_2,
        gh.a_2.a_3, km.e_2, OnCompleteListener, nl.c_2 {
    public final Object target;
    public final int kind;

    public CallbackAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void a() {
        ((dl.m_2) target).f();
    }

    @Override
    public final void b(gh.b_2 provider) {
        vf.c_2 proxy = (vf.c_2) target;
        // A null target fails here, before the provider is read.
        Objects.requireNonNull(proxy);
        // Priority 3 is Log.DEBUG, so this line appears only when that tag is enabled at debug
        // level.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null);
        }
        proxy.b.set((vf.a_2) provider.get());
    }

    @Override
    public final void c(fm.n_2 single) {
        OfflineManager downloader = (OfflineManager) target;
        OfflineStore storage = downloader.storage;
        // Cleanup, size check and page removal all hold the storage lock, so they see the same set
        // of files.
        synchronized (storage) {
            storage.cleanUnusedFiles();
            long contentSize = CacheUtils.computeSize(storage.context);
            AppUtils.formatFileSize(contentSize);
            // The limit is 10 MiB.
            long LIMIT = 10 * 1024 * 1024;
            // Over the size limit: remove the pages of 40% of the cached files.
            if (contentSize > LIMIT) {
                Collection<OfflineConfig> fragments = storage.configStore.getAll();
                // Only configs whose html has a path take part. Each path is mapped to its html
                // URL so the page can be removed by URL.
                List<File> buffer = new LinkedList<>();
                // File path to URL mapping
                HashMap<String, String> map = new HashMap<>();
                for (OfflineConfig item : fragments) {
                    String filePath = null;
                    if (item.getHtml() != null) {
                        filePath = item.getHtml().getPath();
                    }
                    if (filePath != null) {
                        File file = new File(filePath);
                        buffer.add(file);
                        map.put(filePath, item.getHtmlUrl());
                    }
                }
                Collections.sort(buffer, new CacheUtils.ModifiedComparator());
                // For example, 10 files gives 5 removals, taken from the end of the sorted list.
                int removeCount = (int) (buffer.size() * 0.4 + 1.0);
                for (int i = 0; i < removeCount; i++) {
                    File item = buffer.get(buffer.size() - 1 - i);
                    storage.removePage(map.get(item.getAbsolutePath()));
                }
            }
        }

        // signal emitter
        ((sm.e_2.a_2) single).e();
    }

    /**
     * Passes every campaign when owner.k.b is set. Otherwise it passes only while the current time
     * lies strictly between start and end.
     */
    @Override
    public final boolean test(Object o) {
        bh.m0_2 owner = (bh.m0_2) target;
        bi.b_2 campaign = (bi.b_2) o;
        boolean bypassed = owner.k.b;
        if (!bypassed) {
            // The campaign passes only while the current time is between its start and end time
            eh.a_2 time = owner.d;
            boolean running;
            // campaign.B() checked against 1 and 2 picks which pair of times applies. Any other
            // value rejects the campaign.
            if (v.g_2.a(campaign.B(), 1)) {
                long startTime = campaign.E().A();
                long endTime = campaign.E().x();
                long currentTime = time.a();
                // The bounds are exclusive: a time equal to start or end is rejected.
                running = currentTime > startTime && currentTime < endTime;
            } else if (v.g_2.a(campaign.B(), 2)) {
                long startTime = campaign.z().A();
                long endTime = campaign.z().x();
                long currentTime = time.a();
                running = currentTime > startTime && currentTime < endTime;
            } else {
                running = false;
            }

            if (!running) {
                // Block the campaign
                return false;
            }
        }

        return true;
    }

    @Override
    public final void e(Object v) {
        // kind 2 is ImagePreviewActivity, 3 is VideoFragment, 4 is ChooseCatchImageFragment, and
        // anything else is SearchFragment. A target of the wrong type throws ClassCastException.
        switch (kind) {
            case 2 -> {
                ImagePreviewActivity this$0 = (ImagePreviewActivity) target;
                Integer it = (Integer) v;
                ImagePreviewActivity.Companion companion = ImagePreviewActivity.Companion;
                lh.b_2.e(this$0, "this$0");
                PreviewBaseBinding previewBaseBinding = this$0.binding;
                if (previewBaseBinding != null) {
                    ViewPager viewPager = previewBaseBinding.viewPager;
                    lh.b_2.d(it, "it");
                    viewPager.setCurrentItem(it.intValue());
                } else {
                    lh.b_2.j("binding");
                    throw null;
                }
            }
            case 3 -> {
                VideoFragment this$0 = (VideoFragment) target;
                Boolean isShowing = (Boolean) v;
                int i = VideoFragment.DEFAULT_INDEX;
                lh.b_2.e(this$0, "this$0");
                lh.b_2.d(isShowing, "isShowing");
                // The native ad is loaded only when showing, but nativeEmpty gets the flag in both
                // cases.
                if (isShowing.booleanValue()) {
                    PremiumBaseBinding premiumBaseBinding = this$0.binding;
                    lh.b_2.b(premiumBaseBinding);
                    CardView cardView = premiumBaseBinding.nativeEmpty;
                    lh.b_2.d(cardView, "binding.nativeEmpty");
                    NativeAdViews.loadNativeAdWithLayout(cardView, "YOUR_NATIVE_AD_UNIT_ID", R.layout.native_download_empty_shimmer, R.layout.native_download_empty);
                }
                PremiumBaseBinding premiumBaseBinding2 = this$0.binding;
                lh.b_2.b(premiumBaseBinding2);
                CardView emptyCard = premiumBaseBinding2.nativeEmpty;
                lh.b_2.d(emptyCard, "binding.nativeEmpty");
                com.facebook.appevents.k_2.f(emptyCard, isShowing.booleanValue());
            }
            case 4 -> {
                ChooseCatchImageFragment this$0 = (ChooseCatchImageFragment) target;
                Boolean it = (Boolean) v;
                int initialIndex = ChooseCatchImageFragment.INITIAL_INDEX;
                lh.b_2.e(this$0, "this$0");
                lh.b_2.d(it, "it");
                boolean isActive = it.booleanValue();
                AudioItemBaseBinding requestBuilder = this$0.binding;
                lh.b_2.b(requestBuilder);
                requestBuilder.saveButton.setEnabled(isActive);
                // Active uses the save background with normal text color. Inactive uses the
                // select-all background with the disabled color.
                int selectedBackgroundResource = isActive ? R.drawable.choose_image_save_bg : R.drawable.choose_image_select_all_bg;
                int setSelectedBackgroundTint = isActive ? R.color.text_normal_color : R.color.text_disable_color;
                requestBuilder.saveButton.setBackgroundResource(selectedBackgroundResource);
                requestBuilder.saveButton.setTextColor(g0.a_2.b(this$0.requireContext(), setSelectedBackgroundTint));
            }
            default -> {
                SearchFragment this$0 = (SearchFragment) target;
                SearchScreenState searchScreenState = (SearchScreenState) v;
                int defaultIndex = SearchFragment.DEFAULT_INDEX;
                lh.b_2.e(this$0, "this$0");
                SearchBaseBinding binding = this$0.binding;
                lh.b_2.b(binding);
                ConstraintLayout view = binding.ctEmpty;
                lh.b_2.d(view, "binding.ctEmpty");
                // EMPTY, LOADING and VALUES each give true to exactly one of the three views. Any
                // other state gives false to all three.
                com.facebook.appevents.k_2.f(view, searchScreenState == SearchScreenState.EMPTY);
                SearchBaseBinding searchBinding = this$0.binding;
                lh.b_2.b(searchBinding);
                ProgressBar progressBar = searchBinding.progress;
                lh.b_2.d(progressBar, "binding.progress");
                com.facebook.appevents.k_2.f(progressBar, searchScreenState == SearchScreenState.LOADING);
                SearchBaseBinding fragmentSearchBinding = this$0.binding;
                lh.b_2.b(fragmentSearchBinding);
                RecyclerView recyclerView = fragmentSearchBinding.rvResult;
                lh.b_2.d(recyclerView, "binding.rvResult");
                com.facebook.appevents.k_2.f(recyclerView, searchScreenState == SearchScreenState.VALUES);
            }
        }
    }

    @Override
    public final void invoke(Object m) {
        com.applovin.exoplayer2.a.a_2.m((com.applovin.exoplayer2.a.b_2.a_2) target, (com.applovin.exoplayer2.a.b_2) m);
    }

    @Override
    public final void onComplete(Task task) {
        nh.m0_2.a_2 callback = (nh.m0_2.a_2) target;
        int code = nh.l0_2.d;
        // The task's outcome is not read, so the callback runs after both success and failure.
        callback.a();
    }
}

/*
 * Shows the downloaded-video list inside a parent fragment and wires it to three view models, each
 * created lazily in the constructor: a MainActivityViewModel in the activity's store for
 * notification actions, a DownloadViewModel shared with the parent fragment, and a VideoViewModel
 * in this fragment's store built from that DownloadViewModel. Once the view exists, it observes
 * the list and empty state, feeds items to a lazily built adapter, and loads a native ad when the
 * list is empty. Tapping an item's play control opens the file, and its more control navigates
 * with the item's path.
 */
package com.example.tiktok.screen.download.video;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.navigation.fragment.FragmentKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ads.AdUnitProvider;
import ads.AdViewKt;

import com.example.tiktok.BaseApplication;
import com.example.tiktok.activities.MainActivityViewModel;
import com.example.tiktok.databinding.FragmentVideoBinding;
import com.example.tiktok.screen.BaseFragment;
import com.example.tiktok.screen.download.DownloadViewModel;
import com.example.tiktok.screen.download.video.adapter.VideoAdapter;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import models.AudioInfo;

import nav.NavControllerExtensions;

import notifications.NotificationAction;

import share.ShareKt;

import java.util.List;

public final class VideoFragment extends BaseFragment {
    @Nullable
    private FragmentVideoBinding _binding;

    @NonNull
    private final Lazy mainActivityViewModelDelegate;

    @NonNull
    private final Lazy downloadViewModelDelegate;

    @NonNull
    private final Lazy viewModelDelegate;

    @NonNull
    private final Lazy adapterDelegate;

    /**
     * Always updates the layout's empty flag, but loads a native ad into the empty-state card only
     * when the list is empty, so each true emission issues a new ad load.
     */
    private static final void observeEmpty(@NonNull VideoFragment fragment, @NonNull Boolean empty) {
        fragment.getBinding().setIsEmpty(empty);
        if (empty) {
            CardView nativeEmpty = fragment.getBinding().nativeEmpty;
            AdViewKt.loadNativeAd(nativeEmpty, AdUnitProvider.getAdUnitId("snaptok_native_video_list_ad_unit"));
        }
    }

    /**
     * Handles only Share actions and clears the action from the main view model even when its path
     * is null, so a re-delivered value does not open the file again; other action types are left
     * in place.
     */
    private static final void observeNotification(@NonNull VideoFragment fragment, @Nullable NotificationAction notification) {
        if (notification instanceof NotificationAction.Share) {
            NotificationAction.Share share = (NotificationAction.Share) notification;
            if (share.path != null) {
                Context context = fragment.requireContext();
                ShareKt.openFile(context, share.path);
            }

            fragment.getMainActivityViewModel().removeNotificationAction();
        }
    }

    public VideoFragment() {
        // MainActivityViewModel lives in the activity's store, so this fragment gets the same
        // instance as the activity and its other fragments, built through the downloader-backed
        // factory.
        Function0 mainFactoryProducer = MainViewModelFactoryProvider.instance;
        if (mainFactoryProducer == null) {
            mainFactoryProducer = new ActivityViewModelFactoryProvider(this);
        }

        this.mainActivityViewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(
                this, Reflection.getOrCreateKotlinClass(MainActivityViewModel.class), new ActivityViewModelStoreProvider(this), mainFactoryProducer);
        // Resolves the parent fragment only when called; requireParentFragment throws if this
        // fragment is not nested, so the DownloadViewModel can be reached only while attached
        // under a parent.
        Function0<Fragment> ownerProducer = new Function0<Fragment>() {
            @Override
            public final Fragment invoke() {
                return VideoFragment.this.requireParentFragment();
            }
        };
        // Store and factory both come from the parent fragment, so this fragment receives the same
        // DownloadViewModel instance as the parent and any sibling that asks for it.
        this.downloadViewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(
                this, Reflection.getOrCreateKotlinClass(DownloadViewModel.class),
                new NestedViewModelStoreProvider(ownerProducer),
                new OwnerViewModelFactoryProvider(ownerProducer, this));
        // This factory reads the DownloadViewModel when it runs, so the first getViewModel call
        // also forces the parent-scoped DownloadViewModel to be created.
        Function0<VideoViewModelFactory> videoFactoryProducer = new Function0<VideoViewModelFactory>() {
            @NonNull
            @Override
            public final VideoViewModelFactory invoke() {
                BaseApplication application = (BaseApplication) BaseApplication.Companion.getInstance();
                return new VideoViewModelFactory(application, VideoFragment.this.getDownloadViewModel());
            }
        };
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        // Kept in this fragment's own store, so the VideoViewModel survives view recreation but is
        // cleared when the fragment is finally destroyed.
        this.viewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(
                this, Reflection.getOrCreateKotlinClass(VideoViewModel.class),
                new OwnerViewModelStoreProvider(fragmentProvider), videoFactoryProducer);
        // Built on first access, capturing the context and VideoViewModel at that moment; the lazy
        // field then keeps the same adapter across later view recreations of this fragment.
        Function0<VideoAdapter> adapterProducer = new Function0<VideoAdapter>() {
            @Override
            public final VideoAdapter invoke() {
                Context context = VideoFragment.this.requireContext();
                VideoViewModel viewModel = VideoFragment.this.getViewModel();
                MoreClickListener moreClickListener = new MoreClickListener(VideoFragment.this);
                PlayClickListener playClickListener = new PlayClickListener(VideoFragment.this);
                VideoAdapter.Callbacks callbacks = new VideoAdapter.Callbacks(moreClickListener, playClickListener);
                return new VideoAdapter(context, viewModel, callbacks);
            }
        };
        this.adapterDelegate = LazyKt.lazy(adapterProducer);
    }

    @NonNull
    private final VideoAdapter getAdapter() {
        return (VideoAdapter) adapterDelegate.getValue();
    }

    @NonNull
    private final FragmentVideoBinding getBinding() {
        FragmentVideoBinding binding = _binding;
        // Throws when called before onCreateView or after onDestroyView, which makes a stale view
        // access fail at once.
        Intrinsics.checkNotNull(binding);
        return binding;
    }

    @NonNull
    private final DownloadViewModel getDownloadViewModel() {
        return (DownloadViewModel) downloadViewModelDelegate.getValue();
    }

    @NonNull
    private final MainActivityViewModel getMainActivityViewModel() {
        return (MainActivityViewModel) mainActivityViewModelDelegate.getValue();
    }

    @NonNull
    private final VideoViewModel getViewModel() {
        return (VideoViewModel) viewModelDelegate.getValue();
    }

    private final void observeData() {
        // Observers are tied to the view lifecycle owner, so they stop with the view and are
        // registered afresh in each onViewCreated without stacking duplicates.
        getViewModel().getEmpty().observe(getViewLifecycleOwner(), empty -> observeEmpty(this, empty));
        getViewModel().getListItem().observe(getViewLifecycleOwner(), list -> observeList(this, list));
        getMainActivityViewModel().getNotificationAction().observe(getViewLifecycleOwner(),
                notification -> observeNotification(this, notification));
    }

    private static final void observeList(@NonNull VideoFragment fragment, @NonNull List list) {
        fragment.getAdapter().submitList(list);
    }

    @Override
    public @NonNull View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Passing false leaves attaching the root to the fragment manager, which adds the returned
        // view to the container itself.
        _binding = FragmentVideoBinding.inflate(inflater, container, false);
        View root = getBinding().getRoot();
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super so the view is fully torn down before the binding reference is dropped.
        _binding = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The value is null until the first emission, so the shared DownloadViewModel receives
        // this tab's empty state only once it is known, and again on every resume.
        Boolean value = (Boolean) getViewModel().getEmpty().getValue();
        if (value != null) {
            getDownloadViewModel().setStatusListInsideTab(value);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        observeData();
        setupRecyclerView();
        VideoAdapter adapter = getAdapter();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        AdViewKt.bindNativeAds(adapter, viewLifecycleOwner);
    }

    private final void setupRecyclerView() {
        RecyclerView recyclerView = getBinding().recyclerView;
        recyclerView.setAdapter(getAdapter());
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        // Tells RecyclerView that adapter changes do not alter its own size, letting it skip a
        // full relayout on each list update.
        recyclerView.setHasFixedSize(true);
    }

    /**
     * Reached through MoreClickListener in the adapter callbacks; only the item's path is passed
     * to the navigation.
     */
    final void onMoreClicked(@NonNull AudioInfo info) {
        NavControllerExtensions.navigateToMore(FragmentKt.findNavController(this), info.path);
    }

    /**
     * Opens the file through the same openFile helper that handles Share notifications, using the
     * item's path.
     */
    final void onPlayClicked(@NonNull AudioInfo info) {
        Context context = requireContext();
        ShareKt.openFile(context, info.path);
    }
}

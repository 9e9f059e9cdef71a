/*
 * Builds the downloads screen. It has a three-tab pager, sort and search buttons, and an optional
 * animated "present" ad icon. It uses two view models: DownloadViewModel lives in this fragment's
 * own store, and MainActivityViewModel lives in the activity's store and is built by
 * MainViewModelFactoryProvider. Notification actions from the activity model switch the tab, and
 * empty-list events from the download model expand the app bar. A choice made in the sort dialog
 * is written back to DownloadViewModel.
 */
package com.example.tiktok.screen.download;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.navigation.NavController;
import androidx.navigation.fragment.FragmentKt;
import androidx.viewpager.widget.ViewPager;

import ads.AdClickHandler;

import appconfig.AppConfig;

import cg.d_2;

import com.example.tiktok.activities.MainActivityViewModel;
import com.example.tiktok.databinding.FragmentDownloadBinding;
import com.example.tiktok.screen.BaseFragment;
import app.lifecycle2.SingleLiveEvent;
import com.google.android.material.tabs.TabLayout;
import com.snapmate.tiktokdownloadernowatermark.R;

import downloadevents.EmptyListObserver;
import downloadevents.NotificationAction;
import downloadevents.NotificationObserver;

import navigation.NavigationUtils;

import og.l_2;

import pg.j_2;
import pg.k_2;
import pg.s_2;

import app.ui.ClickListenerKt;

public final class DownloadFragment extends BaseFragment implements View.OnClickListener {
    private FragmentDownloadBinding _binding;
    private final d_2 downloadViewModel$delegate;
    private final d_2 mainActivityViewModel$delegate;

    /**
     * Creates lazy holders only; each view model is fetched on the first call to its getter. The
     * download model uses the store and factory of OwnerProvider(this), which is this fragment
     * itself. The main model uses the activity's store.
     */
    public DownloadFragment() {
        OwnerProvider ownerProvider = new OwnerProvider(this);
        this.downloadViewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, s_2.a(DownloadViewModel.class), new ViewModelStoreProducer(ownerProvider), new FactoryProvider(ownerProvider, this));
        og.a_2 factoryProducer = MainViewModelFactoryProvider.INSTANCE;
        this.mainActivityViewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, s_2.a(MainActivityViewModel.class), new ViewModelStoreProvider(this), factoryProducer == null ? new DefaultFactoryProvider(this) : factoryProducer);
    }

    // Called by the notification action observer.
    public static void onNotificationAction(DownloadFragment downloadFragment, NotificationAction notificationAction) {
        observerData$lambda_3(downloadFragment, notificationAction);
    }

    // Called by the empty list observer.
    public static void onEmptyListChanged(DownloadFragment downloadFragment, Boolean bool) {
        observerData$lambda_4(downloadFragment, bool);
    }

    private final FragmentDownloadBinding getBinding() {
        FragmentDownloadBinding fragmentDownloadBinding = this._binding;
        j_2.c(fragmentDownloadBinding);
        return fragmentDownloadBinding;
    }

    private final DownloadViewModel getDownloadViewModel() {
        return (DownloadViewModel) this.downloadViewModel$delegate.getValue();
    }

    private final MainActivityViewModel getMainActivityViewModel() {
        return (MainActivityViewModel) this.mainActivityViewModel$delegate.getValue();
    }

    private final TabLayout initView() {
        FragmentDownloadBinding binding = getBinding();
        ClickListenerKt.setOnClickListeners(this, binding.sortBtn, binding.searchBtn);
        ViewPager viewPager = binding.viewPager;
        j_2.d(viewPager, "viewPager");
        // The adapter uses this fragment's child fragment manager; setupWithViewPager takes the
        // tab titles from the adapter's getPageTitle.
        viewPager.setAdapter(new DownloadPagerAdapter(this));
        viewPager.setCurrentItem(0);
        TabLayout tabLayout = binding.tabLayout;
        tabLayout.setupWithViewPager(getBinding().viewPager);
        return tabLayout;
    }

    private final void observerData() {
        // Both observers are tied to the view lifecycle, so they stop when the view is destroyed
        // and never touch a cleared binding.
        getMainActivityViewModel().getNotificationAction().observe(getViewLifecycleOwner(), new NotificationObserver(this));
        SingleLiveEvent<Boolean> emptyList = getDownloadViewModel().getEmptyList();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        j_2.d(viewLifecycleOwner, "viewLifecycleOwner");
        emptyList.observe(viewLifecycleOwner, new EmptyListObserver(this));
    }

    private static void observerData$lambda_3(DownloadFragment downloadFragment, NotificationAction notificationAction) {
        j_2.e(downloadFragment, "this$0");
        // Videos selects page 0 and Musics selects page 2. These indexes must match the page order
        // in DownloadPagerAdapter. Any other action leaves the page unchanged.
        if (notificationAction instanceof NotificationAction.Videos) {
            downloadFragment.getBinding().viewPager.setCurrentItem(0);
        }
        if (notificationAction instanceof NotificationAction.Musics) {
            downloadFragment.getBinding().viewPager.setCurrentItem(2);
        }
    }

    private static void observerData$lambda_4(DownloadFragment downloadFragment, Boolean bool) {
        j_2.e(downloadFragment, "this$0");
        j_2.d(bool, "it");
        // Only true expands the app bar, with animation; false leaves it as it is.
        if (bool.booleanValue()) {
            downloadFragment.getBinding().appbar.setExpanded(true, true);
        }
    }

    @Override
    public void onClick(View view) {
        Integer num;
        if (view != null) {
            num = Integer.valueOf(view.getId());
        } else {
            num = null;
        }
        int id = getBinding().sortBtn.getId();
        // Sort opens the dialog. Search navigates to the search screen unless
        // NavigationUtils.shouldSkipNavigation returns true for that action. Any other view does
        // nothing.
        if (num == null || num.intValue() != id) {
            int id2 = getBinding().searchBtn.getId();
            if (num != null && num.intValue() == id2) {
                NavController findNavController = FragmentKt.findNavController(this);
                j_2.e(findNavController, "<this>");
                if (!NavigationUtils.shouldSkipNavigation(findNavController, R.id.action_mainFragment_to_searchFragment)) {
                    findNavController.navigate(R.id.action_mainFragment_to_searchFragment);
                    return;
                }
                return;
            }
            return;
        }
        Context requireContext = requireContext();
        j_2.d(requireContext, "requireContext()");
        final class SortTypeListener extends k_2 implements l_2 {
            public SortTypeListener() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                SortType sortType = (SortType) o;
                j_2.e(sortType, "it");
                // Passes the chosen sort type to the view model, which saves it and publishes it.
                DownloadFragment.this.getDownloadViewModel().setSortType(sortType);
                return cg.k_2.a;
            }
        }
        SortTypeListener sortTypeListener = new SortTypeListener();
        j_2.e(requireContext, "<this>");
        j_2.e(sortTypeListener, "listener");
        new SortDialog(requireContext, sortTypeListener).show();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        j_2.e(layoutInflater, "inflater");
        this._binding = FragmentDownloadBinding.inflate(layoutInflater, viewGroup, false);
        View root = getBinding().getRoot();
        j_2.d(root, "binding.root");
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this._binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        j_2.e(view, "view");
        super.onViewCreated(view, bundle);
        // initView runs first because it sets the pager adapter that the tab-switching observer
        // changes.
        initView();
        observerData();
        View present = getBinding().present;
        j_2.d(present, "binding.present");
        j_2.e(present, "view");
        AdClickHandler adClickHandler = AdClickHandler.instance;
        j_2.e(present, "view");
        // The present icon is shown and animated only when enabled and an ad is available.
        if (AppConfig.instance.presentEnabled && adClickHandler.currentAd != null) {
            present.setVisibility(0);
            // The present view is still shown and clickable when the icon is missing or its
            // background is not an AnimationDrawable; only the animation is skipped.
            View adIcon = present.findViewById(R.id.trigger_ad_icon);
            if (adIcon != null) {
                Drawable background = adIcon.getBackground();
                AnimationDrawable animationDrawable;
                if (background instanceof AnimationDrawable) {
                    animationDrawable = (AnimationDrawable) background;
                } else {
                    animationDrawable = null;
                }
                if (animationDrawable != null) {
                    animationDrawable.start();
                }
            }
            // Clicks go to the shared AdClickHandler instance.
            present.setOnClickListener(adClickHandler);
        } else {
            present.setVisibility(8);
        }
    }
}

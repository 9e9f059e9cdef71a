/*
 * Lists the downloaded audio files and navigates to the audio screen or the "more" screen for an
 * item. It wires up three ViewModels with different scopes: MainActivityViewModel lives in the
 * activity's store, DownloadViewModel in the parent fragment's store, and AudioViewModel in this
 * fragment's own store. AudioViewModel is built by AudioViewModelFactory, which is handed the
 * DownloadViewModel. Once the view exists, LiveData from AudioViewModel feeds the adapter and the
 * empty-state flag, and a pending notification action can open a file directly. The binding exists
 * only between onCreateView and onDestroyView.
 */
package com.example.tiktok.screen.download.audio;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.navigation.fragment.FragmentKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ads.AdUnits;
import ads.AdsKt;

import com.example.tiktok.BaseApplication;
import com.example.tiktok.activities.MainActivityViewModel;
import com.example.tiktok.databinding.FragmentAudioBinding;
import com.example.tiktok.screen.BaseFragment;
import com.example.tiktok.screen.download.DownloadViewModel;
import com.example.tiktok.screen.download.audio.adapter.AudioAdapter;

import events.EmptyListObserver;
import events.ListItemsObserver;
import events.NotificationAction;
import events.NotificationObserver;

import java.util.List;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import media.AudioInfo;

import navigation.NavControllerKt;

public final class AudioFragment extends BaseFragment {

    /**
     * Holds the AudioAdapter result built by AdapterCreator; it is read through getAdapter.
     */
    private final Lazy adapterLazy;

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private FragmentAudioBinding _binding;
    private final Lazy downloadViewModelLazy;
    private final Lazy mainActivityViewModelLazy;
    private final Lazy viewModelLazy;



    /**
     * Called with the tapped item and opens the audio screen for its path.
     */
    final void playAudioListener(AudioInfo audio) {
        openAudio(audio.path);
    }

    final void showMore(AudioInfo audio) {
        // The trailing 2 is the default-argument mask
        NavControllerKt.navigateToMore(FragmentKt.findNavController((Fragment) this), audio.path, false, 2);
    }

    public AudioFragment() {

        // A static singleton. The ActivityFactoryProvider fallback below is used only when this
        // value is null.
        Function0 mainActivityViewModelLazy = MainFactoryInitializer.INSTANCE;
        // Uses the activity's store, so this fragment gets the same MainActivityViewModel instance
        // as anything else that uses that store.
        this.mainActivityViewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(
            (Fragment)this,
            Reflection.getOrCreateKotlinClass(MainActivityViewModel.class),
            new ActivityStoreProvider((Fragment) this),
            mainActivityViewModelLazy == null ? (Function0) new ActivityFactoryProvider((Fragment) this) : mainActivityViewModelLazy
        );


        // Returns the parent fragment when invoked. requireParentFragment throws
        // IllegalStateException if this fragment is not nested inside another one.
        final class ParentFragmentGetter extends Lambda implements Function0 {

            public ParentFragmentGetter() {
                super(0);
            }

            @Override
            public Object invoke() {
                Fragment parentFrag = AudioFragment.this.requireParentFragment();
                Intrinsics.checkNotNullExpressionValue(parentFrag, "requireParentFragment()");
                return parentFrag;
            }
        }
        // The same getter feeds both the store and the factory provider, so both resolve to the
        // same parent fragment.
        ParentFragmentGetter parentFragmentGetter = new ParentFragmentGetter();
        this.downloadViewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(
            (Fragment) this,
            Reflection.getOrCreateKotlinClass(DownloadViewModel.class),
            new ParentStoreProvider((Function0)parentFragmentGetter),
            new ParentFactoryProvider((Function0)parentFragmentGetter, (Fragment) this));


        // Builds the factory for AudioViewModel. Because it calls getDownloadViewModel, the
        // parent's DownloadViewModel must be resolvable when AudioViewModel is first requested.
        final class ViewModelFactoryGetter extends Lambda implements Function0 {
        
            public ViewModelFactoryGetter() {
                super(0);
            }

            @Override
            public Object invoke() {
                BaseApplication.Companion companion = BaseApplication.Companion;
                return new AudioViewModelFactory((BaseApplication) companion.getInstance(), getDownloadViewModel());
            }
        }

        ViewModelFactoryGetter viewModelFactoryGetter =  new ViewModelFactoryGetter();
        // Supplies this fragment as the store owner, so AudioViewModel is scoped to this fragment
        // and is not shared with sibling tabs.
        FragmentProvider fragmentProvider  = new FragmentProvider((Fragment) this);
        this.viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(
            (Fragment) this,
            Reflection.getOrCreateKotlinClass(AudioViewModel.class),
            new OwnerStoreProvider(fragmentProvider),
            (Function0)viewModelFactoryGetter);



        // Creates the adapter from the context, the AudioViewModel and the play and "more"
        // callbacks. requireContext throws if the fragment is not attached at that moment.
        final class AdapterCreator extends Lambda implements Function0 {
            public AdapterCreator() {
                super(0);
            }

            @Override
            public Object invoke() {
                Context context = requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                AudioViewModel utils = getViewModel();


                PlayAudioListener playAudioListenerInstance = new PlayAudioListener(AudioFragment.this);

                ShowMoreListener showMoreListenerInstance = new ShowMoreListener(AudioFragment.this);
                return new AudioAdapter(context,  utils,   new AudioAdapter.Callbacks(playAudioListenerInstance,showMoreListenerInstance));
            }
        }
        this.adapterLazy = x0.c_2.f(new AdapterCreator());
    }

    // Entry points used by the observer classes
    public static void handleNotificationAction(AudioFragment fragment, NotificationAction action) {
        observeData$lambda_2(fragment, action);
    }

    public static void handleListItems(AudioFragment fragment, List files) {
        observeData$lambda_0(fragment, files);
    }

    public static void handleEmpty(AudioFragment fragment, Boolean empty) {
        observeData$lambda_1(fragment, empty);
    }

    private final AudioAdapter getAdapter() {
        return (AudioAdapter) this.adapterLazy.getValue();
    }

    /**
     * checkNotNull throws NullPointerException when called before onCreateView or after
     * onDestroyView.
     */
    private final FragmentAudioBinding getBinding() {
        FragmentAudioBinding fragmentAudioBinding = this._binding;
        Intrinsics.checkNotNull((Object) fragmentAudioBinding);
        return fragmentAudioBinding;
    }

    private final DownloadViewModel getDownloadViewModel() {
        return (DownloadViewModel) this.downloadViewModelLazy.getValue();
    }

    private final MainActivityViewModel getMainActivityViewModel() {
        return (MainActivityViewModel) this.mainActivityViewModelLazy.getValue();
    }

    private final AudioViewModel getViewModel() {
        return (AudioViewModel) this.viewModelLazy.getValue();
    }

    /**
     * All three observers are bound to the view lifecycle owner. They stop when the view is
     * destroyed and are registered afresh on the next onViewCreated, so they do not pile up.
     */
    private final void observeData() {

        getViewModel().getListItem().observe(getViewLifecycleOwner(), new ListItemsObserver(this));
        getViewModel().getEmpty().observe(getViewLifecycleOwner(), new EmptyListObserver(this));
        getMainActivityViewModel().getNotificationAction().observe(getViewLifecycleOwner(), new NotificationObserver(this));
    }

    private static final void observeData$lambda_0(AudioFragment this$0, List files) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.getAdapter().submitList(files);
    }

    private static final void observeData$lambda_1(AudioFragment this$0, Boolean empty) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");


        this$0.getBinding().setIsEmpty(empty);
        Intrinsics.checkNotNullExpressionValue(empty, "empty");
        // Each time the list reports empty, a native ad is loaded into the empty-state card using
        // the ad unit looked up by that key. A non-empty list loads nothing.
        if (empty.booleanValue()) {
            CardView cardView = this$0.getBinding().nativeEmpty;
            Intrinsics.checkNotNullExpressionValue(cardView, "binding.nativeEmpty");
            AdsKt.loadNativeAd(cardView, AdUnits.get("snaptok_native_audio_list_ad_unit"));
        }
    }

    private static final void observeData$lambda_2(AudioFragment this$0, NotificationAction action) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");

        // Only OpenAudio is handled; any other action type is left in MainActivityViewModel
        // unchanged.
        if (action instanceof NotificationAction.OpenAudio) {
            String str = ((NotificationAction.OpenAudio) action).path;
            if (str != null) {
                this$0.openAudio(str);
            }
            // The action is cleared even when its path is null. It is consumed once and is not
            // replayed when the observer is registered again on a new view.
            this$0.getMainActivityViewModel().removeNotificationAction();
        }
    }

    private final void openAudio(String path) {
        NavControllerKt.navigateToAudio(FragmentKt.findNavController((Fragment) this), path, true);
    }

    private final void setupRecyclerView() {
        RecyclerView recyclerView = getBinding().recyclerView;
        recyclerView.setAdapter(getAdapter());



        // A vertical list that takes its context from the RecyclerView itself.
        recyclerView.setLayoutManager((LinearLayoutManager)new LinearLayoutManager((Context) recyclerView.getContext()));
        // Tells the RecyclerView that adapter changes do not alter its own size.
        recyclerView.setHasFixedSize(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        this._binding = FragmentAudioBinding.inflate(inflater, container, false);
        View root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment keeps the adapter beyond the view's lifetime. Detaching it first, before
        // the binding is dropped, leaves no adapter link to the destroyed RecyclerView.
        getBinding().recyclerView.setAdapter(null);
        this._binding = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Null until AudioViewModel has produced an empty-state value; in that case the parent's
        // DownloadViewModel is left unchanged.
        Boolean bool = (Boolean) this.getViewModel().getEmpty().getValue();
        if (bool != null) {
            // Passes this tab's empty state up to the shared DownloadViewModel each time the tab
            // resumes.
            this.getDownloadViewModel().setStatusListInsideTab(bool);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Observers are registered before the RecyclerView gets its adapter. Both paths go through
        // getAdapter, so they act on the same adapter.
        observeData();
        setupRecyclerView();
        AudioAdapter adapter = this.getAdapter();
        LifecycleOwner viewLifecycleOwner = this.getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
        // Ad observation is tied to the view lifecycle owner, the same as the LiveData observers.
        AdsKt.observeAds(adapter, viewLifecycleOwner);
    }
}

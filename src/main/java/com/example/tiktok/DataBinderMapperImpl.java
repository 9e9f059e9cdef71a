/*
 * Resolves data binding objects for 48 app layouts. A layout resource id is first turned into a
 * local number from 1 to 48 through layoutIdMap. The root view's tag is then checked against the
 * single tag string expected for that number, and the binding class named in the matching switch
 * case is constructed on the view. Two nested tables answer the reverse questions: from a BR
 * variable id to its name, and from a tag string back to a layout id. layoutIdMap, the switch
 * cases and InnerLayoutIdLookup describe the same 48 layouts and must be edited together.
 */
package com.example.tiktok;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.snapmate.tiktokdownloadernowatermark.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.binding.AdsListBinding;
import app.binding.AudioItemBinding2;
import app.binding.AudioItemBindingImpl;
import app.binding.BigSaleBinding;
import app.binding.BillingBinding;
import app.binding.BottomSheetDownloadBinding;
import app.binding.BrowserActivityBindingImpl;
import app.binding.BrowserBinding;
import app.binding.NativeAdBinding2;
import app.binding.BrowserWithNoInternetBinding;
import app.binding.ClockItemBinding;
import app.binding.ConfirmDialogBinding;
import app.binding.DownloadBindingImpl;
import app.binding.DownloadStatusBinding;
import app.binding.ErrorRetryBinding;
import app.binding.FeaturesDialogBinding;
import app.binding.ItemLikeVisitBinding;
import app.binding.ListScreenBinding;
import app.binding.MainBinding;
import app.binding.MainNavigationBinding;
import app.binding.MainNavigationBinding2;
import app.binding.MoreAdsLayoutBinding;
import app.binding.MotionItemBinding;
import app.binding.NativeAdBinding;
import app.binding.OfferDialogBindingImpl;
import app.binding.PremiumBinding;
import app.binding.PremiumBinding2;
import app.binding.PremiumBinding3;
import app.binding.PremiumOfferBinding;
import app.binding.PremiumSectionBindingImpl;
import app.binding.PreviewActivityBinding;
import app.binding.RateDialogBinding;
import app.binding.SearchScreenBinding;
import app.binding.SettingsBinding;
import app.binding.SortOptionsBindingImpl;
import app.binding.SpecialOfferBinding;
import app.binding.SubscriptionBinding;
import app.binding.SubscriptionBinding2;
import app.binding.TutorialBinding;
import app.binding.TutorialBinding2;
import app.binding.UpgradeDialogBinding;
import app.binding.VideoItemBinding;
import app.binding.VideoItemBinding2;
import app.binding.VideoPlayerBinding;
import app.binding.VipBinding;
import app.binding.WatchAdsDialogBinding;
import app.binding.WatchMorePromptBinding;
import com.example.tiktok.databinding.HomeVideoViewGroupLayoutBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Maps each R.layout id to its switch number in getDataBinder. The value 0 is reserved because
     * SparseIntArray.get returns 0 for a missing key, and getDataBinder treats anything not above
     * 0 as a layout it does not handle. No entry may therefore be given 0. The initial capacity of
     * 48 equals the number of entries.
     */
    public static final SparseIntArray layoutIdMap = new SparseIntArray(48);

    static {
        // Numbers run from 1 to 48 in alphabetical order of layout name. Adding a layout needs a
        // new unused number here, a case with that number in getDataBinder and a tag entry in
        // InnerLayoutIdLookup.
        layoutIdMap.put(R.layout.activity_billing, 1);
        layoutIdMap.put(R.layout.activity_image_preview, 2);
        layoutIdMap.put(R.layout.activity_main, 3);
        layoutIdMap.put(R.layout.activity_player, 4);
        layoutIdMap.put(R.layout.activity_splash, 5);
        layoutIdMap.put(R.layout.activity_tiktok_search_browser, 6);
        layoutIdMap.put(R.layout.browser_empty, 7);
        layoutIdMap.put(R.layout.browser_layout_no_internet, 8);
        layoutIdMap.put(R.layout.confirm_dialog, 9);
        layoutIdMap.put(R.layout.dialog_bottom_sheet, 10);
        layoutIdMap.put(R.layout.dialog_congrats_ads, 11);
        layoutIdMap.put(R.layout.dialog_download_count_over, 12);
        layoutIdMap.put(R.layout.dialog_free_trial, 13);
        layoutIdMap.put(R.layout.dialog_get_more_count, 14);
        layoutIdMap.put(R.layout.dialog_prepare_ads, 15);
        layoutIdMap.put(R.layout.dialog_sale_ads, 16);
        layoutIdMap.put(R.layout.dialog_sale_lifetime, 17);
        layoutIdMap.put(R.layout.dialog_sale_month, 18);
        layoutIdMap.put(R.layout.dialog_sale_weekly, 19);
        layoutIdMap.put(R.layout.fragment_audio, 20);
        layoutIdMap.put(R.layout.fragment_billing, 21);
        layoutIdMap.put(R.layout.fragment_browser, 22);
        layoutIdMap.put(R.layout.fragment_choose_catch_image, 23);
        layoutIdMap.put(R.layout.fragment_download, 24);
        // Example: R.layout.fragment_home is stored as 25. getDataBinder therefore reaches case 25
        // and, for a view tagged layout/fragment_home_0, returns a new AdsListBinding.
        layoutIdMap.put(R.layout.fragment_home, 25);
        layoutIdMap.put(R.layout.fragment_image, 26);
        layoutIdMap.put(R.layout.fragment_main, 27);
        layoutIdMap.put(R.layout.fragment_on_boarding, 28);
        layoutIdMap.put(R.layout.fragment_player_detail, 29);
        layoutIdMap.put(R.layout.fragment_popup_catcher, 30);
        layoutIdMap.put(R.layout.fragment_search, 31);
        layoutIdMap.put(R.layout.fragment_search_detail, 32);
        layoutIdMap.put(R.layout.fragment_share_audio, 33);
        layoutIdMap.put(R.layout.fragment_share_video, 34);
        layoutIdMap.put(R.layout.fragment_splash_premium, 35);
        layoutIdMap.put(R.layout.fragment_video, 36);
        layoutIdMap.put(R.layout.home_audio_item, 37);
        layoutIdMap.put(R.layout.home_fanpage_item, 38);
        layoutIdMap.put(R.layout.home_header_item, 39);
        layoutIdMap.put(R.layout.home_premium_item, 40);
        layoutIdMap.put(R.layout.home_state_item, 41);
        layoutIdMap.put(R.layout.home_tutorial_item, 42);
        layoutIdMap.put(R.layout.home_video_item, 43);
        layoutIdMap.put(R.layout.home_video_view_group_layout, 44);
        layoutIdMap.put(R.layout.info_count_download_dialog, 45);
        layoutIdMap.put(R.layout.setting_popup_window, 46);
        layoutIdMap.put(R.layout.sort_dialog, 47);
        // 48 is the highest number and the highest case in getDataBinder; the two must stay
        // aligned.
        layoutIdMap.put(R.layout.subs_lucky_dialog, 48);
    }

    /**
     * Lists one further mapper, the data binding library's base adapters mapper, as a dependency
     * of this one. A new list holding a new instance is built on each call, with capacity 1 for
     * the single entry.
     */
    @Override
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Builds the binding for a layout with one root view. An unknown layoutId gives null. A known
     * layout whose view has no tag throws RuntimeException. A tag other than the exact string
     * expected for that layout throws IllegalArgumentException with the received tag in its
     * message. Each successful call constructs a fresh binding object on the given view and
     * component.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // An unmapped layoutId yields 0 here, fails the check below and falls through to return
        // null.
        int localizedLayoutId = layoutIdMap.get(layoutId);
        if (localizedLayoutId > 0) {
            // The tag is read only after the layout is known to this mapper, so views of other
            // layouts need not carry a tag.
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case accepts exactly one tag, compared with equals, so any other value for the
            // same layout reaches that case's throw. Which binding class a layout gets is decided
            // only by the class its case constructs.
            switch (localizedLayoutId) {
                case 1: {
                    // Example: R.layout.activity_billing gives 1; a tag of
                    // layout/activity_billing_0 yields a new BillingBinding. Any other non-null
                    // tag, such as layout/activity_billing_1, throws.
                    if ("layout/activity_billing_0".equals(tag)) {
                        return new BillingBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_billing is invalid. Received: " + tag);
                }
                case 2: {
                    if ("layout/activity_image_preview_0".equals(tag)) {
                        return new PreviewActivityBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_image_preview is invalid. Received: " + tag);
                }
                case 3: {
                    // Local number 3; the tag layout/activity_main_0 yields MainNavigationBinding.
                    // Case 27 (fragment_main) builds the separate MainNavigationBinding2.
                    if ("layout/activity_main_0".equals(tag)) {
                        return new MainNavigationBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                }
                case 4: {
                    if ("layout/activity_player_0".equals(tag)) {
                        return new TutorialBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_player is invalid. Received: " + tag);
                }
                case 5: {
                    if ("layout/activity_splash_0".equals(tag)) {
                        return new MotionItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
                }
                case 6: {
                    // Local number 6; the tag layout/activity_tiktok_search_browser_0 yields
                    // BrowserActivityBindingImpl.
                    if ("layout/activity_tiktok_search_browser_0".equals(tag)) {
                        return new BrowserActivityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_tiktok_search_browser is invalid. Received: " + tag);
                }
                case 7: {
                    if ("layout/browser_empty_0".equals(tag)) {
                        return new NativeAdBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for browser_empty is invalid. Received: " + tag);
                }
                case 8: {
                    if ("layout/browser_layout_no_internet_0".equals(tag)) {
                        return new ErrorRetryBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for browser_layout_no_internet is invalid. Received: " + tag);
                }
                case 9: {
                    if ("layout/confirm_dialog_0".equals(tag)) {
                        return new ConfirmDialogBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for confirm_dialog is invalid. Received: " + tag);
                }
                case 10: {
                    // Local number 10; the tag layout/dialog_bottom_sheet_0 yields
                    // BottomSheetDownloadBinding.
                    if ("layout/dialog_bottom_sheet_0".equals(tag)) {
                        return new BottomSheetDownloadBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_bottom_sheet is invalid. Received: " + tag);
                }
                case 11: {
                    if ("layout/dialog_congrats_ads_0".equals(tag)) {
                        return new UpgradeDialogBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_congrats_ads is invalid. Received: " + tag);
                }
                case 12: {
                    if ("layout/dialog_download_count_over_0".equals(tag)) {
                        return new WatchAdsDialogBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_download_count_over is invalid. Received: " + tag);
                }
                case 13: {
                    // Local number 13; the tag layout/dialog_free_trial_0 yields
                    // FeaturesDialogBinding.
                    if ("layout/dialog_free_trial_0".equals(tag)) {
                        return new FeaturesDialogBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_free_trial is invalid. Received: " + tag);
                }
                case 14: {
                    if ("layout/dialog_get_more_count_0".equals(tag)) {
                        return new WatchMorePromptBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_get_more_count is invalid. Received: " + tag);
                }
                case 15: {
                    if ("layout/dialog_prepare_ads_0".equals(tag)) {
                        return new ClockItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_prepare_ads is invalid. Received: " + tag);
                }
                case 16: {
                    if ("layout/dialog_sale_ads_0".equals(tag)) {
                        return new OfferDialogBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_sale_ads is invalid. Received: " + tag);
                }
                case 17: {
                    // Cases 17 to 19 cover the three dialog_sale_* layouts, each with its own
                    // binding class; case 16 covers dialog_sale_ads.
                    if ("layout/dialog_sale_lifetime_0".equals(tag)) {
                        return new SpecialOfferBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_sale_lifetime is invalid. Received: " + tag);
                }
                case 18: {
                    if ("layout/dialog_sale_month_0".equals(tag)) {
                        return new BigSaleBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_sale_month is invalid. Received: " + tag);
                }
                case 19: {
                    if ("layout/dialog_sale_weekly_0".equals(tag)) {
                        return new PremiumOfferBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_sale_weekly is invalid. Received: " + tag);
                }
                case 20: {
                    if ("layout/fragment_audio_0".equals(tag)) {
                        return new PremiumBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_audio is invalid. Received: " + tag);
                }
                case 21: {
                    // Local number 21; the tag layout/fragment_billing_0 yields
                    // SubscriptionBinding. Case 1 (activity_billing) builds BillingBinding
                    // instead.
                    if ("layout/fragment_billing_0".equals(tag)) {
                        return new SubscriptionBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_billing is invalid. Received: " + tag);
                }
                case 22: {
                    if ("layout/fragment_browser_0".equals(tag)) {
                        return new BrowserBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_browser is invalid. Received: " + tag);
                }
                case 23: {
                    if ("layout/fragment_choose_catch_image_0".equals(tag)) {
                        return new AudioItemBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_choose_catch_image is invalid. Received: " + tag);
                }
                case 24: {
                    if ("layout/fragment_download_0".equals(tag)) {
                        return new MainBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_download is invalid. Received: " + tag);
                }
                case 25: {
                    // Local number 25; the tag layout/fragment_home_0 yields AdsListBinding, as in
                    // the worked example in layoutIdMap.
                    if ("layout/fragment_home_0".equals(tag)) {
                        return new AdsListBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
                }
                case 26: {
                    if ("layout/fragment_image_0".equals(tag)) {
                        return new PremiumSectionBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_image is invalid. Received: " + tag);
                }
                case 27: {
                    if ("layout/fragment_main_0".equals(tag)) {
                        return new MainNavigationBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
                }
                case 28: {
                    if ("layout/fragment_on_boarding_0".equals(tag)) {
                        return new RateDialogBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_on_boarding is invalid. Received: " + tag);
                }
                case 29: {
                    if ("layout/fragment_player_detail_0".equals(tag)) {
                        return new VideoPlayerBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_player_detail is invalid. Received: " + tag);
                }
                case 30: {
                    // Local number 30; the tag layout/fragment_popup_catcher_0 yields
                    // ListScreenBinding.
                    if ("layout/fragment_popup_catcher_0".equals(tag)) {
                        return new ListScreenBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_popup_catcher is invalid. Received: " + tag);
                }
                case 31: {
                    if ("layout/fragment_search_0".equals(tag)) {
                        return new SearchScreenBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
                }
                case 32: {
                    if ("layout/fragment_search_detail_0".equals(tag)) {
                        return new BrowserWithNoInternetBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_search_detail is invalid. Received: " + tag);
                }
                case 33: {
                    if ("layout/fragment_share_audio_0".equals(tag)) {
                        return new AudioItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_share_audio is invalid. Received: " + tag);
                }
                case 34: {
                    if ("layout/fragment_share_video_0".equals(tag)) {
                        return new NativeAdBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_share_video is invalid. Received: " + tag);
                }
                case 35: {
                    // Local number 35; the tag layout/fragment_splash_premium_0 yields
                    // SubscriptionBinding2, a different class from case 21's SubscriptionBinding.
                    if ("layout/fragment_splash_premium_0".equals(tag)) {
                        return new SubscriptionBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_splash_premium is invalid. Received: " + tag);
                }
                case 36: {
                    if ("layout/fragment_video_0".equals(tag)) {
                        return new PremiumBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_video is invalid. Received: " + tag);
                }
                case 37: {
                    if ("layout/home_audio_item_0".equals(tag)) {
                        return new VideoItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for home_audio_item is invalid. Received: " + tag);
                }
                case 38: {
                    if ("layout/home_fanpage_item_0".equals(tag)) {
                        return new ItemLikeVisitBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for home_fanpage_item is invalid. Received: " + tag);
                }
                case 39: {
                    if ("layout/home_header_item_0".equals(tag)) {
                        return new DownloadBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for home_header_item is invalid. Received: " + tag);
                }
                case 40: {
                    // Local number 40; the tag layout/home_premium_item_0 yields PremiumBinding3.
                    // Cases 20 and 36 build PremiumBinding and PremiumBinding2.
                    if ("layout/home_premium_item_0".equals(tag)) {
                        return new PremiumBinding3(component, view);
                    }
                    throw new IllegalArgumentException("The tag for home_premium_item is invalid. Received: " + tag);
                }
                case 41: {
                    if ("layout/home_state_item_0".equals(tag)) {
                        return new DownloadStatusBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for home_state_item is invalid. Received: " + tag);
                }
                case 42: {
                    if ("layout/home_tutorial_item_0".equals(tag)) {
                        return new TutorialBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for home_tutorial_item is invalid. Received: " + tag);
                }
                case 43: {
                    if ("layout/home_video_item_0".equals(tag)) {
                        return new VideoItemBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for home_video_item is invalid. Received: " + tag);
                }
                case 44: {
                    // The one case whose binding class is imported from
                    // com.example.tiktok.databinding; every other case uses a class from
                    // app.binding.
                    if ("layout/home_video_view_group_layout_0".equals(tag)) {
                        return new HomeVideoViewGroupLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for home_video_view_group_layout is invalid. Received: " + tag);
                }
                case 45: {
                    if ("layout/info_count_download_dialog_0".equals(tag)) {
                        return new MoreAdsLayoutBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for info_count_download_dialog is invalid. Received: " + tag);
                }
                case 46: {
                    if ("layout/setting_popup_window_0".equals(tag)) {
                        return new SettingsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for setting_popup_window is invalid. Received: " + tag);
                }
                case 47: {
                    if ("layout/sort_dialog_0".equals(tag)) {
                        return new SortOptionsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for sort_dialog is invalid. Received: " + tag);
                }
                case 48: {
                    // Local number 48, the last entry; the tag layout/subs_lucky_dialog_0 yields
                    // VipBinding.
                    if ("layout/subs_lucky_dialog_0".equals(tag)) {
                        return new VipBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for subs_lucky_dialog is invalid. Received: " + tag);
                }
            }
        }
        // Reached only when localizedLayoutId is not positive. layoutIdMap holds only 1 to 48, and
        // each of those cases either returns or throws.
        return null;
    }

    /**
     * Variant for a layout given as several root views. It returns null for an empty array and for
     * an unknown layoutId. For a known layoutId it requires a tag on views[0] and throws
     * RuntimeException without one; otherwise it also returns null, since no layout has a case in
     * this form. Only views[0] is inspected.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Tested first so that views[0] below is always in bounds.
        if(views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIdMap.get(layoutId);
        if(localizedLayoutId > 0) {
            Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * Looks up a BR variable id in InnerBrLookup and returns its name; an id not stored there
     * gives null, as SparseArray.get does for missing keys. Example: BR.viewModel gives
     * "viewModel".
     */
    @Override
    public final String convertBrIdToString(int localId) {
        return InnerBrLookup.sKeys.get(localId);
    }

    /**
     * Reverse of the tag check in getDataBinder: turns a root-view tag such as
     * layout/sort_dialog_0 into R.layout.sort_dialog. A null or unknown tag gives 0, the same "not
     * handled" value that layoutIdMap uses.
     */
    @Override
    public final int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer id = InnerLayoutIdLookup.sKeys.get(tag);
        // Testing for null before unboxing keeps an unknown tag from causing a
        // NullPointerException.
        return id == null ? 0 : id;
    }

    /**
     * Holds the names of 11 BR ids, including BR._all, with an initial capacity equal to that
     * count. As a nested class, it is initialized only when convertBrIdToString first reads sKeys.
     */
    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<String>(11);

        static {
            sKeys.put(BR._all, "_all");
            sKeys.put(BR.audioItem, "audioItem");
            sKeys.put(BR.isEmpty, "isEmpty");
            sKeys.put(BR.isFree, "isFree");
            sKeys.put(BR.isPremium, "isPremium");
            sKeys.put(BR.isSubscribed, "isSubscribed");
            sKeys.put(BR.loadingState, "loadingState");
            sKeys.put(BR.model, "model");
            sKeys.put(BR.playing, "playing");
            sKeys.put(BR.premium, "premium");
            sKeys.put(BR.viewModel, "viewModel");
        }
    }

    /**
     * Maps the same 48 tag strings that getDataBinder compares against to their R.layout ids. A
     * tag renamed in one place must be renamed in the other, or getLayoutId and getDataBinder will
     * disagree about that layout. Like InnerBrLookup, it is initialized only when getLayoutId
     * first reads it.
     */
    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(48);

        static {
            // Each key has the form layout/<name>_0. For example, layout/activity_billing_0 maps
            // back to R.layout.activity_billing, whose number in layoutIdMap is 1.
            sKeys.put("layout/activity_billing_0", R.layout.activity_billing);
            sKeys.put("layout/activity_image_preview_0", R.layout.activity_image_preview);
            sKeys.put("layout/activity_main_0", R.layout.activity_main);
            sKeys.put("layout/activity_player_0", R.layout.activity_player);
            sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
            sKeys.put("layout/activity_tiktok_search_browser_0", R.layout.activity_tiktok_search_browser);
            sKeys.put("layout/browser_empty_0", R.layout.browser_empty);
            sKeys.put("layout/browser_layout_no_internet_0", R.layout.browser_layout_no_internet);
            sKeys.put("layout/confirm_dialog_0", R.layout.confirm_dialog);
            sKeys.put("layout/dialog_bottom_sheet_0", R.layout.dialog_bottom_sheet);
            sKeys.put("layout/dialog_congrats_ads_0", R.layout.dialog_congrats_ads);
            sKeys.put("layout/dialog_download_count_over_0", R.layout.dialog_download_count_over);
            sKeys.put("layout/dialog_free_trial_0", R.layout.dialog_free_trial);
            sKeys.put("layout/dialog_get_more_count_0", R.layout.dialog_get_more_count);
            sKeys.put("layout/dialog_prepare_ads_0", R.layout.dialog_prepare_ads);
            sKeys.put("layout/dialog_sale_ads_0", R.layout.dialog_sale_ads);
            sKeys.put("layout/dialog_sale_lifetime_0", R.layout.dialog_sale_lifetime);
            sKeys.put("layout/dialog_sale_month_0", R.layout.dialog_sale_month);
            sKeys.put("layout/dialog_sale_weekly_0", R.layout.dialog_sale_weekly);
            sKeys.put("layout/fragment_audio_0", R.layout.fragment_audio);
            sKeys.put("layout/fragment_billing_0", R.layout.fragment_billing);
            sKeys.put("layout/fragment_browser_0", R.layout.fragment_browser);
            sKeys.put("layout/fragment_choose_catch_image_0", R.layout.fragment_choose_catch_image);
            sKeys.put("layout/fragment_download_0", R.layout.fragment_download);
            sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
            sKeys.put("layout/fragment_image_0", R.layout.fragment_image);
            sKeys.put("layout/fragment_main_0", R.layout.fragment_main);
            sKeys.put("layout/fragment_on_boarding_0", R.layout.fragment_on_boarding);
            sKeys.put("layout/fragment_player_detail_0", R.layout.fragment_player_detail);
            sKeys.put("layout/fragment_popup_catcher_0", R.layout.fragment_popup_catcher);
            sKeys.put("layout/fragment_search_0", R.layout.fragment_search);
            sKeys.put("layout/fragment_search_detail_0", R.layout.fragment_search_detail);
            sKeys.put("layout/fragment_share_audio_0", R.layout.fragment_share_audio);
            sKeys.put("layout/fragment_share_video_0", R.layout.fragment_share_video);
            sKeys.put("layout/fragment_splash_premium_0", R.layout.fragment_splash_premium);
            sKeys.put("layout/fragment_video_0", R.layout.fragment_video);
            sKeys.put("layout/home_audio_item_0", R.layout.home_audio_item);
            sKeys.put("layout/home_fanpage_item_0", R.layout.home_fanpage_item);
            sKeys.put("layout/home_header_item_0", R.layout.home_header_item);
            sKeys.put("layout/home_premium_item_0", R.layout.home_premium_item);
            sKeys.put("layout/home_state_item_0", R.layout.home_state_item);
            sKeys.put("layout/home_tutorial_item_0", R.layout.home_tutorial_item);
            sKeys.put("layout/home_video_item_0", R.layout.home_video_item);
            sKeys.put("layout/home_video_view_group_layout_0", R.layout.home_video_view_group_layout);
            sKeys.put("layout/info_count_download_dialog_0", R.layout.info_count_download_dialog);
            sKeys.put("layout/setting_popup_window_0", R.layout.setting_popup_window);
            sKeys.put("layout/sort_dialog_0", R.layout.sort_dialog);
            // Last of 48 entries, the same count as layoutIdMap and the getDataBinder cases.
            sKeys.put("layout/subs_lucky_dialog_0", R.layout.subs_lucky_dialog);
        }
    }
}

/*
 * Hosts a TikTokWebView that opens the page named by the "url" argument, or the TikTok root page
 * when there is none. A progress overlay covers the view until the web view reports the load
 * finished, and an error layout with a try-again button appears when it reports an error. Any link
 * the web view detects sends the user to the detail screen with that URL. Back presses step back
 * through the web history first and only then go to the activity. The binding exists only between
 * onCreateView and onDestroyView, and the web view is paused and resumed along with the fragment.
 */
package com.example.tiktok.screen.browser;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.activity.ComponentActivity;
import androidx.core.content.ContextCompat;
import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.FragmentKt;

import cg.f_2;

import clicklisteners.TryAgainClickListener;

import com.example.tiktok.databinding.FragmentBrowserBinding;
import com.example.tiktok.screen.BaseFragment;
import com.example.tiktok.ui.browser.TikTokWebView;
import com.snapmate.tiktokdownloadernowatermark.R;

import navdirections.BrowserToDetailDirections;

import navigation.NavigationUtils;

import pg.e_2;
import pg.j_2;

public final class TiktokBrowserFragment extends BaseFragment implements TikTokWebView.Listener {

    public static final Companion Companion = new Companion(null);
    /**
     * Set in onCreateView and cleared in onDestroyView, so any getBinding call outside that span
     * fails.
     */
    private FragmentBrowserBinding _binding;

    // Called by the try-again click listener.
    public static void onTryAgainClick(FragmentBrowserBinding binding, TiktokBrowserFragment fragment, View view) {
        initView$lambda_3$lambda_1(binding, fragment, view);
    }

    private final FragmentBrowserBinding getBinding() {
        FragmentBrowserBinding fragmentBrowserBinding = this._binding;
        j_2.c(fragmentBrowserBinding);
        return fragmentBrowserBinding;
    }

    private final RelativeLayout initView(String str) {
        final FragmentBrowserBinding binding = getBinding();
        TikTokWebView webView = binding.webView;
        j_2.d(webView, "webView");
        webView.loadUrl(str);
        webView.setListener(this);
        binding.layoutError.tryAgainButton.setOnClickListener(new TryAgainClickListener(binding, this));
        RelativeLayout groupProgress = binding.groupProgress;
        j_2.d(groupProgress, "groupProgress");
        int id = R.color.loading_background_discovery;
        if (j_2.a(str, "https://www.tiktok.com")) {
            id = R.color.loading_background_trending;
        }
        groupProgress.setBackgroundColor(ContextCompat.getColor(requireContext(), id));
        // 0 is View.VISIBLE; the overlay stays up until onWebViewLoadFinish hides it.
        groupProgress.setVisibility(0);
        return groupProgress;
    }

    /**
     * Try-again handler: it reloads the page, hides the error layout and shows the overlay again,
     * so the reload is covered until the next load-finish callback.
     */
    private static final void initView$lambda_3$lambda_1(FragmentBrowserBinding fragmentBrowserBinding, TiktokBrowserFragment tiktokBrowserFragment, View view) {
        j_2.e(fragmentBrowserBinding, "$this_with");
        j_2.e(tiktokBrowserFragment, "this$0");
        fragmentBrowserBinding.webView.reload();
        tiktokBrowserFragment.showHideLayoutError(false);
        tiktokBrowserFragment.showHideGroupProgress(true);
    }

    private final void showHideGroupProgress(boolean z) {
        RelativeLayout relativeLayout = getBinding().groupProgress;
        j_2.d(relativeLayout, "binding.groupProgress");
        // 8 is View.GONE, so the hidden overlay takes no layout space.
        relativeLayout.setVisibility(z ? 0 : 8);
    }

    private final void showHideLayoutError(boolean z) {
        View root = getBinding().layoutError.getRoot();
        j_2.d(root, "binding.layoutError.root");
        root.setVisibility(z ? 0 : 8);
    }

    @Override
    public void onBackPressed() {
        // Does nothing while the fragment is not visible.
        if (isVisible()) {
            FragmentBrowserBinding binding = getBinding();
            TikTokWebView webView = binding.webView;
            j_2.d(webView, "webView");
            // Going back inside the web history takes priority; the press ends here whenever a
            // previous page exists.
            if (webView.canGoBack()) {
                TikTokWebView webView2 = binding.webView;
                j_2.d(webView2, "webView");
                webView2.goBack();
                return;
            }
            // Back handling is switched off before the press is forwarded to the activity;
            // onResume switches it on again.
            setEnableBackPressed(false);
            ComponentActivity activity = getActivity();
            if (activity != null) {
                activity.onBackPressed();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        j_2.e(layoutInflater, "inflater");
        this._binding = FragmentBrowserBinding.inflate(layoutInflater, viewGroup, false);
        View root = getBinding().getRoot();
        j_2.d(root, "binding.root");
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        FragmentBrowserBinding binding = getBinding();
        TikTokWebView tikTokWebView = binding.webView;
        // The listener is detached before destroy, so later web view callbacks cannot reach this
        // fragment after the binding is cleared.
        tikTokWebView.setListener(null);
        tikTokWebView.destroy();
        j_2.d(tikTokWebView, "webView");
        this._binding = null;
    }

    @Override
    public void onLinkDetected(String str) {
        j_2.e(str, "url");
        j_2.e(str, "url");
        j_2.e(str, "url");
        // The detected URL becomes the navigation argument of the detail screen;
        // NavigationUtils.navigateSafely performs the navigation.
        BrowserToDetailDirections directions = new BrowserToDetailDirections(str);
        NavigationUtils.navigateSafely(FragmentKt.findNavController(this), directions);
    }

    @Override
    public void onPause() {
        super.onPause();
        FragmentBrowserBinding binding = getBinding();
        TikTokWebView webView = binding.webView;
        j_2.d(webView, "webView");
        // Web view pause and resume follow the fragment's own onPause and onResume, and back
        // handling is toggled with them.
        webView.onPause();
        setEnableBackPressed(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        FragmentBrowserBinding binding = getBinding();
        TikTokWebView webView = binding.webView;
        j_2.d(webView, "webView");
        webView.onResume();
        setEnableBackPressed(true);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        String string;
        j_2.e(view, "view");
        super.onViewCreated(view, bundle);
        Bundle arguments = getArguments();
        // A missing arguments bundle and a missing "url" key both fall back to the root URL.
        if (arguments == null || (string = arguments.getString("url")) == null) {
            string = "https://www.tiktok.com";
        }
        j_2.d(string, "url");
        initView(string);
    }

    @Override
    public void onWebViewError() {
        showHideLayoutError(true);
    }

    @Override
    public void onWebViewLoadFinish() {
        // If a load finishes while the fragment is added but not resumed, the web view is paused
        // again, and the next onResume resumes it.
        if (!isResumed() && isAdded()) {
            TikTokWebView tikTokWebView = getBinding().webView;
            j_2.d(tikTokWebView, "binding.webView");
            tikTokWebView.onPause();
        }
        if (isAdded()) {
            showHideGroupProgress(false);
        }
    }

    public static final class Companion {
        public Companion(e_2 defaultConstructorMarker) {
        }

        /**
         * true opens the discover page and false opens the root page; the URL is stored under the
         * "url" key that onViewCreated reads.
         */
        public final Fragment newInstance(boolean z) {
            String str;
            if (z) {
                str = "https://www.tiktok.com/discover";
            } else {
                str = "https://www.tiktok.com";
            }
            Fragment tiktokBrowserFragment = new TiktokBrowserFragment();
            tiktokBrowserFragment.setArguments(BundleKt.bundleOf(new f_2<>("url", str)));
            return tiktokBrowserFragment;
        }
    }
}

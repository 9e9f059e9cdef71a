/*
 * Shows one TikTok page, taken from the "url" argument, in a detail web view. The overlay is shown
 * when the web view reports a load start and hidden when it reports the finish. An error layout
 * appears when the web view reports an error. One onClick handles three buttons: try again, back
 * and download. Download opens a TelvoNoFragment dialog that gets the same link. The link is first
 * read in onViewCreated through getLink.
 */
package com.example.tiktok.screen.detailbrowser;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.os.BundleKt;

import cg.d_2;
import cg.f_2;

import com.example.tiktok.databinding.FragmentSearchDetailBinding;
import com.example.tiktok.screen.BaseFragment;
import com.example.tiktok.screen.popup.TelvoNoFragment;
import com.example.tiktok.ui.browser.detail.TikTokDetailWebView;

import java.util.Objects;

import pg.e_2;
import pg.j_2;
import pg.k_2;

import app.ui.ClickListenerKt;

import x0.c_2;

public final class TiktokDetailFragment extends BaseFragment implements TikTokDetailWebView.DetailListener, View.OnClickListener {

    public static final Companion Companion = new Companion(null);
    private FragmentSearchDetailBinding _binding;
    private final d_2 link$delegate;

    public static final class Companion {
        public Companion(e_2 defaultConstructorMarker) {
        }
    }

    public TiktokDetailFragment() {
        // Reads the "url" argument lazily, falling back to an empty string.
        final class LinkInitializer extends k_2 implements og.a_2 {
            public LinkInitializer() {
                super(0);
            }

            @Override
            public Object invoke() {
                // requireArguments throws if the fragment has no arguments bundle; a bundle
                // without "url" gives an empty link instead.
                String string = TiktokDetailFragment.this.requireArguments().getString("url");
                return string != null ? string : "";
            }
        }
        this.link$delegate = c_2.f(new LinkInitializer());
    }

    /**
     * Passes the link to a new TelvoNoFragment under the "url" key and shows it through the parent
     * fragment manager, tagged with the class name. An empty link is passed along unchanged.
     */
    private final void download() {
        TelvoNoFragment.Companion companion = TelvoNoFragment.Companion;
        String link = getLink();
        j_2.d(link, "link");
        Objects.requireNonNull(companion);
        j_2.e(link, "url");
        TelvoNoFragment telvoNoFragment = new TelvoNoFragment();
        telvoNoFragment.setArguments(BundleKt.bundleOf(new f_2<>("url", link)));
        telvoNoFragment.show(getParentFragmentManager(), TelvoNoFragment.class.getName());
    }

    private final FragmentSearchDetailBinding getBinding() {
        FragmentSearchDetailBinding fragmentSearchDetailBinding = this._binding;
        j_2.c(fragmentSearchDetailBinding);
        return fragmentSearchDetailBinding;
    }

    private final String getLink() {
        return (String) this.link$delegate.getValue();
    }

    private final void initView(String str) {
        FragmentSearchDetailBinding binding = getBinding();
        // The same fragment listens to all three buttons; onClick tells them apart by view id.
        ClickListenerKt.setOnClickListeners(this, binding.layoutError.tryAgainButton, binding.back, binding.downloadBtn);
        binding.webView.loadUrl(str);
        // Unlike initView in the browser screen, this does not show the overlay here;
        // onWebViewStart shows it.
        binding.webView.setDetailListener(this);
    }

    private final void showHideGroupProgress(boolean z) {
        getBinding().groupProgress.setVisibility(z ? 0 : 8);
    }

    private final void showHideLayoutError(boolean z) {
        View root = getBinding().layoutError.getRoot();
        j_2.d(root, "binding.layoutError.root");
        root.setVisibility(z ? 0 : 8);
    }

    /**
     * Only the error layout is hidden here; the overlay comes back when the reload reports a load
     * start.
     */
    private final void tryAgain() {
        getBinding().webView.reload();
        showHideLayoutError(false);
    }

    @Override
    public void onBackPressed() {
        // Pops the parent manager's back stack when it holds entries, and otherwise hands the
        // press to the activity.
        if (getParentFragmentManager().getBackStackEntryCount() > 0) {
            getParentFragmentManager().popBackStack();
        } else {
            requireActivity().onBackPressed();
        }
    }

    @Override
    public void onClick(View view) {
        // Checks the view id against try again, back and download, in that order. A null view or
        // an id that matches none of them does nothing.
        Integer valueOf = view != null ? Integer.valueOf(view.getId()) : null;
        int id = getBinding().layoutError.tryAgainButton.getId();
        if (valueOf == null || valueOf.intValue() != id) {
            int id2 = getBinding().back.getId();
            if (valueOf == null || valueOf.intValue() != id2) {
                int id3 = getBinding().downloadBtn.getId();
                if (valueOf != null && valueOf.intValue() == id3) {
                    download();
                    return;
                }
                return;
            }
            onBackPressed();
            return;
        }
        tryAgain();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        j_2.e(layoutInflater, "inflater");
        this._binding = FragmentSearchDetailBinding.inflate(layoutInflater, viewGroup, false);
        View root = getBinding().getRoot();
        j_2.d(root, "binding.root");
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        FragmentSearchDetailBinding binding = getBinding();
        TikTokDetailWebView tikTokDetailWebView = binding.webView;
        // The web view is destroyed before the binding reference is dropped.
        tikTokDetailWebView.destroy();
        j_2.d(tikTokDetailWebView, "webView");
        this._binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        j_2.e(view, "view");
        super.onViewCreated(view, bundle);
        String link = getLink();
        j_2.d(link, "link");
        initView(link);
    }

    @Override
    public void onWebViewError() {
        showHideLayoutError(true);
    }

    @Override
    public void onWebViewLoadFinish() {
        // Skips the overlay update when the fragment is no longer added.
        if (isAdded()) {
            showHideGroupProgress(false);
        }
    }

    @Override
    public void onWebViewStart() {
        showHideGroupProgress(true);
    }
}

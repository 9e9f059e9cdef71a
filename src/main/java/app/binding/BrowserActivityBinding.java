/*
 * Declares the view handles for the search browser screen layout. These are a back button, a clear
 * button, the search field, a progress group, a TikTokDesktopWebView, and two included
 * sub-bindings for the empty and no-internet states. BrowserActivityBindingImpl sets these final
 * fields once, from the slot array the data binding library maps out of the inflated layout. They
 * are never reassigned after that. Callers get an instance through inflate, which builds the view
 * tree without a parent.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.example.tiktok.ui.browser.search.TikTokDesktopWebView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.snapmate.tiktokdownloadernowatermark.R;

public abstract class BrowserActivityBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    @NonNull
    public final AppCompatImageView backButton;
    @NonNull
    public final AppCompatImageView clearTextButton;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatEditText searchEditText;
    @NonNull
    public final RelativeLayout progressGroup;
    @NonNull
    public final BrowserEmptyBinding emptyBinding;
    @NonNull
    public final ErrorRetryBindingBase noInternetBinding;
    @NonNull
    public final TikTokDesktopWebView webView;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Stores each view as given. The subclass is the only caller, so the parameter order here must
     * match the order in which it passes its array slots.
     */
    public BrowserActivityBinding(Object _bindingComponent, View _root
        , AppCompatImageView backButton
        , AppCompatImageView clearTextButton
        , ConstraintLayout rootLayout
        , AppCompatEditText searchEditText
        , RelativeLayout progressGroup
        , BrowserEmptyBinding emptyBinding
        , ErrorRetryBindingBase noInternetBinding
        , TikTokDesktopWebView webView
    ) {
        // The third argument is the count of observed local fields handed to ViewDataBinding.
        super(_bindingComponent, _root, 2);
        this.backButton = backButton;
        this.clearTextButton = clearTextButton;
        this.rootLayout = rootLayout;
        this.searchEditText = searchEditText;
        this.progressGroup = progressGroup;
        this.emptyBinding = emptyBinding;
        this.noInternetBinding = noInternetBinding;
        this.webView = webView;
    }

    /**
     * Inflates with a null parent and attachToRoot false, so the returned root is unattached and
     * the caller must add it to a window or container itself.
     */
    @NonNull
    public static BrowserActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default binding component from DataBindingUtil, so no custom component reaches
        // the binding.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_tiktok_search_browser, null, false, DataBindingUtil.getDefaultComponent());
    }
}

/*
 * Base data binding for the fragment_browser layout: it keeps final references to the root layout,
 * the toolbar binding and the web view, which a subclass constructor supplies. Its static inflate
 * asks the data binding library for the binding registered for that layout.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.example.tiktok.ui.browser.TikTokWebView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.snapmate.tiktokdownloadernowatermark.R;

public abstract class BrowserBaseBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final ErrorRetryBindingBase toolbar;
    @NonNull
    public final TikTokWebView webView;

    public static final int DEFAULT_FLAGS = 0;

    public BrowserBaseBinding(Object bindingComponent, View dataBinding,
            RelativeLayout rootLayout,
            ErrorRetryBindingBase toolbar,
            TikTokWebView webView) {
        // The 1 is the local field count given to ViewDataBinding, which reserves one slot for an
        // observed object.
        super(bindingComponent, dataBinding, 1);
        this.rootLayout = rootLayout;
        this.toolbar = toolbar;
        this.webView = webView;
    }

    @NonNull
    public static BrowserBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_browser, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}

/*
 * Holds the view handles for the home_header_item layout. These are the link field, the paste and
 * download controls, a progress image, a bottom gradient and an included
 * PremiumCenterButtonBinding. The subclass constructor sets every field once from its mapped
 * slots, and none is reassigned later. Instances come from inflate, which can place the layout
 * under a given parent.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.snapmate.tiktokdownloadernowatermark.R;

public abstract class DownloadBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    @NonNull
    public final View downloadButton;
    @NonNull
    public final AppCompatImageView downloadIcon;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatEditText linkEditText;
    /**
     * The same link_edt view as linkEditText, under the name the home list adapter uses.
     */
    @NonNull
    public final AppCompatEditText linkEdt;
    @NonNull
    public final AppCompatTextView pasteButton;
    @NonNull
    public final PremiumCenterButtonBinding premiumInclude;
    @NonNull
    public final AppCompatImageView progressBar;
    @NonNull
    public final View bottomGradient;

    static {
        DEFAULT_VALUE = 0;
    }

    public DownloadBinding(Object _bindingComponent, View _root
        , View downloadButton
        , AppCompatImageView downloadIcon
        , ConstraintLayout rootLayout
        , AppCompatEditText linkEditText
        , AppCompatTextView pasteButton
        , PremiumCenterButtonBinding premiumInclude
        , AppCompatImageView progressBar
        , View bottomGradient
    ) {
        // Zero observed fields are tracked for this layout.
        super(_bindingComponent, _root, 0);
        this.downloadButton = downloadButton;
        this.downloadIcon = downloadIcon;
        this.rootLayout = rootLayout;
        this.linkEditText = linkEditText;
        // Assigned from the same parameter as linkEditText, so both fields hold one object and
        // text set through either name is seen through the other.
        this.linkEdt = linkEditText;
        this.pasteButton = pasteButton;
        this.premiumInclude = premiumInclude;
        this.progressBar = progressBar;
        this.bottomGradient = bottomGradient;
    }

    /**
     * This inflate takes a parent and an attach flag, so layout params are resolved against that
     * parent and the view is added to it only when attachToRoot is true.
     */
    @NonNull
    public static DownloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.home_header_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}

/*
 * Abstract data binding base that holds final references to seven views of a preview layout: the
 * back button, the banner container, the toolbar, the content layout, two side overlays and the
 * view pager. A subclass constructor supplies all seven.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.example.tiktok.ui.viewpager.PreviewViewPager;

public abstract class PreviewBaseBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView backButton;
    @NonNull
    public final FrameLayout bannerGroup;

    @NonNull
    public final ConstraintLayout toolbar;
    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final View leftOverlay;
    @NonNull
    public final View rightOverlay;

    @NonNull
    public final PreviewViewPager viewPager;

    public PreviewBaseBinding(Object bindingComponent, View dataBinding,
            AppCompatImageView backButton,
            FrameLayout bannerGroup,
            ConstraintLayout toolbar,
            RelativeLayout contentLayout,
            View leftOverlay,
            View rightOverlay,
            PreviewViewPager viewPager) {
        // A local field count of 0 means this binding tracks no observable objects.
        super(bindingComponent, dataBinding, 0);
        this.backButton = backButton;
        this.bannerGroup = bannerGroup;
        this.toolbar = toolbar;
        this.contentLayout = contentLayout;
        this.leftOverlay = leftOverlay;
        this.rightOverlay = rightOverlay;
        this.viewPager = viewPager;
    }
}

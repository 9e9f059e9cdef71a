/*
 * Abstract data-binding holder for a screen with an app bar, a frame container, two image buttons,
 * a tab strip and a ViewPager. MainBinding extends it and fills these fields from the mapped view
 * array. inflate is the usual entry point and returns whatever binding the framework creates for
 * the fragment_download layout.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.snapmate.tiktokdownloadernowatermark.R;

public abstract class MainBaseBinding extends ViewDataBinding {

    public static final int NO_FLAGS;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final FrameLayout presentLayout;

    @NonNull
    public final AppCompatImageView searchButton;

    @NonNull
    public final AppCompatImageView sortButton;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager viewPager;

    static {
        NO_FLAGS = 0;
    }

    public MainBaseBinding(
            Object bindingComponent,
            View root,
            AppBarLayout appBar,
            FrameLayout presentLayout,
            AppCompatImageView searchButton,
            AppCompatImageView sortButton,
            TabLayout tabLayout,
            ViewPager viewPager) {
        // Zero local observable fields, because this binding declares no variables to watch.
        super(bindingComponent, root, 0);
        this.appBar = appBar;
        this.presentLayout = presentLayout;
        this.searchButton = searchButton;
        this.sortButton = sortButton;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @NonNull
    public static MainBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The caller gets the base type, which is inferred from the generic return of
        // inflateInternal.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_download, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}

/*
 * Abstract data-binding holder for a tutorial screen. It holds a back image, a banner frame, a
 * ViewPager2 and a nested MotionRootBinding for an included motion layout, all supplied by
 * TutorialBinding.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

public abstract class TutorialBaseBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView backImage;

    @NonNull
    public final FrameLayout bannerGroup;

    @NonNull
    public final MotionRootBinding tutorial;

    @NonNull
    public final ViewPager2 viewPager;

    public TutorialBaseBinding(
            Object obj,
            View view,
            AppCompatImageView backImage,
            FrameLayout bannerGroup,
            MotionRootBinding tutorial,
            ViewPager2 viewPager) {
        // Zero observable local fields; the nested tutorial binding is stored as a plain field.
        super(obj, view, 0);
        this.backImage = backImage;
        this.bannerGroup = bannerGroup;
        this.tutorial = tutorial;
        this.viewPager = viewPager;
    }

}

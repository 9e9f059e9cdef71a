/*
 * Reacts to observed values for two screens. For the preview screen it moves the ViewPager to the
 * emitted page index. For the search screen it passes the empty layout, the progress bar and the
 * result list to k_2.f, each with a flag that is true only for its own state (EMPTY, LOADING,
 * VALUES). Because the three states are distinct, at most one flag is true per update.
 */
package app.ads4;

import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.tiktok.activities.ImagePreviewActivity;
import com.example.tiktok.screen.search.SearchFragment;
import app.binding.PreviewBaseBinding;
import app.binding.SearchBaseBinding;
import app.search.viewmodel.SearchScreenState;
import kotlin.jvm.internal.Intrinsics;

/**
 * One observer serves several screens. target is cast to whatever the branch expects, and kind
 * selects the branch in onChanged().
 */
public final class CallbackAdapter implements Observer<Object> {
    /**
     * Held for the observer's lifetime; its runtime type must match kind.
     */
    public final Object target;
    public final int kind;

    public CallbackAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object v) {
        // kind 2 is ImagePreviewActivity, and anything else is SearchFragment. A target of the
        // wrong type throws ClassCastException.
        switch (kind) {
            case 2 -> {
                ImagePreviewActivity this$0 = (ImagePreviewActivity) target;
                Integer it = (Integer) v;
                ImagePreviewActivity.Companion companion = ImagePreviewActivity.Companion;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                PreviewBaseBinding previewBaseBinding = this$0.binding;
                // An unset binding throws UninitializedPropertyAccessException naming "binding";
                // the throw null after it is never reached.
                if (previewBaseBinding != null) {
                    ViewPager viewPager = previewBaseBinding.viewPager;
                    // A null emission throws NullPointerException here rather than during
                    // unboxing.
                    Intrinsics.checkNotNullExpressionValue(it, "it");
                    viewPager.setCurrentItem(it.intValue());
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            default -> {
                SearchFragment this$0 = (SearchFragment) target;
                // A null state leaves all three flags false.
                SearchScreenState searchScreenState = (SearchScreenState) v;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // getBinding is read again before each view and null-checked, so running this
                // after the binding is cleared throws NullPointerException.
                SearchBaseBinding binding = this$0.getBinding();
                Intrinsics.checkNotNull(binding);
                ConstraintLayout view = binding.ctEmpty;
                Intrinsics.checkNotNullExpressionValue(view, "binding.ctEmpty");
                // With state EMPTY this flag is true and the next two are false.
                com.facebook.appevents.k_2.f(view, searchScreenState == SearchScreenState.EMPTY);
                SearchBaseBinding searchBinding = this$0.getBinding();
                Intrinsics.checkNotNull(searchBinding);
                ProgressBar progressBar = searchBinding.progress;
                Intrinsics.checkNotNullExpressionValue(progressBar, "binding.progress");
                com.facebook.appevents.k_2.f(progressBar, searchScreenState == SearchScreenState.LOADING);
                SearchBaseBinding fragmentSearchBinding = this$0.getBinding();
                Intrinsics.checkNotNull(fragmentSearchBinding);
                RecyclerView recyclerView = fragmentSearchBinding.rvResult;
                Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.rvResult");
                com.facebook.appevents.k_2.f(recyclerView, searchScreenState == SearchScreenState.VALUES);
            }
        }
    }
}

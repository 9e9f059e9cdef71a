/*
 * Concrete binding for the tutorial screen. The constructor maps the view tree into a five-slot
 * array, builds the nested MotionRootBinding from slot 1 after checking its required children,
 * passes the typed views to TutorialBaseBinding and tags the root with itself. dirtyFlags, guarded
 * by synchronizing on this, drives a single-bit rebind cycle: invalidateAll sets it and requests a
 * rebind, and executeBindings clears it and makes one outside call on the root layout. No
 * variables are accepted.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBindings;

import com.snapmate.tiktokdownloadernowatermark.R;

public final class TutorialBinding extends TutorialBaseBinding {

    @Nullable
    public static final SparseIntArray viewIdIndices = new SparseIntArray();

    public long dirtyFlags = -1L;

    @NonNull
    public final ConstraintLayout rootLayout;

    // Becomes true once the first binding pass has run
    public boolean animated;

    static {
        // Slots must stay below the 5 given to mapBindings; slot 0 is the root layout, and the
        // constructor reads slots 1 to 4 by these numbers.
        SparseIntArray ids = viewIdIndices;
        ids.put(R.id.tutorial_motion, 1);

        ids.put(R.id.view_pager, 2);
        ids.put(R.id.back_img, 3);
        ids.put(R.id.banner_group, 4);
    }

    public TutorialBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 5, null, viewIdIndices));
    }

    private TutorialBinding(DataBindingComponent component, View root, Object[] mapBindings) {
        // bindTutorial is evaluated as an argument before the super constructor runs, so a missing
        // required child makes construction fail with NullPointerException before any field is
        // set.
        super(component, root, (AppCompatImageView) mapBindings[3], (FrameLayout) mapBindings[4], bindTutorial(mapBindings),
                (ViewPager2) mapBindings[2]);

        this.rootLayout = (ConstraintLayout) mapBindings[0];
        this.rootLayout.setTag(null);

        // Lets the framework reuse this binding when asked for the binding of root.
        root.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    // Binds the included tutorial layout; every child must be present
    private static MotionRootBinding bindTutorial(Object[] mapBindings) {
        // If the include slot is empty, no check runs and null is returned instead of throwing.
        if (mapBindings[1] != null) {
            View tutorialRoot = (View) mapBindings[1];
            // missingId moves to the next id before each lookup, so when a lookup fails it already
            // names that view. For example, if display is found but hand_icon is absent, missingId
            // is hand_icon at the throw.
            int missingId = R.id.display;
            if ((AppCompatImageView) ViewBindings.findChildViewById(tutorialRoot, R.id.display) != null) {
                missingId = R.id.hand_icon;
                if ((AppCompatImageView) ViewBindings.findChildViewById(tutorialRoot, R.id.hand_icon) != null) {
                    missingId = R.id.line_bottom;
                    View lineBottom = ViewBindings.findChildViewById(tutorialRoot, R.id.line_bottom);
                    if (lineBottom != null) {
                        missingId = R.id.play_below_icon;
                        if ((AppCompatImageView) ViewBindings.findChildViewById(tutorialRoot, R.id.play_below_icon) != null) {
                            missingId = R.id.play_top_icon;
                            if ((AppCompatImageView) ViewBindings.findChildViewById(tutorialRoot, R.id.play_top_icon) != null) {
                                missingId = R.id.tutorial_text;
                                if ((AppCompatTextView) ViewBindings.findChildViewById(tutorialRoot, R.id.tutorial_text) != null) {
                                    // Only the motion layout root and lineBottom are kept; the
                                    // other children are checked for presence and then dropped.
                                    return new MotionRootBinding((MotionLayout) tutorialRoot, lineBottom);
                                }
                            }
                        }
                    }
                }
            }
            // getResourceName gives the full package:type/name form, and it throws
            // Resources.NotFoundException if the id is unknown to the resources.
            String resourceName = tutorialRoot.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return null;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;

        // Takes the snapshot and clears under the lock, so an invalidation that arrives mid-pass
        // is kept for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        boolean dirtyFlag0 = ((dirtyFlags & 1L) != 0L);

        if (dirtyFlag0) {
            // Passes the root layout to an outside helper. The current animated value fills two
            // argument positions: false on the first dirty pass and true afterwards.
            com.facebook.appevents.k_2.b(this.rootLayout, animated, this.animated, true, true);
        }

        if (dirtyFlag0) {
            this.animated = true;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Stays pending until the next executeBindings.
            return (dirtyFlags != 0);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }

        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

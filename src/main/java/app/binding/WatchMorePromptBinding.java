/*
 * Concrete binding for the prompt layout. It maps the inflated tree into an eight-slot array,
 * passes the close button, the text and the watch button to the base class, and tags the root with
 * itself. Unlike the other data bindings here, executeBindings only clears dirtyFlags, so a rebind
 * pass changes no view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.snapmate.tiktokdownloadernowatermark.R;

public final class WatchMorePromptBinding extends WatchMorePromptBaseBinding {

    @Nullable
    public static final SparseIntArray viewIdIndexes = new SparseIntArray();

    /**
     * -1 means the binding is pending from construction; invalidateAll then sets it to 1.
     */
    public long dirtyFlags = -1L;

    static {
        SparseIntArray indices = viewIdIndexes;

        indices.put(R.id.want_more_bg, 1);
        indices.put(R.id.want_more_icon, 2);

        indices.put(R.id.download_left_txt, 3);
        indices.put(R.id.watch_txt, 4);
        indices.put(R.id.watch_btn, 5);
        indices.put(R.id.watch_free_txt, 6);
        indices.put(R.id.close_btn, 7);
    }

    public WatchMorePromptBinding(
            @Nullable DataBindingComponent dataBindingComponent,
            @NonNull View root) {
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 8,
                null, viewIdIndexes));
    }

    private WatchMorePromptBinding(DataBindingComponent dataBindingComponent, View root, Object[] mapBindings) {
        super(dataBindingComponent, root,
                (AppCompatImageView) mapBindings[7],
                (AppCompatTextView) mapBindings[3],
                (View) mapBindings[5]
        );

        // The root layout is not kept as a field; it is fetched only so its marker tag can be
        // cleared.
        ConstraintLayout rootLayout = (ConstraintLayout) mapBindings[0];

        rootLayout.setTag(null);

        root.setTag(R.id.dataBinding, this);

        // Requests the first pass, which only clears the flag.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate, so the pass just resets the flag under the
            // lock, after which hasPendingBindings reports false.
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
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
        // Every variable id is refused with false, since the layout declares none.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

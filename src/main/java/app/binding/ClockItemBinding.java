package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.snapmate.tiktokdownloadernowatermark.R;

/**
 * Binding with no variables. i() only clears the flags, so nothing is ever pushed into the views.
 */
public final class ClockItemBinding extends RootViewBinding {
    @Nullable
    public static final SparseIntArray sViewIds = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        sViewIds.put(R.id.clock_img, 1);
        sViewIds.put(com.applovin.sdk.R.id.title, 2);
    }

    public ClockItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // Three slots: slot 0 is the card root found by its tag, and slots 1 and 2 come from
        // sViewIds.
        Object[] objects = ViewDataBinding.mapBindings(bindingComponent, view, 3, null, sViewIds);
        AppCompatImageView clockImg = (AppCompatImageView) objects[1];
        AppCompatTextView title = (AppCompatTextView) objects[2];
        super(bindingComponent, view);
        ((CardView) objects[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.n();
    }

    @Override
    public final void i() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean l() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void n() {
        // Bit 1 is the only flag, and it marks the binding for its first pass.
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.r();
    }
}

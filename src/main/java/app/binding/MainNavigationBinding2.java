/*
 * Binds the main navigation layout, a ViewPager plus four bottom icons, and makes one helper call
 * on the root each time a rebind with bit 1 set executes. The constructor maps seven views, passes
 * five to MainNavigationBindingBase and keeps the root ConstraintLayout in rootLayout.
 * executeBindings snapshots and clears dirtyFlags under the lock, then acts only on the snapshot.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.snapmate.tiktokdownloadernowatermark.R;

public final class MainNavigationBinding2 extends MainNavigationBindingBase {

	@Nullable
	public static final SparseIntArray viewIdsMap;

	static {
		viewIdsMap = new SparseIntArray();
		viewIdsMap.put(R.id.view_pager, 1);
		viewIdsMap.put(R.id.navigation_bottom, 2);
		viewIdsMap.put(R.id.home, 3);
		viewIdsMap.put(R.id.download, 4);
		viewIdsMap.put(R.id.trending, 5);
		viewIdsMap.put(R.id.discover, 6);
	}

	public long dirtyFlags;
	/**
	 * Stays false until the first executeBindings that sees bit 1 and is true from then on, so
	 * only the first call to k_2.b receives false as its third argument.
	 */
	public boolean animated;
	@NonNull
	public final ConstraintLayout rootLayout;

	public MainNavigationBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIdsMap));
	}

	private MainNavigationBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root,
			Object[] bindings) {
		super(bindingComponent, root,
				(AppCompatImageView) bindings[6],
				(AppCompatImageView) bindings[4],
				(AppCompatImageView) bindings[3],
				(AppCompatImageView) bindings[5],
				(ViewPager) bindings[1]);
		// Views without their own field are only type-checked
		ConstraintLayout navigationBottom = (ConstraintLayout) bindings[2];
		this.dirtyFlags = -1;
		this.rootLayout = (ConstraintLayout) bindings[0];
		this.rootLayout.setTag((Object) null);
		root.setTag(R.id.dataBinding, (Object) this);
		this.invalidateAll();
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			this.dirtyFlags = 1;
		}
		this.requestRebind();
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			return this.dirtyFlags != 0;
		}
	}

	@Override
	public final void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			// Copying and then clearing inside the lock means a concurrent invalidateAll sets the
			// bit again for a later pass instead of being lost.
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		// Trace: the constructor leaves dirtyFlags at 1 and animated at false, so the first pass
		// calls b with animated false and then sets it to true. A later invalidateAll leads to a
		// pass that calls b with animated true.
		if ((dirtyFlags & 1L) != 0L) {
			com.facebook.appevents.k_2.b((View) this.rootLayout, false, this.animated, false,
					true);
		}
		if ((dirtyFlags & 1L) != 0L) {
			this.animated = true;
		}
	}

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

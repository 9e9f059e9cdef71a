/*
 * Holds the ViewPager and the four navigation icons of the main screen as final fields, assigned
 * once in the constructor. NO_FLAGS is fixed at 0 in a static block, the same value as the local
 * field count passed to ViewDataBinding.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

public abstract class MainNavigationBindingBase extends ViewDataBinding {
	public static final int NO_FLAGS;
	@NonNull
	public final AppCompatImageView discoverIcon;
	@NonNull
	public final AppCompatImageView downloadIcon;
	@NonNull
	public final AppCompatImageView homeIcon;
	@NonNull
	public final AppCompatImageView trendingIcon;
	@NonNull
	public final ViewPager pager;

	/**
	 * Each view is stored exactly as passed, and the subclass supplies the discover, download,
	 * home and trending views in that parameter order.
	 */
	public MainNavigationBindingBase(final Object component,
			final View rootView,
			final AppCompatImageView discoverIcon,
			final AppCompatImageView downloadIcon,
			final AppCompatImageView homeIcon,
			final AppCompatImageView trendingIcon,
			final ViewPager pager) {
		super(component, rootView, 0);
		this.discoverIcon = discoverIcon;
		this.downloadIcon = downloadIcon;
		this.homeIcon = homeIcon;
		this.trendingIcon = trendingIcon;
		this.pager = pager;
	}

	static {
		NO_FLAGS = 0;
	}
}

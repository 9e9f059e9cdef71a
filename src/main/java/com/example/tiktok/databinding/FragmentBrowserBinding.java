/*
 * Declares the references for the fragment_browser layout: a progress container, the web view, and
 * layoutError, which is the child binding of an included layout rather than a view. There are no
 * bindable variables. The inflate and bind overloads all pass the fragment_browser layout id to
 * ViewDataBinding, using the default component when none is given.
 */
package com.example.tiktok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.tiktok.ui.browser.TikTokWebView;
import com.snapmate.tiktokdownloadernowatermark.R;

public abstract class FragmentBrowserBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout groupProgress;

  /**
   * A nested binding whose views are reached through its own fields; the implementation keeps its
   * lifecycle owner, invalidation and pending bindings in step with this one.
   */
  @NonNull
  public final BrowserLayoutNoInternetBinding layoutError;

  @NonNull
  public final TikTokWebView webView;

  public FragmentBrowserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout groupProgress, BrowserLayoutNoInternetBinding layoutError,
      TikTokWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupProgress = groupProgress;
    this.layoutError = layoutError;
    this.webView = webView;
  }

  @NonNull
  public static FragmentBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root supplies layout params and is attached to only when attachToRoot is true.
   */
  @NonNull
  public static FragmentBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBrowserBinding>inflateInternal(inflater, R.layout.fragment_browser, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentBrowserBinding>inflateInternal(inflater, R.layout.fragment_browser, null, false, component);
  }

  public static FragmentBrowserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBrowserBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentBrowserBinding)bind(component, view, R.layout.fragment_browser);
  }
}

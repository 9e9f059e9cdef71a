/*
 * Holds the views of a browser screen, including the binding of an included no-internet layout, as
 * final fields. A data-binding subclass locates these views and passes them in; this class only
 * stores the references.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.example.tiktok.ui.browser.DownloadImageView;
import com.example.tiktok.ui.browser.detail.TikTokDetailWebView;

public abstract class BrowserBinding2 extends ViewDataBinding {
   public static final int DEFAULT_VALUE;
   @NonNull
   public final AppCompatImageView backButton;
   @NonNull
   public final DownloadImageView downloadButton;
   @NonNull
   public final RelativeLayout groupProgress;
   @NonNull
   public final ErrorRetryBindingBase noInternetBinding;
   @NonNull
   public final TikTokDetailWebView webView;

   static {
      DEFAULT_VALUE = 0;
   }

   public BrowserBinding2(
      Object bindingComponent,
      View root,
      AppCompatImageView backButton,
      DownloadImageView downloadButton,
      RelativeLayout groupProgress,
      ErrorRetryBindingBase noInternetBinding,
      TikTokDetailWebView webView
   ) {
      // Passes 1 as the number of observable-field slots ViewDataBinding sets aside, where the
      // other bases here pass 0.
      super(bindingComponent, root, 1);
      this.backButton = backButton;
      this.downloadButton = downloadButton;
      this.groupProgress = groupProgress;
      this.noInternetBinding = noInternetBinding;
      this.webView = webView;
   }
}

/*
 * Holds the 23 views of one download row as a plain view binding, with no expressions, dirty flags
 * or rebinding. Callers build it with every view already found and then read the fields directly.
 * getRoot returns the row's top ConstraintLayout. All references are fixed at construction.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.example.tiktok.ui.DownloadProgressView;

import androidx.viewbinding.ViewBinding;

public final class DownloadItemBinding2 implements ViewBinding {
   /**
    * Fields are declared in a different order from the constructor parameters, so the field list
    * is no guide to argument order.
    */
   @NonNull
   public final View cancelLine;
   @NonNull
   public final AppCompatTextView cancelTxt;
   @NonNull
   public final AppCompatTextView deleteTxt;
   @NonNull
   public final View deleteLine;
   @NonNull
   public final View downloadBtnBg;
   @NonNull
   public final AppCompatTextView downloadTxt;
   @NonNull
   public final View downloadLine;
   @NonNull
   public final AppCompatTextView percentTxt;
   @NonNull
   public final AppCompatImageView pauseIcon;
   @NonNull
   public final View pauseLine;
   @NonNull
   public final AppCompatTextView playTxt;
   @NonNull
   public final AppCompatImageView playIcon;
   /**
    * A second ConstraintLayout, separate from rootLayout, that groups the progress views.
    */
   @NonNull
   public final ConstraintLayout progressLayout;
   @NonNull
   public final View progressLine;
   @NonNull
   public final DownloadProgressView progressView;
   /**
    * The row's top view and the one getRoot returns, so the row is attached to a parent through
    * this reference.
    */
   @NonNull
   public final ConstraintLayout rootLayout;
   @NonNull
   public final AppCompatTextView shareTxt;
   @NonNull
   public final View shareLine;
   @NonNull
   public final AppCompatTextView statusTxt;
   @NonNull
   public final View statusLine;
   @NonNull
   public final AppCompatTextView stateTxt;
   @NonNull
   public final AppCompatImageView stateIcon;
   @NonNull
   public final AppCompatTextView titleTxt;

   public DownloadItemBinding2(
      @NonNull ConstraintLayout rootLayout,
      @NonNull AppCompatTextView downloadTxt,
      @NonNull View downloadBtnBg,
      @NonNull View downloadLine,
      @NonNull AppCompatTextView statusTxt,
      @NonNull View statusLine,
      @NonNull AppCompatTextView stateTxt,
      @NonNull AppCompatImageView stateIcon,
      @NonNull AppCompatTextView titleTxt,
      @NonNull ConstraintLayout progressLayout,
      @NonNull View progressLine,
      @NonNull AppCompatTextView percentTxt,
      @NonNull View pauseLine,
      @NonNull AppCompatImageView pauseIcon,
      @NonNull View cancelLine,
      @NonNull AppCompatTextView cancelTxt,
      @NonNull AppCompatImageView playIcon,
      @NonNull DownloadProgressView progressView,
      @NonNull AppCompatTextView playTxt,
      @NonNull AppCompatTextView shareTxt,
      @NonNull View shareLine,
      @NonNull AppCompatTextView deleteTxt,
      @NonNull View deleteLine
   ) {
      this.rootLayout = rootLayout;
      this.downloadTxt = downloadTxt;
      this.downloadBtnBg = downloadBtnBg;
      this.downloadLine = downloadLine;
      this.statusTxt = statusTxt;
      this.statusLine = statusLine;
      this.stateTxt = stateTxt;
      this.stateIcon = stateIcon;
      this.titleTxt = titleTxt;
      this.progressLayout = progressLayout;
      this.progressLine = progressLine;
      this.percentTxt = percentTxt;
      this.pauseLine = pauseLine;
      this.pauseIcon = pauseIcon;
      this.cancelLine = cancelLine;
      this.cancelTxt = cancelTxt;
      this.playIcon = playIcon;
      this.progressView = progressView;
      this.playTxt = playTxt;
      this.shareTxt = shareTxt;
      this.shareLine = shareLine;
      this.deleteTxt = deleteTxt;
      this.deleteLine = deleteLine;
   }

   @Override
   @NonNull
   public final View getRoot() {
      // The cast only widens; rootLayout is already a View.
      return (View)this.rootLayout;
   }
}

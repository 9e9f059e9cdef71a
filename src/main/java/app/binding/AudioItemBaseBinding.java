/*
 * Declares the shared view references for an audio item screen, so code holding this abstract type
 * can reach each view without knowing the concrete binding. A subclass locates the views and
 * passes them to the constructor, which stores each one in a final field and hands the root view
 * and binding component to ViewDataBinding. No bound variables or observable fields are declared
 * here; the rebind logic lives in the subclass.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.tiktok.ui.audio.CircleProgressView;
import com.example.tiktok.ui.images.ImageStateView;

public abstract class AudioItemBaseBinding extends ViewDataBinding {
  /**
   * Passed as the third ViewDataBinding constructor argument, which is the number of observable
   * local fields the binding tracks; 0 means no local field is registered for change tracking.
   */
  public static final int NO_FLAG;

  @NonNull
  public final AppCompatTextView audioCaptionTxt;

  @NonNull
  public final AppCompatTextView audioDurationTxt;

  @NonNull
  public final AppCompatImageView audioImg;

  @NonNull
  public final AppCompatTextView audioUserTxt;

  @NonNull
  public final AppCompatImageView backImg;

  @NonNull
  public final View bottomViewGradient;

  @NonNull
  public final CardView cardViewImage;

  @NonNull
  public final View convertVideoBtn;

  @NonNull
  public final AppCompatTextView convertVideoTxt;

  @NonNull
  public final AppCompatImageView emptyIcon;

  @NonNull
  public final AppCompatTextView emptyTxt;

  @NonNull
  public final AppCompatTextView errorTxt;

  @NonNull
  public final ImageStateView imageStateAudio;

  @NonNull
  public final ImageStateView imageStateVideo;

  @NonNull
  public final View lineActionbar;

  @NonNull
  public final AppCompatImageView playAudioBtn;

  @NonNull
  public final CircleProgressView progressAudio;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView saveBtn;

  /**
   * A child layout of the screen, separate from the top-level _root given to ViewDataBinding; in
   * AudioItemBinding2 the root is slot 0 and this is slot 2.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatImageView selectAllIcon;

  @NonNull
  public final AppCompatTextView selectAllTxt;

  @NonNull
  public final AppCompatTextView userTxt;

  static {
    NO_FLAG = 0;
  }

  /**
   * Takes each view the subclass has already located, in the order of this parameter list, and
   * stores it unchanged; nothing here checks for null, so the caller must pass views that exist in
   * the inflated layout.
   */
  public AudioItemBaseBinding(Object _bindingComponent, View _root, AppCompatTextView audioCaptionTxt, AppCompatTextView audioDurationTxt, AppCompatImageView audioImg, AppCompatTextView audioUserTxt, AppCompatImageView backImg, View bottomViewGradient, CardView cardViewImage, View convertVideoBtn, AppCompatTextView convertVideoTxt, AppCompatImageView emptyIcon, AppCompatTextView emptyTxt, AppCompatTextView errorTxt, ImageStateView imageStateAudio, ImageStateView imageStateVideo, View lineActionbar, AppCompatImageView playAudioBtn, CircleProgressView progressAudio, RecyclerView recyclerView, AppCompatTextView saveBtn, ConstraintLayout rootLayout, AppCompatImageView selectAllIcon, AppCompatTextView selectAllTxt, AppCompatTextView userTxt) {
    super(_bindingComponent, _root, NO_FLAG);
    this.audioCaptionTxt = audioCaptionTxt;
    this.audioDurationTxt = audioDurationTxt;
    this.audioImg = audioImg;
    this.audioUserTxt = audioUserTxt;
    this.backImg = backImg;
    this.bottomViewGradient = bottomViewGradient;
    this.cardViewImage = cardViewImage;
    this.convertVideoBtn = convertVideoBtn;
    this.convertVideoTxt = convertVideoTxt;
    this.emptyIcon = emptyIcon;
    this.emptyTxt = emptyTxt;
    this.errorTxt = errorTxt;
    this.imageStateAudio = imageStateAudio;
    this.imageStateVideo = imageStateVideo;
    this.lineActionbar = lineActionbar;
    this.playAudioBtn = playAudioBtn;
    this.progressAudio = progressAudio;
    this.recyclerView = recyclerView;
    this.saveBtn = saveBtn;
    this.rootLayout = rootLayout;
    this.selectAllIcon = selectAllIcon;
    this.selectAllTxt = selectAllTxt;
    this.userTxt = userTxt;
  }
}

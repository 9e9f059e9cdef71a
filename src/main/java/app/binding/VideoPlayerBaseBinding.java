/*
 * Gives typed access to the player detail screen's views and a static inflate that builds the
 * binding from the fragment_player_detail layout. The views include the player view, the header,
 * the center and bottom control groups, the seek bar, the time and title texts, and the loading
 * and error overlays. A concrete subclass fills the 22 final fields once through the constructor.
 * Nothing here observes data, so the class only stores views.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.snapmate.tiktokdownloadernowatermark.R;

public abstract class VideoPlayerBaseBinding
  extends ViewDataBinding
{
  public static final int layoutVariant = 0;
  @NonNull
  public final ConstraintLayout bottomGroup;
  
  @NonNull
  public final ConstraintLayout centerGroup;
  @NonNull
  public final AppCompatImageView deleteImg;
  
  @NonNull
  public final AppCompatTextView endTimeTxt;
  @NonNull
  public final View errorBg;
  
  @NonNull
  public final AppCompatImageView errorIcon;
  @NonNull
  public final AppCompatTextView errorTxt;
  @NonNull
  public final ConstraintLayout header;
  
  /**
   * line is typed as a text view, not a plain View.
   */
  @NonNull
  public final AppCompatTextView line;
  @NonNull
  public final ProgressBar loadingPb;
  @NonNull
  public final View loadingViewBg;
  
  @NonNull
  public final AppCompatImageView nextImg;
  @NonNull
  public final AppCompatImageView playImg;
  
  /**
   * The video surface from the ExoPlayer UI library; the binding only holds a reference to it.
   */
  @NonNull
  public final PlayerView playerView;
  @NonNull
  public final AppCompatImageView previousImg;
  @NonNull
  public final AppCompatImageView rotateImg;
  @NonNull
  public final AppCompatSeekBar seekbar;
  @NonNull
  public final AppCompatImageView shareImg;
  @NonNull
  public final AppCompatTextView startTimeTxt;
  @NonNull
  public final AppCompatTextView titleTxt;
  @NonNull
  public final AppCompatTextView tryAgainTxt;
  @NonNull
  public final AppCompatTextView userNameTxt;
  
  /**
   * Parameters are in alphabetical field order and each is stored unchanged. Because many share a
   * type, a caller must pass each view in its exact position, since a swap between two text views
   * or two image views would not fail a cast.
   */
  public VideoPlayerBaseBinding(Object bindingComponent, View root,
    ConstraintLayout bottomGroup,
    ConstraintLayout centerGroup,
    AppCompatImageView deleteImg,
    AppCompatTextView endTimeTxt,
    View errorBg,
    AppCompatImageView errorIcon,
    AppCompatTextView errorTxt,
    ConstraintLayout header,
    AppCompatTextView line,
    ProgressBar loadingPb,
    View loadingViewBg,
    AppCompatImageView nextImg,
    AppCompatImageView playImg,
    PlayerView playerView,
    AppCompatImageView previousImg,
    AppCompatImageView rotateImg,
    AppCompatSeekBar seekbar,
    AppCompatImageView shareImg,
    AppCompatTextView startTimeTxt,
    AppCompatTextView titleTxt,
    AppCompatTextView tryAgainTxt,
    AppCompatTextView userNameTxt)
  {
    // Zero observed local fields.
    super(bindingComponent, root, 0);
    this.bottomGroup = bottomGroup;
    this.centerGroup = centerGroup;
    this.deleteImg = deleteImg;
    this.endTimeTxt = endTimeTxt;
    this.errorBg = errorBg;
    this.errorIcon = errorIcon;
    this.errorTxt = errorTxt;
    this.header = header;
    this.line = line;
    this.loadingPb = loadingPb;
    this.loadingViewBg = loadingViewBg;
    this.nextImg = nextImg;
    this.playImg = playImg;
    this.playerView = playerView;
    this.previousImg = previousImg;
    this.rotateImg = rotateImg;
    this.seekbar = seekbar;
    this.shareImg = shareImg;
    this.startTimeTxt = startTimeTxt;
    this.titleTxt = titleTxt;
    this.tryAgainTxt = tryAgainTxt;
    this.userNameTxt = userNameTxt;
  }

    @NonNull
    public static VideoPlayerBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates fragment_player_detail with the default component and returns the binding for
        // that layout, typed as this class; attachToRoot decides whether the tree is added to
        // root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_player_detail, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}

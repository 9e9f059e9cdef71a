/*
 * View-binding holder for a four-view dialog card: inflate builds the dialog_expire layout, and
 * bind looks up its children by ID and throws a NullPointerException naming the first one it
 * cannot find. The views found are stored in the order close, later, message and renew as
 * imageView, firstText, secondText and thirdText.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.snapmate.tiktokdownloadernowatermark.R;

public final class PromoCardBinding implements ViewBinding {
  /**
   * Корневое представление, которым управляет данная привязка.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final AppCompatTextView firstText;

  @NonNull
  public final AppCompatTextView secondText;

  @NonNull
  public final AppCompatTextView thirdText;

  public PromoCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageView, @NonNull AppCompatTextView firstText,
      @NonNull AppCompatTextView secondText, @NonNull AppCompatTextView thirdText) {
    this.root = rootView;
    this.imageView = imageView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

    @NonNull
    public static PromoCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false returns the layout's own root rather than the parent, which
        // is what bind expects; the view is then added by hand when attachToParent is set.
        View root = inflater.inflate(R.layout.dialog_expire, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PromoCardBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets each failed lookup jump straight to the error path, with id still
        // holding the ID that was not found.
        missingId: {
            id = R.id.close_btn;
            AppCompatImageView closeBtnView = ViewBindings.findChildViewById(rootView, id);
            if (closeBtnView == null) {
                break missingId;
            }
            id = R.id.later_btn;
            AppCompatTextView laterBtnView = ViewBindings.findChildViewById(rootView, id);
            if (laterBtnView == null) {
                break missingId;
            }
            id = R.id.message_txt;
            AppCompatTextView messageTxtView = ViewBindings.findChildViewById(rootView, id);
            if (messageTxtView == null) {
                break missingId;
            }
            id = R.id.renew_btn;
            AppCompatTextView renewBtnView = ViewBindings.findChildViewById(rootView, id);
            if (renewBtnView == null) {
                break missingId;
            }
            // The cast requires the layout root to be a ConstraintLayout; any other root type
            // throws ClassCastException.
            return new PromoCardBinding((ConstraintLayout) rootView, closeBtnView, laterBtnView, messageTxtView, renewBtnView);
        }
        // Example: if close_btn is found but later_btn is not, id is R.id.later_btn and the
        // message ends with that ID's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

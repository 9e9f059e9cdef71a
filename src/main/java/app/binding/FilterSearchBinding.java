/*
 * Plain view binding, without data binding, for the dialog_reason layout. The layout has a title,
 * a radio group with two buttons, a close image, an edit field and two dividers. inflate builds
 * the layout and hands its root to bind. bind looks up every child by id and either returns a
 * holder with all nine views or throws. Nothing is observed or rebound; the fields are fixed
 * references into one inflated tree.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.snapmate.tiktokdownloadernowatermark.R;

public final class FilterSearchBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final RadioGroup radioGroup;
    @NonNull
    public final AppCompatImageView closeButton;
    @NonNull
    public final View divider;
    @NonNull
    public final AppCompatEditText editText;
    @NonNull
    public final RadioButton radioFirst;
    @NonNull
    public final RadioButton radioSecond;
    @NonNull
    public final View bottomDivider;

    public FilterSearchBinding(
            @NonNull ConstraintLayout root,
            @NonNull AppCompatTextView titleText,
            @NonNull RadioGroup radioGroup,
            @NonNull AppCompatImageView closeButton,
            @NonNull View divider,
            @NonNull AppCompatEditText editText,
            @NonNull RadioButton radioFirst,
            @NonNull RadioButton radioSecond,
            @NonNull View bottomDivider
    ) {
        this.root = root;
        this.titleText = titleText;
        this.radioGroup = radioGroup;
        this.closeButton = closeButton;
        this.divider = divider;
        this.editText = editText;
        this.radioFirst = radioFirst;
        this.radioSecond = radioSecond;
        this.bottomDivider = bottomDivider;
    }

    /**
     * Returns the ConstraintLayout that bind received as its root view.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static FilterSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach false lets the inflater build layout params from that
        // parent without adding the view. A true attachToParent with a null parent fails at
        // addView.
        View root = inflater.inflate(R.layout.dialog_reason, parent, false);
        if (attachToParent) {
            // Added after inflation so bind gets the layout's own root; inflating with attach true
            // would have returned the parent instead.
            parent.addView(root);
        }
        // bind performs the id checks, so inflate throws the same exception when a view is
        // missing.
        return bind(root);
    }

    @NonNull
    public static FilterSearchBinding bind(@NonNull View rootView) {
        // Holds the id being looked up; after a break it names the view that was not found.
        int id;
        // Each lookup sets id first and then leaves the block on null, so the first missing view
        // decides the message and later ones are not checked. Example: if title_txt exists but
        // radio_group does not, id is R.id.radio_group when the block exits.
        missingId: {
            id = R.id.title_txt;
            AppCompatTextView titleTxtView = ViewBindings.findChildViewById(rootView, id);
            if (titleTxtView == null) {
                break missingId;
            }
            id = R.id.radio_group;
            RadioGroup radioGroupView = ViewBindings.findChildViewById(rootView, id);
            if (radioGroupView == null) {
                break missingId;
            }
            id = R.id.close_btn;
            AppCompatImageView closeBtnView = ViewBindings.findChildViewById(rootView, id);
            if (closeBtnView == null) {
                break missingId;
            }
            id = R.id.divider;
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }
            id = R.id.edit_txt;
            AppCompatEditText editTxtView = ViewBindings.findChildViewById(rootView, id);
            if (editTxtView == null) {
                break missingId;
            }
            id = R.id.radio_first;
            RadioButton radioFirstView = ViewBindings.findChildViewById(rootView, id);
            if (radioFirstView == null) {
                break missingId;
            }
            id = R.id.radio_second;
            RadioButton radioSecondView = ViewBindings.findChildViewById(rootView, id);
            if (radioSecondView == null) {
                break missingId;
            }
            id = R.id.bottom_divider;
            View bottomDividerView = ViewBindings.findChildViewById(rootView, id);
            if (bottomDividerView == null) {
                break missingId;
            }
            // Reached only when all eight lookups succeeded; rootView must itself be a
            // ConstraintLayout or the cast throws ClassCastException.
            return new FilterSearchBinding((ConstraintLayout) rootView, titleTxtView, radioGroupView, closeBtnView, dividerView, editTxtView, radioFirstView, radioSecondView, bottomDividerView);
        }
        // Turns the numeric id into its full resource name, which is appended to the
        // NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

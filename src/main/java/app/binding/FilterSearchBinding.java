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
     * Returns the same ConstraintLayout given to the constructor.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

}

package app.binding;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Plain view holder for the sort sheet, with no data binding. Time and title each have a
 * RadioButton, while duration has two text views and no RadioButton.
 */
public final class ItemSortBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final AppCompatTextView sortByText;
    @NonNull
    public final AppCompatTextView sortTimeText;
    @NonNull
    public final AppCompatTextView sortTitleText;
    @NonNull
    public final AppCompatTextView sortDurationText;
    @NonNull
    public final RadioButton sortTimeRadio;
    @NonNull
    public final RadioButton sortTitleRadio;
    @NonNull
    public final AppCompatTextView sortDurationLabel;
    @NonNull
    public final View divider;
    @NonNull
    public final AppCompatImageView closeIcon;
    @NonNull
    public final AppCompatTextView cancelText;
    @NonNull
    public final AppCompatTextView confirmText;

    /**
     * All twelve views are required and stored as final fields, so a binding cannot be repointed
     * to other views.
     */
    public ItemSortBinding(
            @NonNull ConstraintLayout root,
            @NonNull AppCompatTextView sortByText,
            @NonNull AppCompatTextView sortTimeText,
            @NonNull AppCompatTextView sortTitleText,
            @NonNull AppCompatTextView sortDurationText,
            @NonNull RadioButton sortTimeRadio,
            @NonNull RadioButton sortTitleRadio,
            @NonNull AppCompatTextView sortDurationLabel,
            @NonNull View divider,
            @NonNull AppCompatImageView closeIcon,
            @NonNull AppCompatTextView cancelText,
            @NonNull AppCompatTextView confirmText
    ) {
        this.root = root;
        this.sortByText = sortByText;
        this.sortTimeText = sortTimeText;
        this.sortTitleText = sortTitleText;
        this.sortDurationText = sortDurationText;
        this.sortTimeRadio = sortTimeRadio;
        this.sortTitleRadio = sortTitleRadio;
        this.sortDurationLabel = sortDurationLabel;
        this.divider = divider;
        this.closeIcon = closeIcon;
        this.cancelText = cancelText;
        this.confirmText = confirmText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

}

/*
 * Holds direct references to the views of one list row, so callers reach them without repeated
 * lookups. It uses plain view binding rather than data binding: there are no variables, no dirty
 * tracking and no rebind step, only fields set once in the constructor. getRoot exposes the
 * ConstraintLayout passed as root.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ListItemBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final View divider;

    @NonNull
    public final CardView card;

    @NonNull
    public final AppCompatImageView image;

    @NonNull
    public final View background;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatImageView arrowIcon;

    @NonNull
    public final View topSeparator;

    @NonNull
    public final View bottomSeparator;

    @NonNull
    public final AppCompatTextView countText;

    @NonNull
    public final View overlay;

    @NonNull
    public final AppCompatTextView labelText;

    /**
     * Every argument is marked non-null and stored as given. The constructor does no lookup or
     * checking, so the caller must already have found each view, and argument order must match
     * this list because several parameters share a type.
     */
    public ListItemBinding(
            @NonNull ConstraintLayout root,
            @NonNull AppCompatTextView titleText,
            @NonNull View divider,
            @NonNull CardView card,
            @NonNull AppCompatImageView image,
            @NonNull View background,
            @NonNull AppCompatTextView subtitleText,
            @NonNull AppCompatImageView arrowIcon,
            @NonNull View topSeparator,
            @NonNull View bottomSeparator,
            @NonNull AppCompatTextView countText,
            @NonNull View overlay,
            @NonNull AppCompatTextView labelText) {
        this.root = root;
        this.titleText = titleText;
        this.divider = divider;
        this.card = card;
        this.image = image;
        this.background = background;
        this.subtitleText = subtitleText;
        this.arrowIcon = arrowIcon;
        this.topSeparator = topSeparator;
        this.bottomSeparator = bottomSeparator;
        this.countText = countText;
        this.overlay = overlay;
        this.labelText = labelText;
    }

    @NonNull
    @Override
    public final View getRoot() {
        // Returns the same root instance on every call; this is the view a caller attaches to its
        // container.
        return root;
    }
}

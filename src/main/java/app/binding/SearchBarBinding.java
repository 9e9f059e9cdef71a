/*
 * Plain view-binding holder for a card with text views, an icon, an editable input and two more
 * views, giving typed access to each. It has no binding variables and no rebind cycle. The fields
 * are fixed at construction, and getRoot returns the CardView.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;

public final class SearchBarBinding implements ViewBinding {

    @NonNull
    public final CardView root;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final AppCompatEditText input;

    @NonNull
    public final AppCompatTextView actionText;

    @NonNull
    public final AppCompatTextView hintText;

    @NonNull
    public final View sendFeedBackBtn;

    @NonNull
    public final View rightDivider;

    /**
     * Stores each non-null view as given, without checking. Several parameters share the
     * AppCompatTextView or View type, so a swapped argument compiles and only shows up at run
     * time.
     */
    public SearchBarBinding(
            @NonNull CardView root,
            @NonNull AppCompatTextView titleText,
            @NonNull AppCompatTextView subtitleText,
            @NonNull AppCompatImageView icon,
            @NonNull AppCompatEditText input,
            @NonNull AppCompatTextView actionText,
            @NonNull AppCompatTextView hintText,
            @NonNull View sendFeedBackBtn,
            @NonNull View rightDivider) {
        this.root = root;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.icon = icon;
        this.input = input;
        this.actionText = actionText;
        this.hintText = hintText;
        this.sendFeedBackBtn = sendFeedBackBtn;
        this.rightDivider = rightDivider;
    }

    @NonNull
    @Override
    public final View getRoot() {
        // Returns the CardView passed in, which is the single view the caller attaches to a
        // parent.
        return root;
    }
}

/*
 * View binding for a CardView that holds a title and a subtitle text view. The constructor stores
 * the three views as given, and getRoot returns the card as the top-level view to attach or show.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class CardTextBinding implements ViewBinding {
    @NonNull
    public final androidx.cardview.widget.CardView root;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView subtitleText;

    public CardTextBinding(@NonNull androidx.cardview.widget.CardView root
            , @NonNull androidx.appcompat.widget.AppCompatTextView titleText
            , @NonNull androidx.appcompat.widget.AppCompatTextView subtitleText
    ) {
        this.root = root;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }


}

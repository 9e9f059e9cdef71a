/*
 * Abstract binding for a section that switches between premium views and a RecyclerView. A single
 * Boolean variable, mPremium, drives the switch. It holds an icon, a card, a list, title and
 * subtitle texts, and an included PremiumButtonBinding, all fixed at construction.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class PremiumSectionBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    /**
     * Null is allowed; the subclass treats it as false when it binds.
     */
    public Boolean mPremium;
    @NonNull
    public final AppCompatImageView iconView;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final PremiumButtonBinding premiumInclude;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView subtitleText;

    static {
        DEFAULT_VALUE = 0;
    }

    public PremiumSectionBinding(Object _bindingComponent, View _root
        , AppCompatImageView iconView
        , CardView cardView
        , PremiumButtonBinding premiumInclude
        , RecyclerView recyclerView
        , AppCompatTextView titleText
        , AppCompatTextView subtitleText
    ) {
        super(_bindingComponent, _root, 0);
        this.iconView = iconView;
        this.cardView = cardView;
        this.premiumInclude = premiumInclude;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /**
     * Implementations store the value and schedule a rebind, so the views change on the next
     * executeBindings rather than during this call.
     */
    public abstract void setPremium(@Nullable Boolean premium);
}

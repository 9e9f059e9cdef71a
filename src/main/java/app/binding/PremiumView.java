package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of the audio list binding (PremiumBinding): the ListBinding that the audio screen uses,
 * with its views under the names PremiumBinding binds them by.
 */
public abstract class PremiumView extends ListBinding {
    @NonNull
    public final AppCompatImageView premiumBg;
    @NonNull
    public final CardView premiumBtn;
    @NonNull
    public final AppCompatTextView messageTxt;
    @NonNull
    public final AppCompatTextView headerTxt;
    /**
     * Boxed, so null is a third state beside true and false.
     */
    public Boolean premium;

    public PremiumView(Object bindingComponent, View root, AppCompatImageView premiumBg, CardView premiumBtn,
            PremiumButtonBinding includedHeader, RecyclerView recyclerView, AppCompatTextView messageTxt,
            AppCompatTextView headerTxt) {
        super(bindingComponent, root, premiumBg, premiumBtn, includedHeader, recyclerView, messageTxt, headerTxt);
        this.premiumBg = premiumBg;
        this.premiumBtn = premiumBtn;
        this.messageTxt = messageTxt;
        this.headerTxt = headerTxt;
    }
}

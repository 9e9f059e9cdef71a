/*
 * Abstract data binding for the offer dialog. It holds eight text views and a close image: the
 * sale percent, flash sale content, price unit, three unit texts, and the get-it and
 * cancel-anytime texts. The subclass sets each field once from its mapped slot. The base tracks no
 * observed fields and offers no inflate helper.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class OfferDialogBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView cancelAnytimeTxt;
    @NonNull
    public final AppCompatImageView closeBtn;
    @NonNull
    public final AppCompatTextView flashSaleContentTxt;
    @NonNull
    public final AppCompatTextView getItTxt;
    @NonNull
    public final AppCompatTextView percentSaleOffTxt;
    @NonNull
    public final AppCompatTextView priceUnitTxt;
    @NonNull
    public final AppCompatTextView unitFirst;
    @NonNull
    public final AppCompatTextView unitSecond;
    @NonNull
    public final AppCompatTextView unitThird;

    /**
     * The parameter order is fixed by the subclass call. Eight parameters share AppCompatTextView,
     * so a swapped argument compiles and quietly binds the wrong view.
     */
    public OfferDialogBinding(Object _bindingComponent, View _root
        , AppCompatTextView cancelAnytimeTxt
        , AppCompatImageView closeBtn
        , AppCompatTextView flashSaleContentTxt
        , AppCompatTextView getItTxt
        , AppCompatTextView percentSaleOffTxt
        , AppCompatTextView priceUnitTxt
        , AppCompatTextView unitFirst
        , AppCompatTextView unitSecond
        , AppCompatTextView unitThird
    ) {
        super(_bindingComponent, _root, 0);
        this.cancelAnytimeTxt = cancelAnytimeTxt;
        this.closeBtn = closeBtn;
        this.flashSaleContentTxt = flashSaleContentTxt;
        this.getItTxt = getItTxt;
        this.percentSaleOffTxt = percentSaleOffTxt;
        this.priceUnitTxt = priceUnitTxt;
        this.unitFirst = unitFirst;
        this.unitSecond = unitSecond;
        this.unitThird = unitThird;
    }
}

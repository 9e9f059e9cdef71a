/*
 * Holds eleven views of the premium offer screen as final fields set once by a concrete subclass:
 * the price and sale texts, the time texts, the subscribe and close buttons and the price
 * background. It extends ViewDataBinding with no observed fields, so it only gives typed access to
 * those views. The layout's other views have no field here.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class PremiumOfferBaseBinding
  extends ViewDataBinding
{
  
  @NonNull
  public final AppCompatTextView afterTimeTxt;
  @NonNull
  public final AppCompatTextView cancelAnytimeTxt;
  @NonNull
  public final AppCompatImageView closeBtn;
  @NonNull
  public final AppCompatTextView percentSaleOffTxt;
  @NonNull
  public final AppCompatTextView priceAfterTxt;
  @NonNull
  public final AppCompatTextView priceBeforeTxt;
  @NonNull
  public final View priceSaleBg;
  @NonNull
  public final AppCompatTextView protectContentTxt;
  @NonNull
  public final AppCompatTextView saveTxt;
  @NonNull
  public final AppCompatTextView subscribeBtn;
  @NonNull
  public final AppCompatTextView timeRemainingTxt;
  
  /**
   * Parameters come in field order, and a subclass must pass each view in its exact position;
   * since most share the AppCompatTextView type, a wrong order would still compile.
   */
  public PremiumOfferBaseBinding(Object bindingComponent, View root,
    AppCompatTextView afterTimeTxt,
    AppCompatTextView cancelAnytimeTxt,
    AppCompatImageView closeBtn,
    AppCompatTextView percentSaleOffTxt,
    AppCompatTextView priceAfterTxt,
    AppCompatTextView priceBeforeTxt,
    View priceSaleBg,
    AppCompatTextView protectContentTxt,
    AppCompatTextView saveTxt,
    AppCompatTextView subscribeBtn,
    AppCompatTextView timeRemainingTxt)
  {
    // Zero observed local fields: this class only stores views.
    super(bindingComponent, root, 0);
    this.afterTimeTxt = afterTimeTxt;
    this.cancelAnytimeTxt = cancelAnytimeTxt;
    this.closeBtn = closeBtn;
    this.percentSaleOffTxt = percentSaleOffTxt;
    this.priceAfterTxt = priceAfterTxt;
    this.priceBeforeTxt = priceBeforeTxt;
    this.priceSaleBg = priceSaleBg;
    this.protectContentTxt = protectContentTxt;
    this.saveTxt = saveTxt;
    this.subscribeBtn = subscribeBtn;
    this.timeRemainingTxt = timeRemainingTxt;
  }
}

/*
 * Holds the five views of the confirm dialog (the title, OK and cancel text views and two divider
 * views) as final fields that a concrete binding fills once through the constructor, so callers
 * reach them without looking them up.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ConfirmDialogBaseBinding
  extends ViewDataBinding
{
  
  @NonNull
  public final AppCompatTextView cancelBtn;
  @NonNull
  public final AppCompatTextView okBtn;
  
  @NonNull
  public final View lineHorizontal, lineVertical;
  
  @NonNull
  public final AppCompatTextView titleTxt;
  
  public ConfirmDialogBaseBinding(Object bindingComponent, View root,
    AppCompatTextView cancelBtn,
    AppCompatTextView okBtn,
    AppCompatTextView titleTxt,
                                     View lineHorizontal, View lineVertical)
  {
    // Zero local observable fields, so nothing in this layout is watched for changes.
    super(bindingComponent, root, 0);
    this.cancelBtn = cancelBtn;
    this.okBtn = okBtn;
    this.titleTxt = titleTxt;
    this.lineHorizontal = lineHorizontal;
    this.lineVertical = lineVertical;
  }
}

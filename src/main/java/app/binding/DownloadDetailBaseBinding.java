/*
 * Declares the views of a download detail layout as an abstract data-binding base: header, label,
 * value, note, code, URL, counter, time, date and extra texts, summary and share images, three
 * ConstraintLayout sections, a DownloadProgressView and several divider, separator and spacer
 * Views. The constructor passes the binding component and root up to ViewDataBinding and then
 * copies each view into a final field, so every reference stays fixed for the binding's life. A
 * concrete subclass must supply the views in the constructor's positional order and add any
 * binding logic.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.example.tiktok.ui.DownloadProgressView;

public abstract class DownloadDetailBaseBinding extends ViewDataBinding {
    
    public static final int NO_ID = 0;
    
    @NonNull
    public final AppCompatTextView headerText;
    
    @NonNull
    public final View headerDivider;
    
    @NonNull
    public final AppCompatTextView labelText;
    
    @NonNull
    public final View labelDivider;
    
    @NonNull
    public final AppCompatTextView valueText;
    
    @NonNull
    public final ConstraintLayout summaryLayout;
    
    @NonNull
    public final AppCompatImageView summaryIcon;
    
    @NonNull
    public final AppCompatTextView summaryText;
    
    @NonNull
    public final ConstraintLayout infoLayout;
    
    @NonNull
    public final ConstraintLayout footerLayout;
    
    @NonNull
    public final View dividerOne;
    
    @NonNull
    public final View dividerTwo;
    
    @NonNull
    public final View dividerThree;
    
    @NonNull
    public final View dividerFour;
    
    @NonNull
    public final View dividerFive;
    
    @NonNull
    public final AppCompatTextView noteText;
    
    @NonNull
    public final AppCompatTextView codeText;
    
    @NonNull
    public final View separatorView;
    
    @NonNull
    public final AppCompatTextView urlText;
    
    @NonNull
    public final DownloadProgressView progressView;
    
    @NonNull
    public final View spacerView;
    
    @NonNull
    public final AppCompatTextView counterText;
    
    @NonNull
    public final AppCompatImageView shareIcon;
    
    @NonNull
    public final AppCompatTextView timeText;
    
    @NonNull
    public final AppCompatTextView dateText;
    
    @NonNull
    public final AppCompatTextView extraText;
    
    /**
     * Arguments are positional and many neighbours share a type, AppCompatTextView or plain View.
     * A subclass that swaps two of them still compiles but wires the wrong widget, so keep the
     * argument order matching the field list.
     */
    public DownloadDetailBaseBinding(
        Object _bindingComponent,
        View _root,
        AppCompatTextView headerText,
        View headerDivider,
        AppCompatTextView labelText,
        View labelDivider,
        AppCompatTextView valueText,
        ConstraintLayout summaryLayout,
        AppCompatImageView summaryIcon,
        AppCompatTextView summaryText,
        ConstraintLayout infoLayout,
        ConstraintLayout footerLayout,
        View dividerOne,
        View dividerTwo,
        View dividerThree,
        View dividerFour,
        View dividerFive,
        AppCompatTextView noteText,
        AppCompatTextView codeText,
        View separatorView,
        AppCompatTextView urlText,
        DownloadProgressView progressView,
        View spacerView,
        AppCompatTextView counterText,
        AppCompatImageView shareIcon,
        AppCompatTextView timeText,
        AppCompatTextView dateText,
        AppCompatTextView extraText
    ) {
        // The 0 tells ViewDataBinding there are no observable fields, so no field-change listeners
        // are set up for this binding.
        super(_bindingComponent, _root, 0);
        // The fields only mirror the arguments and nothing is checked. A null passed in stays null
        // despite the @NonNull on the field, because that annotation only informs tools.
        this.headerText = headerText;
        this.headerDivider = headerDivider;
        this.labelText = labelText;
        this.labelDivider = labelDivider;
        this.valueText = valueText;
        this.summaryLayout = summaryLayout;
        this.summaryIcon = summaryIcon;
        this.summaryText = summaryText;
        this.infoLayout = infoLayout;
        this.footerLayout = footerLayout;
        this.dividerOne = dividerOne;
        this.dividerTwo = dividerTwo;
        this.dividerThree = dividerThree;
        this.dividerFour = dividerFour;
        this.dividerFive = dividerFive;
        this.noteText = noteText;
        this.codeText = codeText;
        this.separatorView = separatorView;
        this.urlText = urlText;
        this.progressView = progressView;
        this.spacerView = spacerView;
        this.counterText = counterText;
        this.shareIcon = shareIcon;
        this.timeText = timeText;
        this.dateText = dateText;
        this.extraText = extraText;
    }
}

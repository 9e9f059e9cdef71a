/*
 * Abstract data-binding holder for a prompt with a close image, a text view and a watch button
 * view. WatchMorePromptBinding fills these fields from its mapped view array.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class WatchMorePromptBaseBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView closeButton;

    @NonNull
    public final AppCompatTextView downloadLeftText;

    @NonNull
    public final View watchButton;

    public WatchMorePromptBaseBinding(
            Object obj,
            View view,
            AppCompatImageView closeButton,
            AppCompatTextView downloadLeftText,
            View watchButton) {
        // No observable local fields; the three views are the only state held here.
        super(obj, view, 0);
        this.closeButton = closeButton;
        this.downloadLeftText = downloadLeftText;
        this.watchButton = watchButton;
    }
}

/*
 * Turns a tint list and a blend mode into a color filter for a drawable's current state.
 */
package ui.tint;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class DrawableTints {

    @Nullable
    public static PorterDuffColorFilter colorFilter(
            @NonNull Drawable drawable,
            @Nullable ColorStateList tintList,
            @Nullable PorterDuff.Mode tintMode) {
        // Without both a tint list and a mode there is no tint to apply, and null signals that.
        if (tintList == null || tintMode == null) return null;
        // The color is resolved against the drawable's current state array; a state the list does
        // not cover yields transparent.
        int color = tintList.getColorForState(drawable.getState(), Color.TRANSPARENT);
        return new PorterDuffColorFilter(color, tintMode);
    }
}

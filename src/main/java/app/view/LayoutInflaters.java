/*
 * Inflates a layout through an inflater taken from parent's context; parent supplies only the
 * context, while root and attachToRoot decide attachment.
 */
package app.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class LayoutInflaters {

    public static View inflate2(ViewGroup parent, int view_id,
                                ViewGroup root, boolean attachToRoot) {

        return LayoutInflater.from(parent.getContext()).
                inflate(view_id, root, attachToRoot);

    }

}

/*
 * Wraps a view with flags and computes the height it occupies: zero when gone, otherwise its
 * measured height.
 */
package app.layout;

import android.view.View;
import android.widget.ScrollView;

/**
 * Holds a view and reports its measured height for sorting.
 */
public final class ViewHeightInfo {
    public View view;
    public boolean expanded;
    public int priority;
    public ViewHeightInfo(View view, boolean expanded) {
        this.view = view;
        this.expanded = expanded;
    }
    public int measureHeight(){
        if(view.getVisibility()==View.GONE) {
            return 0;
        }

        if(view instanceof ScrollView) {
            ScrollView sv = (ScrollView) view;
            int padding =
                    sv.getPaddingBottom() +
                    sv.getPaddingTop();
            // A ScrollView uses its first child's measured height plus vertical padding, e.g.
            // padding 8+8 and a 300 child give 316; it must have a child.
            return padding + sv.getChildAt(0).getMeasuredHeight();
        }
        return view.getMeasuredHeight();
    }
}

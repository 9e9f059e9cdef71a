/*
 * Static helpers that measure a view from a size and a MeasureSpec mode per axis, logging its
 * measured size before and after. The three wrappers only choose AT_MOST or EXACTLY for each axis.
 */
package app.layout;

import android.view.View;

import android.util.Log;

public final class ViewMeasurer {

    public static void measureView(View view, int width, int height, int defaultwMode, int defaultHMode) {
        Log.d("ViewMeasurer", "\tdesired (w,h) " + view.getMeasuredWidth() + "," + view.getMeasuredHeight());
        if(view.getVisibility()==View.GONE) {
            // A gone view is measured with size 0 on both axes, so either mode allows it no space.
            width = 0;
            height = 0;
        }
        view.measure(
                View.MeasureSpec.makeMeasureSpec(width, defaultwMode),
                View.MeasureSpec.makeMeasureSpec(height, defaultHMode)
            );
        Log.d("ViewMeasurer", "\tactual (w,h) " + view.getMeasuredWidth() + "," + view.getMeasuredHeight());
    }

    public static void measureAtMost(View view, int width, int height) {
        measureView(view, width, height, View.MeasureSpec.AT_MOST, View.MeasureSpec.AT_MOST);
    }

    public static void measureAtMostWidthExactHeight(View view, int width, int height) {
        // E.g. width 200 and height 50 let the view take up to 200 wide and exactly 50 tall.
        measureView(view, width, height, View.MeasureSpec.AT_MOST, View.MeasureSpec.EXACTLY);
    }

    public static void measureExactWidthAtMostHeight(View view, int width, int height) {
        measureView(view, width, height, View.MeasureSpec.EXACTLY, View.MeasureSpec.AT_MOST);
    }

}

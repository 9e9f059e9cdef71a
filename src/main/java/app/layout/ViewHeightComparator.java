/*
 * Compares the two measureHeight results and returns -1 when the first is taller; equal heights
 * give 0, which includes two views that are both gone.
 */
package app.layout;

import java.util.Comparator;

/**
 * Sorts views by their measured height, tallest first.
 */
public final class ViewHeightComparator implements Comparator<ViewHeightInfo> {
    @Override
    public int compare(ViewHeightInfo o1, ViewHeightInfo o2) {
        if(o1.measureHeight() > o2.measureHeight()) {
            return -1;
        }
        else if(o1.measureHeight() < o2.measureHeight()) {
            return 1;
        }
        return 0;
    }
}

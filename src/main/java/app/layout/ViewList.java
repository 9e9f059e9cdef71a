/*
 * Pairs an untyped list of views with an index that starts at 0.
 */
package app.layout;

import java.util.ArrayList;

public final class ViewList {
    public ArrayList views;
    public int index;

    public ViewList() {
        views = new ArrayList<>();
        index = 0;
    }
}

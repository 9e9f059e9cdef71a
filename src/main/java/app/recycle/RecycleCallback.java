package app.recycle;

import java.util.List;

import items.ListItem;

/**
 * What a ListAdAdapter asks of its ad helper about its rows.
 */
public interface RecycleCallback<T> {
    /** The data of the data rows, in order. */
    List<T> buildItems(List<ListItem<T>> items);

    /** The data index of the row at index. */
    int getItemPosition(List<ListItem<T>> items, int index);

    /** Whether the row is an ad row. */
    boolean hasContent(ListItem<T> item);
}

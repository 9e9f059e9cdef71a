/*
 * Runs search-suggestion queries in the filtering step and hands the resulting cursor back to the
 * adapter that owns this filter. performFiltering casts the stored source to SuggestionsAdapter
 * and asks it for a cursor through g, but only while n and its window both report VISIBLE. It
 * wraps that cursor and its row count in FilterResults. publishResults passes the cursor to the
 * adapter's b only when it is new. The source must be both a SuggestionsAdapter and a
 * BaseCursorAdapter, or the casts throw ClassCastException.
 */
package app.search;

import android.database.Cursor;
import android.util.Log;
import android.view.View;
import android.widget.Filter;

import androidx.appcompat.widget.SuggestionsAdapter;

public final class SuggestionFilter extends Filter {

    public CursorSource source;

    public SuggestionFilter(SuggestionFilter.CursorSource source) {
        this.source = source;
    }

    @Override
    public final Filter.FilterResults performFiltering(CharSequence constraint) {
        Cursor cur = null;
        CursorSource source = this.source;
        SuggestionsAdapter adapter = (SuggestionsAdapter) source;
        // A null constraint is queried as an empty string instead of failing on toString.
        String queryString = constraint == null ? "" : constraint.toString();
        // Both checks must pass; otherwise no query runs and the results come back empty with a
        // count of 0.
        if (adapter.n.getVisibility() == View.VISIBLE && adapter.n.getWindowVisibility() == View.VISIBLE) {
            try {
                cur = adapter.g(adapter.o, queryString);
                if (cur != null) {
                    // touch the cursor so the query runs on this thread
                    cur.getCount();
                }
            } catch (RuntimeException e) {
                // A query that throws is logged and treated like a null cursor, so filtering still
                // completes with zero results.
                Log.w("SuggestionsAdapter", "Search suggestions query threw an exception.", e);
            }
        }
        Filter.FilterResults results = new Filter.FilterResults();
        if (cur != null) {
            results.count = cur.getCount();
            results.values = cur;
        } else {
            results.count = 0;
            results.values = null;
        }
        return results;
    }

    @Override
    public final void publishResults(CharSequence constraint, Filter.FilterResults results) {
        CursorSource source = this.source;
        Cursor oldCursor = ((BaseCursorAdapter) source).cursor;
        Object values = results.values;
        // Null results leave the current cursor in place after a failed or skipped query, and the
        // identity check avoids handing the adapter the cursor it already holds.
        if (values != null && values != oldCursor) {
            Cursor newCursor = (Cursor) values;
            ((SuggestionsAdapter) source).b(newCursor);
        }
    }

    @Override
    public final CharSequence convertResultToString(Object object) {
        Cursor cursor = (Cursor) object;
        // The text for a picked suggestion comes from the adapter's c applied to that row's
        // cursor.
        return ((SuggestionsAdapter) source).c(cursor);
    }

    public interface CursorSource {
    }
}

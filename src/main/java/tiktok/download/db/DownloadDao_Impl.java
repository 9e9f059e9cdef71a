/*
 * Room data access for the tiktok_download table, all routed through one RoomDatabase. Reads map
 * every column by name into DownloadInfo: observeAll returns a Flow that re-runs its SELECT
 * whenever the table is invalidated, and findById runs once as a cancellable coroutine call.
 * Writes go through CoroutinesRoom.execute and wrap either the shared DELETE of
 * DownloadDeleteAdapter or the INSERT OR REPLACE of DownloadInsertAdapter in beginTransaction and
 * endTransaction. Those committed writes are what make the observing Flow query again.
 */
package tiktok.download.db;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.download4.DownloadInfo;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class DownloadDao_Impl implements ItemRepository {
    public final RoomDatabase db;

    public final DownloadDeleteAdapter deleteAdapter;

    public final DownloadInsertAdapter insertAdapter;

    /**
     * Both adapters compile their statements against this same database, the one whose
     * transactions deleteById and upsert open.
     */
    public DownloadDao_Impl(RoomDatabase database) {
        this.db = database;
        this.insertAdapter = new DownloadInsertAdapter(database);
        this.deleteAdapter = new DownloadDeleteAdapter(database);
    }

    @Override
    public Flow<List<DownloadInfo>> observeAll() {
        // The query is not released inside call(), because the Flow re-runs call() on every
        // invalidation and reuses it; it goes back to the pool only in finalize, when the callable
        // is garbage collected.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM tiktok_download", 0);
        Callable<List<DownloadInfo>> callable = new Callable<List<DownloadInfo>>() {
            @Override
            public void finalize() {
                query.release();
            }

            @Override
            public List<DownloadInfo> call() throws Exception {
                Cursor cursor = DownloadDao_Impl.this.db.query(query);
                try {
                    // Columns are located by name, so the order SELECT * returns does not matter,
                    // and a missing column makes getColumnIndexOrThrow throw instead of reading
                    // the wrong field.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int downloadIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "downloadId");
                    int userNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userName");
                    int avatarUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "avatarUrl");
                    int captionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "caption");
                    int thumbnailUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "thumbnailUrl");
                    int durationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "duration");
                    int urlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "url");
                    int pathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "path");
                    int isAudioIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isAudio");
                    int startTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "startTime");
                    int hasLogoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hasLogo");
                    // Sized from the row count; an empty table gives an empty list, not null.
                    ArrayList<DownloadInfo> downloads = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // String columns are null-checked before reading, numeric and flag columns
                        // are read directly, and a flag is true for any non-zero value;
                        // DownloadInfo takes hasLogo before startTime, the reverse of their column
                        // order.
                        downloads.add(new DownloadInfo(cursor.isNull(idIndex) ? null : cursor.getString(idIndex), cursor.getInt(downloadIdIndex), cursor.isNull(userNameIndex) ? null : cursor.getString(userNameIndex), cursor.isNull(avatarUrlIndex) ? null : cursor.getString(avatarUrlIndex), cursor.isNull(captionIndex) ? null : cursor.getString(captionIndex), cursor.isNull(thumbnailUrlIndex) ? null : cursor.getString(thumbnailUrlIndex), cursor.getLong(durationIndex), cursor.isNull(urlIndex) ? null : cursor.getString(urlIndex), cursor.isNull(pathIndex) ? null : cursor.getString(pathIndex), cursor.getInt(isAudioIndex) != 0, cursor.getInt(hasLogoIndex) != 0, cursor.getLong(startTimeIndex)));
                    }
                    return downloads;
                } finally {
                    // Closing in finally frees the cursor even when a column lookup or the
                    // constructor throws.
                    cursor.close();
                }
            }
        };
        // false means no wrapping transaction; the table-name array ties emissions to writes on
        // tiktok_download, so each committed upsert or delete makes the Flow run the query again.
        return CoroutinesRoom.createFlow(this.db, false, new String[]{"tiktok_download"}, callable);
    }

    @Override
    public Object findById(String id, Continuation<? super DownloadInfo> continuation) {
        try {
            final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM tiktok_download WHERE id=?", 1);
            // A null id is bound as SQL NULL, and id=? never matches NULL in SQL, so a null id
            // yields a null result rather than an error.
            if (id == null) {
                query.bindNull(1);
            } else {
                query.bindString(1, id);
            }
            final CancellationSignal cancellationSignal = new CancellationSignal();
            Callable<DownloadInfo> callable = new Callable<DownloadInfo>() {
                @Override
                public DownloadInfo call() throws Exception {
                    Cursor cursor = DownloadDao_Impl.this.db.query(query);
                    try {
                        int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                        int downloadIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "downloadId");
                        int userNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userName");
                        int avatarUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "avatarUrl");
                        int captionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "caption");
                        int thumbnailUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "thumbnailUrl");
                        int durationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "duration");
                        int urlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "url");
                        int pathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "path");
                        int isAudioIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isAudio");
                        int startTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "startTime");
                        int hasLogoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hasLogo");
                        DownloadInfo downloadInfo = null;
                        String path = null;
                        // Only the first row is read; if nothing matches, downloadInfo stays null.
                        if (cursor.moveToFirst()) {
                            String rowId = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                            int downloadId = cursor.getInt(downloadIdIndex);
                            String userName = cursor.isNull(userNameIndex) ? null : cursor.getString(userNameIndex);
                            String avatarUrl = cursor.isNull(avatarUrlIndex) ? null : cursor.getString(avatarUrlIndex);
                            String caption = cursor.isNull(captionIndex) ? null : cursor.getString(captionIndex);
                            String thumbnailUrl = cursor.isNull(thumbnailUrlIndex) ? null : cursor.getString(thumbnailUrlIndex);
                            long duration = cursor.getLong(durationIndex);
                            String url = cursor.isNull(urlIndex) ? null : cursor.getString(urlIndex);
                            if (!cursor.isNull(pathIndex)) {
                                path = cursor.getString(pathIndex);
                            }
                            downloadInfo = new DownloadInfo(rowId, downloadId, userName, avatarUrl, caption, thumbnailUrl, duration, url, path, cursor.getInt(isAudioIndex) != 0, cursor.getInt(hasLogoIndex) != 0, cursor.getLong(startTimeIndex));
                        }
                        return downloadInfo;
                    } finally {
                        cursor.close();
                        // Unlike the query in observeAll, this one runs only once, so it is
                        // released right after its cursor is closed.
                        query.release();
                    }
                }
            };
            // When the database is open and in a transaction, the query runs on the calling thread.
            // Otherwise it is dispatched and cancelling the coroutine cancels the running query.
            return CoroutinesRoom.execute(this.db, false, cancellationSignal, callable, continuation);
        } catch (Throwable thrown) {
            // Anything thrown while acquiring or binding is rethrown with its own type;
            // sneakyThrow does not return, and the outer throw only tells Java's flow analysis
            // that the block cannot complete.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public Object deleteById(final String id, Continuation<? super Unit> continuation) {
        // true routes the call through Room's transaction dispatcher; the explicit transaction
        // below still wraps the delete itself.
        return CoroutinesRoom.execute(this.db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The adapter's shared compiled statement is borrowed here and must go back
                // through release, which the finally block does.
                SupportSQLiteStatement statement = DownloadDao_Impl.this.deleteAdapter.acquire();
                String value = id;
                // The id is bound before beginTransaction(), so a binding failure happens before the
                // transaction begins.
                if (value == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value);
                }
                DownloadDao_Impl.this.db.beginTransaction();
                try {
                    // Deleting an id that has no row changes nothing and still commits normally.
                    statement.executeUpdateDelete();
                    // setTransactionSuccessful() is reached only if the delete did not throw.
                    DownloadDao_Impl.this.db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    // endTransaction() runs on every path. The statement is handed back to the adapter even
                    // when the delete fails, so it can be reused.
                    DownloadDao_Impl.this.db.endTransaction();
                    DownloadDao_Impl.this.deleteAdapter.release(statement);
                }
            }
        }, continuation);
    }

    @Override
    public Object upsert(final DownloadInfo downloadInfo, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls
                // the insert back.
                DownloadDao_Impl.this.db.beginTransaction();
                try {
                    // The adapter acquires, binds and releases its own statement, so unlike
                    // deleteById nothing is released here; a row that conflicts on a unique key is
                    // replaced.
                    DownloadDao_Impl.this.insertAdapter.insert(downloadInfo);
                    DownloadDao_Impl.this.db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    DownloadDao_Impl.this.db.endTransaction();
                }
            }
        }, continuation);
    }

    // Rethrows checked exceptions from the callable without wrapping them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generics are erased, so the cast to T does nothing at run time and the original
        // throwable propagates unchanged.
        throw (T) thrown;
    }
}

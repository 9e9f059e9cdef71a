package tiktok.download.db;

import android.database.Cursor;
import android.os.CancellationSignal;

import app.flow.b0_2;
import app.flow.d_2;

import app.download4.DownloadInfo;

import data.TransactionCalls;

import dn.n_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.task.c0_2;
import app.task.c_2;
import app.task.e0_2;
import app.task.e_2;
import app.task.f_2;
import app.task.h0_2;

import r1.b_2;

import xn.e1_2;
import xn.i_2;
import xn.x0_2;
import xn.x_2;

public final class DownloadDao_Impl implements DownloadDao {
    public final c0_2 db;

    public final DownloadDeleteAdapter deleteAdapter;

    public final DownloadInsertAdapter insertAdapter;

    /**
     * Each DAO instance builds its own insert and delete adapters over the same database object,
     * so statements from the two adapters always run against this instance's database.
     */
    public DownloadDao_Impl(c0_2 database) {
        this.db = database;
        this.insertAdapter = new DownloadInsertAdapter(database);
        this.deleteAdapter = new DownloadDeleteAdapter(database);
    }

    @Override
    public d_2<List<DownloadInfo>> observeAll() {
        // This query has no parameters. Unlike findById, it is released in finalize rather than
        // after call(), so call() can run more than once with the same query object.
        final e0_2 query = e0_2.c("SELECT * FROM tiktok_download", 0);
        Callable<List<DownloadInfo>> callable = new Callable<List<DownloadInfo>>() {
            @Override
            public void finalize() {
                query.e();
            }

            @Override
            public List<DownloadInfo> call() throws Exception {
                Cursor cursor = DownloadDao_Impl.this.db.n(query);
                try {
                    // Columns are found by name, so the table's column order does not matter. Only
                    // the constructor argument order below does.
                    int idIndex = b_2.a(cursor, "id");
                    int downloadIdIndex = b_2.a(cursor, "downloadId");
                    int userNameIndex = b_2.a(cursor, "userName");
                    int avatarUrlIndex = b_2.a(cursor, "avatarUrl");
                    int captionIndex = b_2.a(cursor, "caption");
                    int thumbnailUrlIndex = b_2.a(cursor, "thumbnailUrl");
                    int durationIndex = b_2.a(cursor, "duration");
                    int urlIndex = b_2.a(cursor, "url");
                    int pathIndex = b_2.a(cursor, "path");
                    int isAudioIndex = b_2.a(cursor, "isAudio");
                    int startTimeIndex = b_2.a(cursor, "startTime");
                    int hasLogoIndex = b_2.a(cursor, "hasLogo");
                    // The list is sized to the row count. An empty table yields an empty list,
                    // never null.
                    ArrayList<DownloadInfo> downloads = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // The constructor takes hasLogo before startTime, the reverse of the
                        // column order. isAudio and hasLogo are true for any nonzero stored value.
                        downloads.add(new DownloadInfo(cursor.isNull(idIndex) ? null : cursor.getString(idIndex), cursor.getInt(downloadIdIndex), cursor.isNull(userNameIndex) ? null : cursor.getString(userNameIndex), cursor.isNull(avatarUrlIndex) ? null : cursor.getString(avatarUrlIndex), cursor.isNull(captionIndex) ? null : cursor.getString(captionIndex), cursor.isNull(thumbnailUrlIndex) ? null : cursor.getString(thumbnailUrlIndex), cursor.getLong(durationIndex), cursor.isNull(urlIndex) ? null : cursor.getString(urlIndex), cursor.isNull(pathIndex) ? null : cursor.getString(pathIndex), cursor.getInt(isAudioIndex) != 0, cursor.getInt(hasLogoIndex) != 0, cursor.getLong(startTimeIndex)));
                    }
                    return downloads;
                } finally {
                    cursor.close();
                }
            }
        };
        // The array names the table this flow is tied to. Add any other table here if the query
        // ever reads one.
        c_2 flowBlock = new c_2(false, this.db, new String[]{"tiktok_download"}, callable, null);
        return new b0_2<>(flowBlock);
    }

    @Override
    public Object findById(String id, hn.d_2<? super DownloadInfo> continuation) {
        try {
            final e0_2 query = e0_2.c("SELECT * FROM tiktok_download WHERE id=?", 1);
            // A null id binds SQL NULL. Because "id=NULL" is never true in SQL, a null id always
            // yields a null result.
            if (id == null) {
                query.W(1);
            } else {
                query.d(1, id);
            }
            final CancellationSignal cancellationSignal = new CancellationSignal();
            Callable<DownloadInfo> callable = new Callable<DownloadInfo>() {
                @Override
                public DownloadInfo call() throws Exception {
                    Cursor cursor = DownloadDao_Impl.this.db.n(query);
                    try {
                        int idIndex = b_2.a(cursor, "id");
                        int downloadIdIndex = b_2.a(cursor, "downloadId");
                        int userNameIndex = b_2.a(cursor, "userName");
                        int avatarUrlIndex = b_2.a(cursor, "avatarUrl");
                        int captionIndex = b_2.a(cursor, "caption");
                        int thumbnailUrlIndex = b_2.a(cursor, "thumbnailUrl");
                        int durationIndex = b_2.a(cursor, "duration");
                        int urlIndex = b_2.a(cursor, "url");
                        int pathIndex = b_2.a(cursor, "path");
                        int isAudioIndex = b_2.a(cursor, "isAudio");
                        int startTimeIndex = b_2.a(cursor, "startTime");
                        int hasLogoIndex = b_2.a(cursor, "hasLogo");
                        DownloadInfo downloadInfo = null;
                        String path = null;
                        // Only the first row is read. With no matching row, the method returns
                        // null instead of throwing.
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
                        // The query is used once here, so it is released right after the cursor
                        // closes.
                        query.e();
                    }
                }
            };
            Object result;
            // When both checks pass, the query runs on the calling thread. Otherwise it is
            // dispatched and the result is delivered through the continuation.
            if (this.db.m() && this.db.i()) {
                result = callable.call();
            } else {
                h0_2 transactionElement = continuation.getContext().a(h0_2.c);
                x_2 dispatcher = nf.a_2.c(this.db);
                i_2 cancellableContinuation = new i_2<>(e1.a_2.n(continuation), 1);
                cancellableContinuation.u();
                e1_2 job = z8.f_2.l(x0_2.c, dispatcher, 0, new f_2(callable, cancellableContinuation, null), 2);
                // Cancels the running query when the coroutine is cancelled.
                cancellableContinuation.w(new e_2(cancellationSignal, job));
                result = cancellableContinuation.t();
            }
            return result;
        } catch (Throwable thrown) {
            // Exceptions from call() are rethrown unchanged, so callers see the original type.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public Object deleteById(final String id, hn.d_2<? super n_2> continuation) {
        return TransactionCalls.execute(this.db, new Callable<n_2>() {
            @Override
            public n_2 call() throws Exception {
                t1.f_2 statement = DownloadDao_Impl.this.deleteAdapter.a();
                String value = id;
                // The id is bound before c(), so a binding failure happens before c() is ever
                // called.
                if (value == null) {
                    statement.W(1);
                } else {
                    statement.d(1, value);
                }
                DownloadDao_Impl.this.db.c();
                try {
                    statement.E();
                    // o() is reached only if E() did not throw.
                    DownloadDao_Impl.this.db.o();
                    return n_2.a;
                } finally {
                    // k() runs on every path. The statement is handed back to the adapter even
                    // when the delete fails, so it can be reused.
                    DownloadDao_Impl.this.db.k();
                    DownloadDao_Impl.this.deleteAdapter.d(statement);
                }
            }
        }, continuation);
    }

    @Override
    public Object insert(final DownloadInfo downloadInfo, hn.d_2<? super n_2> continuation) {
        return TransactionCalls.execute(this.db, new Callable<n_2>() {
            @Override
            public n_2 call() throws Exception {
                DownloadDao_Impl.this.db.c();
                try {
                    // The insert SQL uses OR REPLACE, so a row that conflicts on a unique column
                    // is replaced rather than causing a failure.
                    DownloadDao_Impl.this.insertAdapter.f(downloadInfo);
                    DownloadDao_Impl.this.db.o();
                    return n_2.a;
                } finally {
                    DownloadDao_Impl.this.db.k();
                }
            }
        }, continuation);
    }

    // Rethrows checked exceptions from the callable without wrapping them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

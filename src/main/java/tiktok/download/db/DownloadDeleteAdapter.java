/*
 * Supplies the one-parameter DELETE for tiktok_download rows matching id; deleteById binds
 * parameter 1 and runs it.
 */
package tiktok.download.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DownloadDeleteAdapter extends SharedSQLiteStatement {
    public DownloadDeleteAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM tiktok_download WHERE id = ?";
    }
}

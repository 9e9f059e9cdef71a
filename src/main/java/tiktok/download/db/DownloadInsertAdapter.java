/*
 * Writes a DownloadInfo into tiktok_download: createQuery gives an INSERT OR REPLACE with twelve
 * placeholders, and bind fills them from the object's getters, turning null strings into SQL NULL
 * and booleans into 1 or 0.
 */
package tiktok.download.db;

import app.download4.DownloadInfo;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class DownloadInsertAdapter extends EntityInsertionAdapter<DownloadInfo> {
    @Override
    public void bind(SupportSQLiteStatement statement, DownloadInfo downloadInfo) {
        String id = downloadInfo.getId();
        if (id == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, id);
        }
        // Parameters are 1-based and must follow the column order in createQuery(): startTime is 11 and
        // hasLogo is 12.
        statement.bindLong(2, downloadInfo.getDownloadId());
        String userName = downloadInfo.getUserName();
        if (userName == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, userName);
        }
        String avatarUrl = downloadInfo.getAvatarUrl();
        if (avatarUrl == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, avatarUrl);
        }
        String caption = downloadInfo.getCaption();
        if (caption == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, caption);
        }
        String thumbnailUrl = downloadInfo.getThumbnailUrl();
        if (thumbnailUrl == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, thumbnailUrl);
        }
        statement.bindLong(7, downloadInfo.getDuration());
        String url = downloadInfo.getUrl();
        if (url == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, url);
        }
        String path = downloadInfo.getPath();
        if (path == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, path);
        }
        // Flags are stored as 1 or 0, matching the readers in DownloadDao_Impl that treat any
        // non-zero value as true.
        statement.bindLong(10, downloadInfo.isAudio() ? 1L : 0L);
        statement.bindLong(11, downloadInfo.getStartTime());
        statement.bindLong(12, downloadInfo.getHasLogo() ? 1L : 0L);
    }

    public DownloadInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        // OR REPLACE deletes a row that conflicts on a unique key and inserts this one, so a
        // duplicate key replaces the stored row instead of failing.
        return "INSERT OR REPLACE INTO `tiktok_download` (`id`,`downloadId`,`userName`,`avatarUrl`,`caption`,`thumbnailUrl`,`duration`,`url`,`path`,`isAudio`,`startTime`,`hasLogo`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
    }
}

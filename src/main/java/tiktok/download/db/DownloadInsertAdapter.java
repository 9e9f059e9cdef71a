package tiktok.download.db;

import app.download4.DownloadInfo;

import app.task.c0_2;
import app.task.i_2;

import t1.f_2;

public final class DownloadInsertAdapter extends i_2 {
    @Override
    public void e(f_2 statement, Object entity) {
        DownloadInfo downloadInfo = (DownloadInfo) entity;
        String id = downloadInfo.id;
        if (id == null) {
            statement.W(1);
        } else {
            statement.d(1, id);
        }
        // Parameters are 1-based and must follow the column order in c(): startTime is 11 and
        // hasLogo is 12.
        statement.l(2, downloadInfo.downloadId);
        String userName = downloadInfo.userName;
        if (userName == null) {
            statement.W(3);
        } else {
            statement.d(3, userName);
        }
        String avatarUrl = downloadInfo.avatarUrl;
        if (avatarUrl == null) {
            statement.W(4);
        } else {
            statement.d(4, avatarUrl);
        }
        String caption = downloadInfo.caption;
        if (caption == null) {
            statement.W(5);
        } else {
            statement.d(5, caption);
        }
        String thumbnailUrl = downloadInfo.thumbnailUrl;
        if (thumbnailUrl == null) {
            statement.W(6);
        } else {
            statement.d(6, thumbnailUrl);
        }
        statement.l(7, downloadInfo.duration);
        String url = downloadInfo.url;
        if (url == null) {
            statement.W(8);
        } else {
            statement.d(8, url);
        }
        String path = downloadInfo.path;
        if (path == null) {
            statement.W(9);
        } else {
            statement.d(9, path);
        }
        // Booleans are stored as 1 or 0, which the DAO reads back as "nonzero means true".
        statement.l(10, downloadInfo.isAudio ? 1L : 0L);
        statement.l(11, downloadInfo.startTime);
        statement.l(12, downloadInfo.hasLogo ? 1L : 0L);
    }

    public DownloadInsertAdapter(c0_2 database) {
        super(database);
    }

    @Override
    public String c() {
        return "INSERT OR REPLACE INTO `tiktok_download` (`id`,`downloadId`,`userName`,`avatarUrl`,`caption`,`thumbnailUrl`,`duration`,`url`,`path`,`isAudio`,`startTime`,`hasLogo`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
    }
}

package tiktok.download.db;

import app.task.c0_2;
import app.task.g0_2;

public final class DownloadDeleteAdapter extends g0_2 {
    public DownloadDeleteAdapter(c0_2 database) {
        super(database);
    }

    @Override
    public String c() {
        // A null id binds NULL, which matches no row, so nothing is deleted.
        return "DELETE FROM tiktok_download WHERE id = ?";
    }
}

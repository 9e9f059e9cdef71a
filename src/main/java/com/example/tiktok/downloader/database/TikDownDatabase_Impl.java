package com.example.tiktok.downloader.database;

import android.content.Context;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import app.task.c0_2;
import app.task.d0_2;
import app.task.g_2;
import app.task.n_2;

import r1.e_2;

import tiktok.download.db.DownloadDao_Impl;
import tiktok.download.db.ItemRepository;

/**
 * Schema setup, validation and data-access wiring for the tiktok_download table.
 */
public final class TikDownDatabase_Impl extends TikDownDatabase {
    public volatile DownloadDao_Impl _downloadDao;

    @Override
    public final n_2 d() {
        HashMap<String, String> shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> viewTables = new HashMap<>(0);
        return new n_2(this, shadowTablesMap, viewTables, "tiktok_download");
    }

    @Override
    public final t1.c_2 e(g_2 config) {
        d0_2 _openCallback = new d0_2(config, new d0_2.a_2(3) {
            @Override
            public final void a(t1.b_2 db) {
                u1.a_2 _db = (u1.a_2) db;
                // The primary key is the pair (id, downloadId), so one id may repeat with
                // different downloadIds. Every column is NOT NULL.
                _db.C("CREATE TABLE IF NOT EXISTS `tiktok_download` (`id` TEXT NOT NULL, `downloadId` INTEGER NOT NULL, `userName` TEXT NOT NULL, `avatarUrl` TEXT NOT NULL, `caption` TEXT NOT NULL, `thumbnailUrl` TEXT NOT NULL, `duration` INTEGER NOT NULL, `url` TEXT NOT NULL, `path` TEXT NOT NULL, `isAudio` INTEGER NOT NULL, `startTime` INTEGER NOT NULL, `hasLogo` INTEGER NOT NULL, PRIMARY KEY(`id`, `downloadId`))");
                _db.C("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // This hash is the same string passed first below. Change both together whenever
                // the schema changes.
                _db.C("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '45b1ce7d72d5edbad0d517fca7035840')");
            }

            @Override
            public final void b(t1.b_2 db) {
                u1.a_2 _db = (u1.a_2) db;
                // Drops the whole table, so every stored row is lost.
                _db.C("DROP TABLE IF EXISTS `tiktok_download`");
                List<c0_2.b_2> list = TikDownDatabase_Impl.this.g;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        Objects.requireNonNull(TikDownDatabase_Impl.this.g.get(i));
                    }
                }
            }

            @Override
            public final void c() {
                List<c0_2.b_2> list = TikDownDatabase_Impl.this.g;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        Objects.requireNonNull(TikDownDatabase_Impl.this.g.get(i));
                    }
                }
            }

            @Override
            public final void d(t1.b_2 db) {
                // Field a is assigned before l(db) and the registered callbacks run, so they
                // already see it.
                TikDownDatabase_Impl.this.a = db;
                TikDownDatabase_Impl.this.l(db);
                List<c0_2.b_2> list = TikDownDatabase_Impl.this.g;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        TikDownDatabase_Impl.this.g.get(i).a(db);
                    }
                }
            }

            @Override
            public final void e() {
            }

            @Override
            public final void f(t1.b_2 db) {
                r1.c_2.a(db);
            }

            @Override
            public final d0_2.b_2 g(t1.b_2 db) {
                // These entries must mirror the CREATE statement exactly: name, type, NOT NULL and
                // key position. For example, id is 1, downloadId is 2 and all other columns are 0.
                // Any difference fails the comparison below.
                HashMap<String, e_2.a_2> _columnsTikTokDownload = new HashMap<>(12);
                _columnsTikTokDownload.put("id", new e_2.a_2("id", "TEXT", true, 1, null, 1));
                _columnsTikTokDownload.put("downloadId", new e_2.a_2("downloadId", "INTEGER", true, 2, null, 1));
                _columnsTikTokDownload.put("userName", new e_2.a_2("userName", "TEXT", true, 0, null, 1));
                _columnsTikTokDownload.put("avatarUrl", new e_2.a_2("avatarUrl", "TEXT", true, 0, null, 1));
                _columnsTikTokDownload.put("caption", new e_2.a_2("caption", "TEXT", true, 0, null, 1));
                _columnsTikTokDownload.put("thumbnailUrl", new e_2.a_2("thumbnailUrl", "TEXT", true, 0, null, 1));
                _columnsTikTokDownload.put("duration", new e_2.a_2("duration", "INTEGER", true, 0, null, 1));
                _columnsTikTokDownload.put("url", new e_2.a_2("url", "TEXT", true, 0, null, 1));
                _columnsTikTokDownload.put("path", new e_2.a_2("path", "TEXT", true, 0, null, 1));
                _columnsTikTokDownload.put("isAudio", new e_2.a_2("isAudio", "INTEGER", true, 0, null, 1));
                _columnsTikTokDownload.put("startTime", new e_2.a_2("startTime", "INTEGER", true, 0, null, 1));
                _columnsTikTokDownload.put("hasLogo", new e_2.a_2("hasLogo", "INTEGER", true, 0, null, 1));
                HashSet<e_2.b_2> _foreignKeysTikTokDownload = new HashSet<>(0);
                HashSet<e_2.d_2> _indicesTikTokDownload = new HashSet<>(0);
                e_2 _infoTikTokDownload = new e_2("tiktok_download", _columnsTikTokDownload, _foreignKeysTikTokDownload, _indicesTikTokDownload);
                e_2 _existingTikTokDownload = e_2.a(db, "tiktok_download");
                // On mismatch, validation reports false and the message carries both the expected
                // and the found table descriptions.
                if (!_infoTikTokDownload.equals(_existingTikTokDownload)) {
                    return new d0_2.b_2(false, "tiktok_download(com.example.tiktok.downloader.data.TikDownloadInfo).\n Expected:\n" + _infoTikTokDownload + "\n Found:\n" + _existingTikTokDownload);
                }
                return new d0_2.b_2(true, null);
            }
        }, "45b1ce7d72d5edbad0d517fca7035840", "60b809bc887e3f6183ff6ded5aa779a1");
        Context context = config.b;
        String str = config.c;
        // A null context ends here with an IllegalArgumentException.
        if (context != null) {
            return config.a.a(new t1.c_2.b_2(context, str, _openCallback, false));
        }
        throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }

    @Override
    public final List<q1.b_2> f() {
        return Arrays.asList(new q1.b_2[0]);
    }

    @Override
    public final Set<Class<? extends q1.a_2>> g() {
        return new HashSet<>();
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> h() {
        HashMap<Class<?>, List<Class<?>>> map = new HashMap<>();
        map.put(ItemRepository.class, Collections.emptyList());
        return map;
    }

    @Override
    public final ItemRepository downloadDao() {
        DownloadDao_Impl downloadDao_Impl;
        // The first read needs no lock once the field is set. The second check under the lock
        // stops two threads from each creating an instance.
        if (this._downloadDao != null) {
            return this._downloadDao;
        }
        synchronized (this) {
            if (this._downloadDao == null) {
                this._downloadDao = new DownloadDao_Impl(this);
            }
            downloadDao_Impl = this._downloadDao;
        }
        return downloadDao_Impl;
    }
}

/*
 * Sets up the Room database for one table, tiktok_download, whose primary key is the pair (id,
 * downloadId). createOpenHelper gives a RoomOpenHelper a delegate for schema version 3. The
 * delegate creates and drops the table, checks the schema on disk and passes lifecycle events to
 * the registered callbacks. clearAllTables deletes every row, then checkpoints and vacuums the
 * file. downloadDao lazily builds one shared DownloadDao_Impl.
 */
package com.example.tiktok.downloader.database;

import android.content.Context;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import tiktok.download.db.DownloadDao_Impl;
import tiktok.download.db.ItemRepository;

public final class TikDownDatabase_Impl extends TikDownDatabase {
    /**
     * Volatile so the unlocked read in downloadDao sees a fully built instance.
     */
    public volatile DownloadDao_Impl _downloadDao;

    @Override
    protected final InvalidationTracker createInvalidationTracker() {
        HashMap<String, String> shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> viewTables = new HashMap<>(0);
        // With no shadow or view tables, the tracker watches only tiktok_download.
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "tiktok_download");
    }

    @Override
    protected final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // RoomOpenHelper compares the version 3 given here with the version stored in the file to
        // choose between creating, migrating or validating.
        RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(3) {
            @Override
            public final void createAllTables(SupportSQLiteDatabase db) {
                SupportSQLiteDatabase _db = db;
                // Because the key is the pair, one id can appear in several rows if each has a
                // different downloadId.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `tiktok_download` (`id` TEXT NOT NULL, `downloadId` INTEGER NOT NULL, `userName` TEXT NOT NULL, `avatarUrl` TEXT NOT NULL, `caption` TEXT NOT NULL, `thumbnailUrl` TEXT NOT NULL, `duration` INTEGER NOT NULL, `url` TEXT NOT NULL, `path` TEXT NOT NULL, `isAudio` INTEGER NOT NULL, `startTime` INTEGER NOT NULL, `hasLogo` INTEGER NOT NULL, PRIMARY KEY(`id`, `downloadId`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Stores the identity hash under the fixed row id 42, so a later open can compare
                // it with the expected hash passed below.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '45b1ce7d72d5edbad0d517fca7035840')");
            }

            @Override
            public final void dropAllTables(SupportSQLiteDatabase db) {
                SupportSQLiteDatabase _db = db;
                _db.execSQL("DROP TABLE IF EXISTS `tiktok_download`");
                // Callbacks hear of the destructive migration only after the table has been
                // dropped.
                List<? extends RoomDatabase.Callback> list = TikDownDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        TikDownDatabase_Impl.this.mCallbacks.get(i).onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public final void onCreate(SupportSQLiteDatabase db) {
                List<? extends RoomDatabase.Callback> list = TikDownDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        TikDownDatabase_Impl.this.mCallbacks.get(i).onCreate(db);
                    }
                }
            }

            @Override
            public final void onOpen(SupportSQLiteDatabase db) {
                // mDatabase is assigned before internalInitInvalidationTracker(db) and the
                // registered callbacks run, so they already see it.
                TikDownDatabase_Impl.this.mDatabase = db;
                TikDownDatabase_Impl.this.internalInitInvalidationTracker(db);
                List<? extends RoomDatabase.Callback> list = TikDownDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        TikDownDatabase_Impl.this.mCallbacks.get(i).onOpen(db);
                    }
                }
            }

            @Override
            public final void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public final void onPreMigrate(SupportSQLiteDatabase db) {
                // FTS sync triggers are dropped before any migration runs.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Each column is given as name, type, not-null flag and primary-key position, then
                // a null default. The position is 1 for id, 2 for downloadId and 0 for every other
                // column, which matches the composite key in the CREATE statement.
                HashMap<String, TableInfo.Column> _columnsTikTokDownload = new HashMap<>(12);
                _columnsTikTokDownload.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsTikTokDownload.put("downloadId", new TableInfo.Column("downloadId", "INTEGER", true, 2, null, 1));
                _columnsTikTokDownload.put("userName", new TableInfo.Column("userName", "TEXT", true, 0, null, 1));
                _columnsTikTokDownload.put("avatarUrl", new TableInfo.Column("avatarUrl", "TEXT", true, 0, null, 1));
                _columnsTikTokDownload.put("caption", new TableInfo.Column("caption", "TEXT", true, 0, null, 1));
                _columnsTikTokDownload.put("thumbnailUrl", new TableInfo.Column("thumbnailUrl", "TEXT", true, 0, null, 1));
                _columnsTikTokDownload.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, 1));
                _columnsTikTokDownload.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, 1));
                _columnsTikTokDownload.put("path", new TableInfo.Column("path", "TEXT", true, 0, null, 1));
                _columnsTikTokDownload.put("isAudio", new TableInfo.Column("isAudio", "INTEGER", true, 0, null, 1));
                _columnsTikTokDownload.put("startTime", new TableInfo.Column("startTime", "INTEGER", true, 0, null, 1));
                _columnsTikTokDownload.put("hasLogo", new TableInfo.Column("hasLogo", "INTEGER", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysTikTokDownload = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesTikTokDownload = new HashSet<>(0);
                TableInfo _infoTikTokDownload = new TableInfo("tiktok_download", _columnsTikTokDownload, _foreignKeysTikTokDownload, _indicesTikTokDownload);
                // Reads the live table from the database. Any difference in columns, types,
                // nullness or key positions makes validation fail, and the message shows both the
                // expected and the found layout.
                TableInfo _existingTikTokDownload = TableInfo.read(db, "tiktok_download");
                if (!_infoTikTokDownload.equals(_existingTikTokDownload)) {
                    return new RoomOpenHelper.ValidationResult(false, "tiktok_download(app.download4.DownloadInfo).\n Expected:\n" + _infoTikTokDownload + "\n Found:\n" + _existingTikTokDownload);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "45b1ce7d72d5edbad0d517fca7035840", "60b809bc887e3f6183ff6ded5aa779a1");
        Context context = config.context;
        String str = config.name;
        // Without a context the helper cannot be built, so a null context throws instead of
        // returning.
        if (context != null) {
            return config.sqliteOpenHelperFactory.create(new SupportSQLiteOpenHelper.Configuration(context, str, _openCallback, false, false));
        }
        throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }

    @Override
    public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // Returns an empty list, so no automatic migrations exist.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    @Override
    protected final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap<Class<?>, List<Class<?>>> map = new HashMap<>();
        // ItemRepository is registered with an empty list, meaning it needs no type converters.
        map.put(ItemRepository.class, Collections.emptyList());
        return map;
    }

    @Override
    public final void clearAllTables() {
        // Throws if called on the main thread, because the deletes and VACUUM below block.
        super.assertNotMainThread();
        SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // The delete runs in a transaction, and endTransaction in the finally block runs even
            // when the delete throws.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `tiktok_download`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // The checkpoint moves write-ahead-log pages into the main file. VACUUM runs only when
            // no outer transaction is still open, because SQLite refuses VACUUM inside a
            // transaction.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public final ItemRepository downloadDao() {
        DownloadDao_Impl downloadDao_Impl;
        // Fast path with no lock once the DAO exists.
        if (this._downloadDao != null) {
            return this._downloadDao;
        }
        // The null test is repeated under the lock, so two threads racing past the first check
        // still create only one instance.
        synchronized (this) {
            if (this._downloadDao == null) {
                this._downloadDao = new DownloadDao_Impl(this);
            }
            downloadDao_Impl = this._downloadDao;
        }
        return downloadDao_Impl;
    }
}

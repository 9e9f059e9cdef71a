package tiktok.download.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Schema 2 -> 3 of database snap_tok: version 3 adds the hasLogo column (the last one of
 * tiktok_download); rows from version 2 get 0 (no logo to remove).
 */
class DatabaseBuilderMigration : Migration(2, 3) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("ALTER TABLE `tiktok_download` ADD COLUMN `hasLogo` INTEGER NOT NULL DEFAULT 0")
    }
}

/*
 * Room database with one DAO accessor, downloadDao, typed as ItemRepository.
 */
package com.example.tiktok.downloader.database

import androidx.room.RoomDatabase
import tiktok.download.db.ItemRepository

abstract class TikDownDatabase : RoomDatabase() {

    abstract fun downloadDao(): ItemRepository

}

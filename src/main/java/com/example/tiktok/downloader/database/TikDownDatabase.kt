package com.example.tiktok.downloader.database

import app.task.WatchAdsBaseBinding
import tiktok.download.db.ItemRepository

abstract class TikDownDatabase : WatchAdsBaseBinding() {

    /**
     * Each concrete subclass must supply the ItemRepository returned here.
     */
    abstract fun downloadDao(): ItemRepository

}

/*
 * Builds an in-memory Room database, with main-thread queries allowed because runBlocking runs on
 * the test thread. It takes one DownloadInfo row through upsert and find, a second upsert with a
 * changed caption, a read of the whole table from the observe flow, and a delete.
 */
package com.example.tiktok.downloader.database

import androidx.room.Room
import app.download4.DownloadInfo
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TikDownDatabaseTest {
    @Test
    fun downloadRowIsSavedReplacedAndDeleted() = runBlocking {
        val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), TikDownDatabase::class.java)
            .allowMainThreadQueries().build()
        val dao = db.downloadDao()
        val info = DownloadInfo("v1", 7, "user", "", "caption", "", 12L, "http://127.0.0.1/v.mp4", "/tmp/v.mp4", false, false, 5L)
        dao.upsert(info)
        assertEquals(info, dao.findById("v1"))
        val renamed = info.copy(caption = "renamed")
        dao.upsert(renamed)
        // The second upsert reuses id v1, so it replaces the row, and the flow's first emission is
        // a one-row list.
        assertEquals(listOf(renamed), dao.observeAll().first())
        dao.deleteById("v1")
        // findById returns null once the row is deleted.
        assertNull(dao.findById("v1"))
        db.close()
    }
}

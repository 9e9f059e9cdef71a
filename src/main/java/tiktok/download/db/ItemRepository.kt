package tiktok.download.db

import androidx.room.Dao
import app.download4.DownloadInfo
import kotlinx.coroutines.flow.Flow

/**
 * Room DAO of table tiktok_download (implemented by DownloadDao_Impl).
 */
@Dao
interface ItemRepository {

    fun observeAll(): Flow<List<DownloadInfo>>

    suspend fun findById(id: String): DownloadInfo?

    suspend fun deleteById(id: String)

    // INSERT OR REPLACE: a row with the same key is replaced.
    suspend fun upsert(info: DownloadInfo)
}

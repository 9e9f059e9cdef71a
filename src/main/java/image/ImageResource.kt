package image

import androidx.activity.ComponentActivity
import java.io.File
import kotlinx.coroutines.flow.Flow

/**
 * The application's store of downloaded images (BaseApplication.imageRepository); implemented by
 * app.image.ImageRepositoryImpl.
 */
abstract class ImageResource {
    /**
     * Downloads the image at url into dir as fileName plus the extension of its content type.
     */
    abstract fun download(url: String, dir: File, fileName: String)

    abstract fun delete(activity: ComponentActivity, path: String)

    /**
     * Absolute paths of the downloaded images, listed again after each download or delete.
     */
    abstract fun getImages(): Flow<List<String>>
}

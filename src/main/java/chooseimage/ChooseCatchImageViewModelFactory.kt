/*
 * Lets ViewModelProvider build ChooseCatchImageViewModel with constructor arguments: the two
 * argument strings and three services, all passed through unchanged.
 */
package chooseimage

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.download2.TikDownloadManager
import image.ImageResource
import catcher.AppSettings

class ChooseCatchImageViewModelFactory(
    private val imagesArgs: String,
    private val audioArgs: String,
    private val downloadManager: TikDownloadManager,
    private val imageResource: ImageResource,
    private val catcher:AppSettings
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Any requested class that ChooseCatchImageViewModel can be assigned to gets a new model
        // through the unchecked cast. Every other request throws.
        if (modelClass.isAssignableFrom(ChooseCatchImageViewModel::class.java)) {
            return ChooseCatchImageViewModel(
               imagesArgs, audioArgs,downloadManager,imageResource,catcher
            ) as T
        }
        throw IllegalArgumentException("Unknown ChooseCatchImageViewModel")
    }
}

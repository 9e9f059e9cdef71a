/*
 * Builds ImageViewModel instances with a fixed path and repository for a ViewModelProvider.
 */
package app.ui.gallery

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import image.ImageResource

class ImageViewModelFactory(
    private val path: String,
    private val imageRepository: ImageResource
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Accepts ImageViewModel or any supertype of it; every other class throws
        // IllegalArgumentException.
        if (modelClass.isAssignableFrom(ImageViewModel::class.java)) {
            return ImageViewModel(path, imageRepository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}

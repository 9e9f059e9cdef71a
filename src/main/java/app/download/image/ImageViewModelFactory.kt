/*
 * Builds ImageViewModel with the given repository for the viewModels delegate; a request for any
 * other class throws IllegalArgumentException.
 */
package app.download.image

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import image.ImageResource

class ImageViewModelFactory(private val repository: ImageResource) :
    ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            if (modelClass.isAssignableFrom(ImageViewModel::class.java)) {
                ImageViewModel(repository) as T
            } else {
                throw IllegalArgumentException("Unknown ViewModel class")
            }

}

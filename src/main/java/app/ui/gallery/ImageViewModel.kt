/*
 * Exposes the repository's image paths as LiveData tied to the ViewModel's scope and derives the
 * selected path's position in that list.
 */
package app.ui.gallery

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import image.ImageResource

class ImageViewModel(
    currentPath: String,
    val imageRepository: ImageResource
) : ViewModel() {
    var selectedPath: String? = currentPath
    val currentPath : String = currentPath
    val pathList: LiveData<List<String>> =
        imageRepository.getImages().asLiveData(viewModelScope.coroutineContext)
    /**
     * indexOf yields -1 when the selected path is absent, so a list [a, b] with selection c gives
     * -1.
     */
    val itemCount: LiveData<Int> = pathList.map { it.indexOf(selectedPath) }
    fun getPathAt(position: Int): String? {
        return pathList.value?.get(position)
    }
}

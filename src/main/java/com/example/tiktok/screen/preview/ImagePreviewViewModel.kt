/*
 * Streams the repository's image paths into LiveData and tracks a selected path, whose position in
 * that list is published as index, while delete and selection map a position back to a path.
 */
package com.example.tiktok.screen.preview

import androidx.activity.ComponentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import repository.ImageRepository

class ImagePreviewViewModel(
    private val currentPath: String,
    private val imageRepository: ImageRepository
) : ViewModel() {

    private var currentPathSelected = currentPath

    val listData: LiveData<List<String>> =
        imageRepository.getImagePaths().asLiveData(viewModelScope.coroutineContext)


    /**
     * Yields -1 when the selected path is absent; it is recomputed only when listData emits, not
     * when updateCurrentPath changes the selection.
     */
    val index: LiveData<Int> = Transformations.map(listData) { items ->
        items.indexOfFirst {
            it == currentPathSelected
        }
    }


    fun deleteImage(activity: ComponentActivity, index: Int) {
        val path = getFilePathImage(index) ?: return
        imageRepository.deleteImage(activity, path)
    }

    fun getFilePathImage(index: Int): String? {
        // Null until the flow has emitted; an index outside the list throws.
        return listData.value?.get(index)
    }

    fun updateCurrentPath(index: Int) {
        // Falls back to the constructor path while the list is not loaded yet.
        currentPathSelected = getFilePathImage(index) ?: currentPath
    }
}

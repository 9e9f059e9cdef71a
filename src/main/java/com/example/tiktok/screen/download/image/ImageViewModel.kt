/*
 * Turns the repository's image list flow into LiveData bound to this view model's scope, with a
 * derived is-empty flag.
 */
package com.example.tiktok.screen.download.image

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope

import repository.ImageRepository

class ImageViewModel(
    private val imageRepository: ImageRepository
) : ViewModel() {

    val listItem = imageRepository.imageList().asLiveData(viewModelScope.coroutineContext)

    val empty = listItem.map { it.isEmpty() }

}

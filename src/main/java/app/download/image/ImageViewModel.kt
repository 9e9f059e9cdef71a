package app.download.image

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.m_2
import androidx.lifecycle.y0_2

import app.util.PermissionChecker
import app.lifecycle2.TransformationsUnit
import arch.MapFunction
import billing2.SubscriptionState
import com.example.tiktok.BaseApplication
import data.ImageResource

class ImageViewModel(imageRepository: ImageResource) : ViewModel() {

    val imagesLiveData = m_2.a(
        imageRepository.images(),
        PermissionChecker.viewModelScope(this).context(),
        2
    )
    private val subscriptionState: LiveData<SubscriptionState> =
        BaseApplication.instance!!.subscriptionManager.state
    private val combiner = TransformationsUnit.Combiner

    /**
     * Re-emits whenever images or subscription state change; a null image list becomes an empty
     * one.
     */
    val listItem = combiner.combine2(
        PermissionChecker.viewModelScope(this),
        imagesLiveData,
        subscriptionState
    ) { storageImages, _ -> storageImages ?: emptyList() }

    val isEmpty = y0_2.a(listItem, IsEmptyMapper())

    val adsEmpty = combiner.combine2(
        PermissionChecker.viewModelScope(this),
        isEmpty,
        subscriptionState
    ) { emptyNoPermission, isEmpty ->
        emptyNoPermission == true &&
                isEmpty == SubscriptionState.NORMAL
    }

    class IsEmptyMapper : MapFunction<List<Any?>?, Boolean> {
        override fun apply(input: List<Any?>?) = input.isNullOrEmpty()
    }
}

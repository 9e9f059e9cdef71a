/*
 * Turns the repository's image flow into LiveData and derives from it an emptiness flag and a
 * combined flag that also uses the app-wide subscription state.
 */
package app.download.image

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope

import app.lifecycle2.TransformationsUnit
import androidx.arch.core.util.Function
import billing2.SubscriptionState
import com.example.tiktok.BaseApplication
import image.ImageResource

class ImageViewModel(imageRepository: ImageResource) : ViewModel() {

    /**
     * The flow is collected with viewModelScope's context, so collection ends when the ViewModel
     * is cleared.
     */
    val imagesLiveData = imageRepository.getImages().asLiveData(viewModelScope.coroutineContext)
    private val subscriptionState: LiveData<SubscriptionState> =
        BaseApplication.instance!!.subscriptionManager.state
    private val combiner = TransformationsUnit.Combiner

    val listItem = combiner.combine2(
        viewModelScope,
        imagesLiveData,
        subscriptionState
    ) { storageImages, _ -> storageImages ?: emptyList() }

    val isEmpty = listItem.map(IsEmptyMapper()::apply)

    /**
     * The first lambda argument is the isEmpty value and the second is the subscription state; the
     * result is true only for an empty list with state NORMAL.
     */
    val adsEmpty = combiner.combine2(
        viewModelScope,
        isEmpty,
        subscriptionState
    ) { emptyNoPermission, isEmpty ->
        emptyNoPermission == true &&
                isEmpty == SubscriptionState.NORMAL
    }

    class IsEmptyMapper : Function<List<Any?>?, Boolean> {
        override fun apply(input: List<Any?>?) = input.isNullOrEmpty()
    }
}

package app.callbacks

import kotlin.jvm.internal.Lambda
import com.example.tiktok.activities.ImagePreviewActivity

/**
 * Arity 0 because invoke takes no arguments.
 */
class DownloadCurrentImageAction(private val activity: ImagePreviewActivity) : Lambda<Unit>(0), () -> Unit {
    override operator fun invoke() {
        with(activity.viewModel) {
            // Nothing is deleted when the current page has no path.
            getPathAt(activity.binding.viewPager.currentItem)?.let { path ->
                imageRepository.delete(activity, path)
            }
        }
    }
}

/*
 * Shows one image, whose path comes from the fragment's arguments, in a zoomable subsampling image
 * view. onCreateView inflates the layout, finds the image view by id and wraps both in the
 * binding. onViewCreated then reads the path through the shared pathReader and hands it to the
 * view as a URI source. The binding therefore has to exist before onViewCreated runs.
 */
package app.imagedetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import app.binding.ImageViewerBinding
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.snapmate.tiktokdownloadernowatermark.R

class ImageDetailFragment : Fragment() {

  var binding: ImageViewerBinding? = null

  companion object {
    val pathReader = ImagePathReader()
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    val view = inflater.inflate(R.layout.fragment_image_detail, container, false)
    // Fails at once, naming the missing resource, if the layout lacks the image view, instead of
    // failing later at setImage.
    val imageView = ViewBindings.findChildViewById<SubsamplingScaleImageView>(view, R.id.image)
      ?: throw NullPointerException(
        "Missing required view with ID: " + view.resources.getResourceName(R.id.image)
      )
    val layout = view as ConstraintLayout
    binding = ImageViewerBinding(layout, imageView)
    return layout
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding!!.imageView.setImage(ImageSource.uri(pathReader.getImagePath(this)))

  }

  class ImagePathReader {
    fun getImagePath(fragment: ImageDetailFragment): String {
      // A missing arguments bundle or a missing key gives an empty string rather than null.
      return fragment.arguments?.getString("key_path_image") ?: ""
    }
  }
}

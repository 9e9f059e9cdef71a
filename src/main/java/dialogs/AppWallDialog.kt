package dialogs

import android.app.Activity
import android.app.Dialog
import ad.helper.CarouselClickListener

/**
 * Lists the carousel's apps; a tap opens the app's link.
 */
class AppWallDialog(activity: Activity) : Dialog(activity) {
    init {
        val items = CarouselClickListener.carousel?.displayed.orEmpty()
        val list = android.widget.ListView(activity)
        list.adapter = android.widget.ArrayAdapter(activity, android.R.layout.simple_list_item_1, items.map { it.title })
        list.setOnItemClickListener { _, _, position, _ ->
            activity.startActivity(android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(items[position].link)))
        }
        setContentView(list)
    }
}

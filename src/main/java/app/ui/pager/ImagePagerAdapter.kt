/*
 * Supplies a pager with one ImageDetailFragment per entry of paths, passing the path as the
 * key_path_image argument. getItemPosition compares previousPaths with paths to decide which
 * existing fragments keep their page; neither list is filled in this class.
 */
package app.ui.pager

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import app.imagedetail.ImageDetailFragment

class ImagePagerAdapter(manager: FragmentManager) : FragmentStatePagerAdapter(manager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    val previousPaths: ArrayList<String>
    var paths: ArrayList<String>

    override fun getCount(): Int {
        return paths.size
    }

    override fun getItem(position: Int): Fragment {
        val currentPath = paths[position]
        val fragment = ImageDetailFragment()
        val bundle = Bundle()
        bundle.putString("key_path_image", currentPath)
        fragment.arguments = bundle
        return fragment
    }

    /**
     * A fragment stays only if the first index of its path in previousPaths holds the same path in
     * paths. Example: previousPaths [a,b], paths [a,c]: a sits at 0 in both, so UNCHANGED; b at 1
     * meets c, so NONE and the fragment is recreated.
     */
    override fun getItemPosition(item: Any): Int {
        if (item is ImageDetailFragment) {
            val imagePath: String = ImageDetailFragment.pathReader.getImagePath(item)
            // Only a fragment whose path is non-empty is looked up in previousPaths; an empty path
            // falls through to POSITION_NONE.
            if (imagePath.length != 0) {
                var index = 0
                var previousIndex = -1
                val previousIterator: MutableIterator<*> = previousPaths.iterator()
                while (previousIterator.hasNext()) {
                    if (previousIterator.next() == imagePath) {
                        previousIndex = index
                        break
                    }
                    index++
                }
                if (previousIndex != -1) {
                    val previous = previousPaths.getOrNull(previousIndex)
                    // getOrNull gives null when paths is shorter, which never equals the path and
                    // so yields NONE.
                    val current = paths.getOrNull(previousIndex)
                    if (previous == current) {
                        return POSITION_UNCHANGED
                    }
                }
                return POSITION_NONE
            }
        }
        return POSITION_NONE
    }

    init {
        paths = ArrayList()
        previousPaths = ArrayList()
    }
}

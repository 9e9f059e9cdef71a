/*
 * Supplies the download pages to the ViewPager, and getItem creates a new fragment for each
 * position. tabTitles sets both the page count and the titles, so its order must match the
 * positions in getItem.
 */
package download

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import app.download.viewmodel.AudioFragment
import com.snapmate.tiktokdownloadernowatermark.R
import app.download.image.ImageFragment
import app.download.video.VideoFragment

class DownloadPagerAdapter(private val fragment: Fragment) :
    FragmentStatePagerAdapter(fragment.childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * Position 0 gives VideoFragment, 1 ImageFragment and 2 AudioFragment; any other position
     * throws IllegalArgumentException, and getCount keeps the pager within 0..2.
     */
    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 -> VideoFragment()
            1 -> ImageFragment()
            2 -> AudioFragment()
            else -> throw IllegalArgumentException("Not support tab")
        }
    }

    private val tabTitles = arrayOf(
        R.string.videos,
        R.string.covers,
        R.string.musics,
    )

    override fun getCount(): Int = tabTitles.size

    override fun getPageTitle(position: Int): CharSequence? {
        return fragment.getString(tabTitles[position])
    }
}

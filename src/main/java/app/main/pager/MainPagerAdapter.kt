/*
 * Supplies the four fragments of the main pager by position, with the browser screen used twice
 * and differing only in its boolean flag.
 */
package app.main.pager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import app.browser.BrowserFragment
import app.home.HomeFragment
import download.DownloadFragment

class MainPagerAdapter(
    fragmentManager: FragmentManager,
) : FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    /**
     * Builds a new fragment on every call; positions outside 0 to 3 throw, so getCount must stay
     * at 4.
     */
    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 -> {
                HomeFragment()
            }
            1 -> {
                DownloadFragment()
            }
            2 -> {
                BrowserFragment.newInstance(false)
            }
            3 -> {
                BrowserFragment.newInstance(true)
            }
            else -> {
                throw IllegalArgumentException("Not support tab")
            }
        }
    }

    override fun getCount(): Int = 4
}

/*
 * Relays page selection from a ViewPager to MainFragment so its tab selection follows the visible
 * page; scroll callbacks are ignored.
 */
package app.main.pager

import androidx.viewpager.widget.ViewPager
import com.example.tiktok.screen.main.MainFragment

class PageChangeListener(private val fragment: MainFragment) : ViewPager.OnPageChangeListener {

    override fun onPageSelected(position: Int) {
        fragment.updateTabSelection(position)
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // Do nothing
    }

    override fun onPageScrollStateChanged(state: Int) {
        // Do nothing
    }
}

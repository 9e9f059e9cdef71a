/*
 * Picks the installed package that appears earliest in knownPackages. Installed apps are filtered
 * to known names and sorted by their index, and the first one is returned, or null when none is
 * installed.
 */
package app.sharevideo

import android.content.pm.PackageManager
import app.ui.knownPackages

class TiktokPackageNameLoader(private val viewModel: ShareVideoViewModel) {
    fun load(): String? {
        val installedPackages = viewModel.app.packageManager.getInstalledApplications(PackageManager.GET_META_DATA)
                .filter { knownPackages.contains(it.packageName) }
        return installedPackages.map { item -> item.packageName }
                .sortedWith(PackageNameComparator(knownPackages.withIndex().associate { it.value to it.index })).getOrNull(0)
    }

    class PackageNameComparator(val map: Map<String,Int>) : Comparator<String>{
        override fun compare(thisString: String?, thatString: String?): Int {
            // Every name here passed the knownPackages filter, so both lookups find an index.
            return compareValues(map[thisString], map[thatString])
        }

    }
}

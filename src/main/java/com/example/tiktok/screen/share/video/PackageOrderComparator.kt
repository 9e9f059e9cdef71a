/*
 * Orders package names by map rank; names missing from the map sort first.
 */
package com.example.tiktok.screen.share.video

class PackageOrderComparator(
    private val order: Map<String, Int>
) : Comparator<String> {
    override fun compare(p1: String, p2: String): Int {
        return compareValues(order[p1], order[p2])
    }
}

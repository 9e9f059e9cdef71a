package androidx.appcompat.widget

import download.SortOption

/**
 * App helper kept under the name its callers use (not an AppCompat class).
 */
object m_2 {
    /**
     * The sort option saved under label ("SORT_BY"); an unknown label gives TIME, the default
     * "time".
     */
    @JvmStatic
    fun b(label: String?): SortOption {
        return SortOption.entries.firstOrNull { it.label == label } ?: SortOption.TIME
    }
}

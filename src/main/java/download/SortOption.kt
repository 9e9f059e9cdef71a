/*
 * Sort orders. Each label is the string stored under SORT_BY and matched against
 * AppSettings.sortBy.
 */
package download

enum class SortOption(val label: String) {
    TITLE("title"),
    TIME("time"),
    DURATION("duration")
}

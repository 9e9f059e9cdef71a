/*
 * Sorts files newest first by last-modified time; null files last.
 */
package app.image

import java.io.File

class NewestFirstComparator : Comparator<File> {
    override fun compare(o1: File?, o2: File?) = compareValues(o2?.lastModified(), o1?.lastModified())
}

package image.download.task

import java.io.File

/**
 * Orders downloaded slide images "<id>_<index>.jpg" by their index, so 10 comes after 9.
 */
internal object ImagePathComparator : Comparator<String> {
    override fun compare(a: String, b: String): Int = indexOf(a).compareTo(indexOf(b))

    private fun indexOf(path: String): Int =
        File(path).nameWithoutExtension.substringAfterLast('_').toIntOrNull() ?: Int.MAX_VALUE
}

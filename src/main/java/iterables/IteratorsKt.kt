/*
 * Walks the set by index, calling valueAt while index is below size().
 */
package iterables

fun <T> MediaSourceSet<T>.iterator(): Iterator<T> = object : Iterator<T> {
    private var index = 0

    override fun hasNext(): Boolean = index < this@iterator.size()

    override fun next(): T {
        return this@iterator.valueAt(index++)
    }
}

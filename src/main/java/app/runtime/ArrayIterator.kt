/*
 * Walks an array from index 0; reading past the end restores the index and throws
 * NoSuchElementException.
 */
package app.runtime

import java.util.NoSuchElementException

class ArrayIterator<out T>(val array: Array<out T>) : Iterator<T> {
    var index = 0

    override fun hasNext(): Boolean {
        return index < array.size
    }

    override fun next(): T {
        try {
            return array[index++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            index--
            throw NoSuchElementException(e.message)
        }
    }
}

/*
 * Companion-only utility holder. Its index and range checks share the message builder j and throw
 * IndexOutOfBoundsException, or IllegalArgumentException when size is negative.
 */
package bo

import android.content.Context
import java.io.File
import java.util.Objects
import kotlin.coroutines.Continuation

class c_2 {

    companion object {

        @JvmField
        var e: Boolean? = null
        @JvmField
        var f: Boolean? = null

        /**
         * Shared zero-length continuation array.
         */
        @JvmField
        val c = arrayOfNulls<Continuation<Unit>>(0)
        @JvmField
        val d = c_2()
        @JvmField
        val g = c_2()

        /**
         * Returns cacheDir/.tmp, creating the directory when it is absent.
         */
        @JvmStatic
        fun a(context: Context): File = File(context.cacheDir, ".tmp").also {
            if (!it.exists()) {
                it.mkdir()
            }
        }

        /**
         * Maps a primitive class to its wrapper, so Integer.TYPE (int) becomes Integer. Any other
         * class is returned unchanged.
         */
        @JvmStatic
        fun e(jClass: Class<*>): Class<*> =
                when (jClass) {
                    Integer.TYPE -> Integer::class.java
                    java.lang.Float.TYPE -> java.lang.Float::class.java
                    java.lang.Byte.TYPE -> java.lang.Byte::class.java
                    java.lang.Double.TYPE -> java.lang.Double::class.java
                    java.lang.Long.TYPE -> java.lang.Long::class.java
                    Character.TYPE -> Character::class.java
                    java.lang.Boolean.TYPE -> java.lang.Boolean::class.java
                    java.lang.Short.TYPE -> java.lang.Short::class.java
                    java.lang.Void.TYPE -> java.lang.Void::class.java
                    else -> jClass
                }

        /**
         * Accepts 0 ≤ index < size. f(5, 3) throws IndexOutOfBoundsException "index (5) must be
         * less than size (3)". f(5, -1) throws IllegalArgumentException instead, because a
         * negative index is tested before the size.
         */
        @JvmStatic
        fun f(index: Int, size: Int): Int {
            return if (index in 0 until size) {
                index
            } else {
                throw IndexOutOfBoundsException(
                        when {
                            index < 0 -> String.format("%s (%s) must not be negative", "index", index)
                            size < 0 -> throw IllegalArgumentException("negative size: $size")
                            else -> String.format("%s (%s) must be less than size (%s)", "index", index, size)
                        }
                )
            }
        }

        /**
         * Ensures that `fromIndex` and `toIndex` specify a valid
         * subrange of size `size`: both within `[0, size]` and
         * `toIndex` not less than `fromIndex`.
         *
         * @throws IndexOutOfBoundsException if the range is not valid
         */
        @JvmStatic
        fun i(fromIndex: Int, toIndex: Int, size: Int) {
            // The message names the first problem found: i(-1, 3, 5) reports the start index, i(2,
            // 7, 5) the end index, and i(2, 1, 5) the reversed order.
            if (fromIndex < 0 || toIndex < fromIndex || toIndex > size) {
                throw IndexOutOfBoundsException(
                        when {
                            fromIndex < 0 || fromIndex > size -> j(
                                    fromIndex,
                                    size,
                                    "start index"
                            )
                            toIndex < 0 || toIndex > size -> j(
                                    toIndex,
                                    size,
                                    "end index"
                            )
                            else -> String.format(
                                    "end index (%s) must not be less than start index (%s)",
                                    toIndex,
                                    fromIndex
                            )
                        }
                )
            }
        }

        /**
         * Only builds the message, except that a negative size with a non-negative index throws
         * directly.
         */
        @JvmStatic
        fun j(index: Int, size: Int, desc: String): String {
            return when {
                index < 0 -> String.format("%s (%s) must not be negative", desc, index)
                size < 0 -> throw IllegalArgumentException("negative size: $size")
                else -> String.format("%s (%s) must not be greater than size (%s)", desc, index, size)
            }
        }

        /**
         * Ensures that `index` is a valid position in the range `[0, size]`.
         *
         * @throws IndexOutOfBoundsException if the `index` isn't within
         * the range `[0, size]`
         */
        @JvmStatic
        fun g(index: Int, size: Int): Int {
            // Unlike f, this accepts index == size, so g(3, 3) returns 3.
            if (index < 0 || index > size) {
                throw IndexOutOfBoundsException(j(index, size, "index"))
            }
            return index
        }

        /**
         * A non-null message that is not a String fails the cast with ClassCastException before
         * the null check runs.
         */
        @JvmStatic
        fun h(obj: Any?, message: Any?): Any? {
            return Objects.requireNonNull(obj, message as String?)
        }

    }
}

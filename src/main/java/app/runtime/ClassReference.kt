/*
 * Wraps a Java class where Kotlin reflection is unavailable: equality and hashing follow the
 * wrapped class, and asking for members throws.
 */
package app.runtime

import kotlin.reflect.KCallable

class ClassReference(override val jClass: Class<*>) : ClassReferenceProvider {
    override val members: Collection<KCallable<*>>
        get() = throw KotlinReflectionNotSupportedError()

    override fun equals(other: Any?): Boolean {
        return other is ClassReference &&
                jClass == other.jClass
    }

    override fun hashCode(): Int {
        return jClass.hashCode()
    }
    override fun toString(): String {
        return jClass.toString() + " (Kotlin reflection is not available)"
    }
}

/*
 * Declaration container that exposes the underlying Java class.
 */
package app.runtime

import kotlin.reflect.KDeclarationContainer

interface ClassReferenceProvider : KDeclarationContainer {
    val jClass: Class<*>
}

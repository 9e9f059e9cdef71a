/*
 * A no-argument function that always returns null, passed by CombiningFlow to combineInternal.
 */
package app.flow

import kotlin.jvm.internal.Lambda

internal object NullProvider : Lambda<Nothing?>(0), Function0<Nothing?>
{
  override fun invoke(): Nothing?
  {
    return null
  }
}

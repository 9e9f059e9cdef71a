/*
 * Holds two nullable values, exposed as plain Java fields.
 */
package app.holder

import fo.w_2
import fo.z_2

class FieldPair(
    @JvmField val first: w_2?,
    @JvmField val second: z_2?
)

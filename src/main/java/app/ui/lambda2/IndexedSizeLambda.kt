/*
 * Returns sizeFor from the given IntrinsicItem for index p2, as an (item, index) function.
 */
package app.ui.lambda2

import kotlin.jvm.internal.Lambda
import measure.IntrinsicItem

object IndexedSizeLambda : Lambda<Any?>(2), Function2<IntrinsicItem, Int, Any?> {
    override fun invoke(p1: IntrinsicItem, p2: Int): Any? {
        return p1.sizeFor(p2)
    }
}

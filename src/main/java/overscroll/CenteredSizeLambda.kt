/*
 * Measures the child with the incoming constraints and reports a size smaller by twice
 * overscrollInset in pixels on each axis. It then places the child through EdgeDrawLambda mode 0.
 * Example: a 300 by 200 child with 16 px of inflation reports 284 by 184.
 */
package overscroll

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import measure.layout
import androidx.compose.ui.unit.Constraints

internal object CenteredSizeLambda : (MeasureScope, Measurable, Constraints) -> MeasureResult {
  override fun invoke(
    builder: MeasureScope,
    measurable: Measurable,
    constraints: Constraints
  ): MeasureResult {
    val placeable = measurable.measure(constraints)

    val inflation = overscrollInset * 2
    val inflationPx = builder.run { inflation.roundToPx() }
    val iW = placeable.measuredWidth - inflationPx
    val iH = placeable.measuredHeight - inflationPx

    return builder.layout(iW, iH, EdgeDrawLambda(placeable, inflationPx, 0))
  }
}

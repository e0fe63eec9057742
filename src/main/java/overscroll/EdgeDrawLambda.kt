/*
 * Places a measured child in one of four ways chosen by alignmentCode, where inset is the pixel
 * amount the measure step added or removed.
 */
package overscroll

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.Placeable.PlacementScope

internal class EdgeDrawLambda(
  private val placeable: Placeable,
  private val inset: Int,
  private val alignmentCode: Int
) : (PlacementScope) -> Unit {

  constructor(inset: Int, placeable: Placeable) : this(placeable, inset, 2)

  override fun invoke(scope: PlacementScope) {
    with(scope) {
      when (alignmentCode) {
        0 -> {
          // Shifts the child back by half the inset so it stays centered in the shrunk box. It
          // also subtracts half the gap between width and measuredWidth, cancelling the centering
          // Compose applies when the measured size breaks the constraints.
          val offset = -inset / 2
          placeable.placeWithLayer(
            offset - (placeable.width - placeable.measuredWidth) / 2,
            offset - (placeable.height - placeable.measuredHeight) / 2
          )
        }

        1 -> {
          // Centers the child in a box grown by the inset; for example, a 16 px inset places it at
          // (8, 8).
          val offset = inset / 2
          placeable.place(
            offset,
            offset
          )
        }

        2 -> {
          placeable.placeRelative(
            0,
            (inset - placeable.height) / 2
          )
        }

        else -> {
          placeable.place(
            0,
            -inset
          )
        }
      }
    }
  }
}

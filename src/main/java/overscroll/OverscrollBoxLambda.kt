/*
 * Wraps one Image call as a composable lambda and captures every argument so it can run later with
 * a Composer. Its changed flags come from the stored flags with the lowest bit set, passed through
 * updateChangedFlags, rather than from the code argument.
 */
package overscroll

import androidx.compose.foundation.Image
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.graphics.painter.Painter
import recompose.updateChangedFlags
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

internal class OverscrollBoxLambda(
  private val painter: Painter,
  private val contentDescription: String?,
  private val modifier: Modifier,
  private val alignment: Alignment,
  private val contentScale: ContentScale,
  private val alpha: Float,
  private val colorFilter: ColorFilter?,
  private val flags: Int,
  private val x: Int) : (Composer, Int) -> Unit {
  override fun invoke(composer: Composer, code: Int) {
    Image(
      painter,
      contentDescription,
      modifier,
      alignment,
      contentScale,
      alpha,
      colorFilter,
      composer,
      updateChangedFlags(flags or 0b1),
      x,
    )
  }
}

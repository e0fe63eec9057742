package overscroll

import androidx.compose.foundation.Image
import graphics.ColorFilter
import layout.ContentScale
import painter.Painter
import recompose.updateChangedFlags
import runtime.Composer
import ui.Alignment
import compose.Modifier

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

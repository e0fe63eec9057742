/*
 * A replacement span that draws nothing and takes no width. When measured, it records the paint's
 * font metrics and copies them into the line's metrics, so the line keeps the paint's height.
 * ascentPx and descentPx throw IllegalStateException until getSize has run at least once.
 */
package app.text2

import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan

/**
 * Placeholder span that draws nothing and reports the font metrics of the paint it is measured with.
 */
class PlaceholderSpan : ReplacementSpan() {

  companion object

  var ascentPx = 0
    get() {
      if (!laidOut) {
        throw IllegalStateException("PlaceholderSpan is not laid out yet.")
      }
      return field
    }

  var descentPx = 0
    get() {
      if (!laidOut) {
        throw IllegalStateException("PlaceholderSpan is not laid out yet.")
      }
      return field
    }

  /**
   * Unset until the first getSize; reading it earlier throws UninitializedPropertyAccessException.
   */
  lateinit var fontMetrics: Paint.FontMetricsInt

  // Boolean to track whether replacement is laid out or not.
  private var laidOut = false

  override fun draw(
    canvas: Canvas,
    text: CharSequence,
    start: Int,
    end: Int,
    x: Float,
    top: Int,
    y: Int,
    bottom: Int,
    paint: Paint
  ) {
  }

  override fun getSize(
    paint: Paint,
    text: CharSequence,
    start: Int,
    end: Int,
    fm: Paint.FontMetricsInt?
  ): Int {
    // Set before the metrics check, so the getters become readable even when this call throws.
    laidOut = true
    val textSize = paint.textSize
    fontMetrics = paint.fontMetricsInt
    val lineHeight = fontMetrics.descent - fontMetrics.ascent
    if (lineHeight <= 0) {
      throw IllegalArgumentException("Invalid fontMetrics: line height can not be negative.")
    }
    // Both values are ceil(0.0), so they are always 0, and the width returned below is 0.
    descentPx = Math.ceil(0.0).toInt()
    ascentPx = Math.ceil(0.0).toInt()
    if (fm != null) {
      fm.ascent = fontMetrics.ascent
      fm.descent = fontMetrics.descent
      fm.leading = fontMetrics.leading
      // With ascentPx at 0 this only raises a below-baseline ascent to 0; a usual ascent such as
      // -20 is kept as it is.
      if (fm.ascent > -ascentPx) {
        fm.ascent = -ascentPx
      }
      fm.top = Math.min(fontMetrics.top, fm.ascent)
      fm.bottom = Math.max(fontMetrics.bottom, fm.descent)
    }
    return descentPx
  }
}

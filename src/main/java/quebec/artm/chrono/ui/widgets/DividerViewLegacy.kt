/*
 * Draws a vertical dotted line down the horizontal centre of the view. Construction reads spacing,
 * dot size and color from the DividerViewLegacy styleable, then builds a stroked paint. A
 * PathDashPathEffect on that paint stamps a small circle along whatever line it draws. onDraw then
 * draws one line from top to bottom, and the setColor overloads only change the paint color.
 */
package quebec.artm.chrono.ui.widgets

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathDashPathEffect
import android.graphics.PathEffect
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import kotlin.jvm.JvmOverloads
import quebec.artm.chrono.R

class DividerViewLegacy @JvmOverloads constructor(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private val paint: Paint

    init {
        var sizePx: Int
        var widthPx: Int
        var color: Int
        var paintStyle: Int

        val typedArray: TypedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.DividerViewLegacy, 0, 0)
        try {
            // Index 1 is the distance between dots, 5px by default. Index 3 is both circle radius
            // and stroke width, 3px by default. Index 0 is the color, colorPrimary by default.
            sizePx = typedArray.getDimensionPixelSize(1, 5)
            widthPx = typedArray.getDimensionPixelSize(3, 3)
            color = typedArray.getColor(0, ContextCompat.getColor(context, R.color.colorPrimary))
            paintStyle = typedArray.getInt(4, defaultStyle)
        } finally {
            typedArray.recycle()
        }

        paint = Paint().apply {
            // Enables anti-aliasing.
            isAntiAlias = true
            // Set the color
            this.color = color
            // Changes the drawing style from filling the region to stroking the shape.
            style = Paint.Style.STROKE
            strokeWidth = widthPx.toFloat()
        }
        val path = Path()
        // The circle is centred on the origin, so each stamp is centred on the line. With
        // defaults, a 3px-radius circle is placed every 5px.
        path.addCircle(0f, 0f, widthPx.toFloat(), Path.Direction.CCW)
        val advance: Int = sizePx
        // The phase shifts where along the line the first stamp falls.
        val phase: Float = resources.getDimension(R.dimen.planner_itinerary_dot_divider_phase)

        // ROTATE turns each stamp to follow the line's direction.
        val pathEffect: PathEffect = PathDashPathEffect(path, advance.toFloat(), phase, PathDashPathEffect.Style.ROTATE)
        paint.setPathEffect(pathEffect)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Draws a vertical line centered horizontally in the view.
        canvas.drawLine(((width / 2.0f) - 0.5f), 0f, width / 2.0f - 0.5f, height.toFloat(), paint)
    }

    /**
     * Nothing here triggers a redraw, so the new color appears at the next draw.
     */
    fun setColor(dashColor: Int) {
        paint.color = dashColor
    }

    /**
     * Sets the color for the stroke of the divider.
     *
     * @param dashColor The color given in string format i.e. #FF0000.
     */
    fun setColor(dashColor: String) {
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
        paint.color = Color.parseColor(dashColor)
    }

    companion object {
        private const val defaultStyle = 1
    }
}

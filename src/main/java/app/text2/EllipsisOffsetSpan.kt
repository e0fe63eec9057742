/*
 * A leading-margin span that takes no margin and only acts while drawing. On the layout's last
 * line, when that line is ellipsized, it translates the canvas horizontally by the ellipsis start
 * plus the ellipsis width from the kr helpers. The translation is not undone here, so it applies
 * to whatever the canvas draws next.
 */
package app.text2

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.style.LeadingMarginSpan
import kr.ellipsisStart
import kr.ellipsisWidth

/*
 * 마지막 라인이 ellipsize 되었으면 ellipsis 위치만큼 canvas 를 이동시킨다.
 */
class EllipsisOffsetSpan : LeadingMarginSpan {
    /**
     * Returning 0 leaves the text position unchanged; the span works only through
     * drawLeadingMargin.
     */
    override fun getLeadingMargin(first: Boolean): Int {
        return 0
    }

    override fun drawLeadingMargin(
        c: Canvas?,
        p: Paint?,
        x: Int,
        dir: Int,
        top: Int,
        baseline: Int,
        bottom: Int,
        text: CharSequence?,
        start: Int,
        end: Int,
        first: Boolean,
        layout: Layout?
    ) {
        if (layout != null && p != null) {
            val line = layout.getLineForOffset(start)
            if (line == layout.lineCount - 1) {  // last line
                if (layout.getEllipsisCount(line) > 0) {  // ellipsis 된 라인이 우리 span 이 적용된 라인이어야 함
                    val w =
                        layout.ellipsisStart(line, p) + layout.ellipsisWidth(line, p)
                    // A zero offset leaves the canvas untouched; c is asserted non-null, so a null
                    // canvas with a non-null layout and paint throws.
                    if (w != 0f)
                        c!!.translate(w, 0f)
                }
            }
        }
    }

}

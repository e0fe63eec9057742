/*
 * Renders an error icon from a 24 by 24 vector path that is built on the first call and kept in
 * w_2.a for later calls. The path holds three closed subpaths: an outer shape and two small
 * rectangles traced with relative steps. It is filled black, and the Icon call applies the tint.
 */
package app.ui.components

import bi.w_2
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.PathNode.RelativeVerticalTo
import androidx.compose.ui.graphics.vector.VectorPath
import androidx.compose.ui.graphics.vector.PathNode.RelativeHorizontalTo
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme

/** Draws the filled error icon; its vector is built once and cached. */
object ErrorIconContent : (androidx.compose.runtime.Composer, Int) -> Unit {
    override fun invoke(composer: androidx.compose.runtime.Composer, changed: Int) {
        // Nothing changed and skipping is allowed
        if ((changed and 0xb) == 2) {
            val impl = composer
            if (impl.skipping) {
                impl.skipToGroupEnd()
                return
            }
        }
        var icon = w_2.a
        // The build runs only when w_2.a is null. After it is assigned, the stored vector is
        // returned unchanged.
        if (icon == null) {
            val builder = x1.e_2("Filled.Error", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
            val fill = SolidColor(Color.Black)
            val lineJoin = StrokeJoin.Bevel
            val nodes = x1.h_2().a
            nodes.add(x1.p_2(12.0f, 2.0f))
            nodes.add(x1.m_2(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f))
            nodes.add(x1.z_2(4.48f, 10.0f, 10.0f, 10.0f))
            nodes.add(x1.z_2(10.0f, -4.48f, 10.0f, -10.0f))
            nodes.add(x1.r_2(17.52f, 2.0f, 12.0f, 2.0f))
            val close = x1.l_2.c
            nodes.add(close)
            // The four relative steps of ±2 return to (13,17), enclosing x 11 to 13 and y 15 to
            // 17.
            nodes.add(x1.p_2(13.0f, 17.0f))
            nodes.add(RelativeHorizontalTo(-2.0f))
            nodes.add(RelativeVerticalTo(-2.0f))
            nodes.add(RelativeHorizontalTo(2.0f))
            nodes.add(RelativeVerticalTo(2.0f))
            nodes.add(close)
            // The path goes from (13,13) to (11,13), then to (11,7), then 2 across to (13,7), then
            // 6 along y back to (13,13), tracing a 2 by 6 bar.
            nodes.add(x1.p_2(13.0f, 13.0f))
            nodes.add(RelativeHorizontalTo(-2.0f))
            nodes.add(x1.o_2(11.0f, 7.0f))
            nodes.add(RelativeHorizontalTo(2.0f))
            nodes.add(RelativeVerticalTo(6.0f))
            nodes.add(close)
            builder.b()
            (org.bouncycastle.jcajce.provider.digest.a_2.h(builder.i, 1) as x1.d_2).j
                .add(VectorPath("", nodes, 0, fill, 1.0f, null, 1.0f, 1.0f, 0, lineJoin, 1.0f, 0.0f, 1.0f, 0.0f))
            icon = builder.a()
            w_2.a = icon
        }
        // The content description is always the fixed text shown here, whatever state the screen
        // is in.
        Icon(icon, "Localized description", null, MaterialTheme.colorScheme.w, composer, 48, 4)
    }
}

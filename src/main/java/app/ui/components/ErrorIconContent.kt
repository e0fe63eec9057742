package app.ui.components

import bi.w_2
import t1.o1_2
import t1.s1_2
import t1.z_2
import x1.b0_2
import x1.p0_2
import x1.v_2
import app.ui.lambda2.j2_2
import app.ui.lambda2.s2_2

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
        // The vector is held in w_2.a, so it is built on the first call and reused afterwards.
        var icon = w_2.a
        if (icon == null) {
            // Uses a 24 by 24 size and viewport, so path coordinates run from 0 to 24.
            val builder = x1.e_2("Filled.Error", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
            val fill = o1_2(z_2.c)
            val lineJoin = s1_2.c
            val nodes = x1.h_2().a
            // Starts the outline at the top point (12, 2) and sweeps through (2, 12), a radius of
            // 10 around (12, 12).
            nodes.add(x1.p_2(12.0f, 2.0f))
            nodes.add(x1.m_2(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f))
            nodes.add(x1.z_2(4.48f, 10.0f, 10.0f, 10.0f))
            nodes.add(x1.z_2(10.0f, -4.48f, 10.0f, -10.0f))
            nodes.add(x1.r_2(17.52f, 2.0f, 12.0f, 2.0f))
            val close = x1.l_2.c
            // The same close node ends each of the three sub-paths.
            nodes.add(close)
            nodes.add(x1.p_2(13.0f, 17.0f))
            nodes.add(v_2(-2.0f))
            nodes.add(b0_2(-2.0f))
            nodes.add(v_2(2.0f))
            nodes.add(b0_2(2.0f))
            nodes.add(close)
            nodes.add(x1.p_2(13.0f, 13.0f))
            nodes.add(v_2(-2.0f))
            nodes.add(x1.o_2(11.0f, 7.0f))
            nodes.add(v_2(2.0f))
            nodes.add(b0_2(6.0f))
            nodes.add(close)
            builder.b()
            (org.bouncycastle.jcajce.provider.digest.a_2.h(builder.i, 1) as x1.d_2).j
                .add(p0_2("", nodes, 0, fill, 1.0f, null, 1.0f, 1.0f, 0, lineJoin, 1.0f, 0.0f, 1.0f, 0.0f))
            icon = builder.a()
            w_2.a = icon
        }
        // The description is the fixed text "Localized description", not a string resource.
        j2_2.b(icon, "Localized description", null, s2_2.a(composer).w, composer, 48, 4)
    }
}

package app.animation2

import app.animation2.e1_2
import app.animation2.j_2
import kotlin.jvm.internal.Lambda

class PredicateLambda(val host: j_2, val predicateType: Int) : Lambda<Any?>(1), (Any?) -> Any? {

    fun invoke(event: d2.y_2): Boolean? {
        // Any type other than 0 requires host to be e1_2, or the cast throws.
        return when (predicateType) {
            0 -> host.p.invoke(event) as Boolean?
            else -> !((host as e1_2).H.b(gf.f_2.a0(event, true)) == 0.0f)
        }
    }

    override fun invoke(value: Any?): Any? {
        return invoke(value as d2.y_2)
    }
}

package nu

import a1.q_2
import a1.u_2

import app.ui3.b_2

internal object CardItemContent : (b_2, q_2, Int) -> Unit {
    override fun invoke(item: b_2, composer: q_2, changed: Int) {
        // The header is drawn unless changed masked with 0x51 equals 16 and C() is true.
        if ((changed and 0x51 != 16 || !(composer as u_2).C())) FilterScreens.FilterHeader(
            null, composer, 0, 1
        )
        else (composer as u_2).R()
    }
}

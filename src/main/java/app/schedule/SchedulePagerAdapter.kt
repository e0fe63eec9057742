package app.schedule

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.o1_2

/**
 * One page per entry in items.
 */
class SchedulePagerAdapter(
    fm: FragmentManager,
    private val items: ArrayList<*>,
) : o1_2(fm) {

    override fun getCount(): Int {
        return items.size
    }
}

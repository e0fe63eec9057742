package app.schedule

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

/**
 * One page per entry in items.
 */
class SchedulePagerAdapter(
    fm: FragmentManager,
    private val items: ArrayList<*>,
) : FragmentStatePagerAdapter(fm) {

    override fun getCount(): Int {
        return items.size
    }
}

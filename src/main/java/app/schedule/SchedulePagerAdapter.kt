package app.schedule

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import app.tutorial2.TutorialFragment2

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

    /** The tutorial page of the item, told whether it is the last one. */
    override fun getItem(position: Int): Fragment = TutorialFragment2().apply {
        arguments = bundleOf("tutorial" to items[position], "is_last" to (position == items.size - 1))
    }
}

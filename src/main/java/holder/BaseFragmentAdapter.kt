package holder

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * Base of the pager adapters whose pages are fragments of the screen that holds the pager (they
 * live in its child fragment manager).
 */
abstract class BaseFragmentAdapter(host: Fragment) : FragmentStateAdapter(host)

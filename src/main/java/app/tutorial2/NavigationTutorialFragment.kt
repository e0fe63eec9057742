/*
 * Shows a bottom sheet with a swipeable pager of two tutorial pages, favorite order then widget,
 * with tabs linked to the pager. A child page asks to move on by calling this fragment's
 * onActivityResult with request code 1, which is the code TutorialFragment2's button sends to its
 * parent. That call either advances the pager or dismisses the sheet on the last page. Two flags
 * record which pages were seen, and onStop turns them into analytics events. The binding exists
 * only between onCreateView and onDestroyView, so every binding!! access depends on a live view.
 */
package app.tutorial2

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.ViewPager
import analytics2.AnalyticsTracker
import app.analytics.AnalyticsEvent
import app.review.BottomSheetExpandListener
import app.schedule.SchedulePagerAdapter
import app.ui.binding.ViewPagerTabsBinding
import javax.inject.Inject
import base.BaseBottomSheetFragment
import quebec.artm.chrono.R
import quebec.artm.chrono.ui.tutorial.Tutorial

class NavigationTutorialFragment : BaseBottomSheetFragment() {
    private var binding: ViewPagerTabsBinding? = null

    companion object NavigationCompanion {
        const val DEFAULT_MARKER = 0
    }

    @Inject lateinit var mAnalytics: AnalyticsTracker
    /**
     * Set by the page listener in onViewCreated and read in onStop.
     */
    private var widgetShown: Boolean = false
    /**
     * Set as soon as the pager is built, because the favorite page is the first one shown.
     */
    private var favoriteShown: Boolean = false

    private val tutorials = ArrayList<Tutorial>()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes are ignored. With two tutorials, a call on page 0 moves the pager to
        // page 1, and a call on page 1 dismisses the sheet.
        if (requestCode == 1) {
            // Finish on the last page, otherwise move on to the next one
            if (binding!!.viewPager.currentItem == tutorials.size - 1) {
                finishTutorial()
            } else {
                binding!!.viewPager.currentItem = binding!!.viewPager.currentItem + 1
            }
        }
    }

    /** Closes the tutorial once its last page is read. */
    private fun finishTutorial() {
        dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View? {
        binding = DataBindingUtil.inflate<ViewPagerTabsBinding>(inflater, R.layout.fragment_navigation_tutorial, group, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding keeps the destroyed view from being held. Any binding!! access
        // after this point throws.
        binding = null
    }

    /**
     * Runs on every stop, so backgrounding the app and returning logs the events again. The
     * favorite event is logged whenever a view was created, and the widget event only after a page
     * change.
     */
    override fun onStop() {
        super.onStop()
        mAnalytics.logEvent(AnalyticsEvent.BASE_TUTO_DISPLAYED)
        if (favoriteShown) {
            mAnalytics.logEvent(AnalyticsEvent.BASE_TUTO_SORT_FAVORITE)
        }
        if (widgetShown) {
            mAnalytics.logEvent(AnalyticsEvent.BASE_TUTO_WIDGET)
        }
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        dialog?.setOnShowListener(BottomSheetExpandListener(1))
        // Order matters: the adapter builds its pages from this list, so index 0 is the favorite
        // tutorial and the last index is the widget one.
        tutorials.add(Tutorial.FAVORITE_ORDER)
        tutorials.add(Tutorial.WIDGET)
        binding!!.viewPager.adapter = SchedulePagerAdapter(childFragmentManager, tutorials)
        favoriteShown = true
        binding!!.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {

            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // The pager starts on page 0, so with two pages any selection means the widget page
            // has been reached.
            override fun onPageSelected(position: Int) {
                widgetShown = true
            }
        })
        // The tabs follow the pager's pages. Passing false means they are not rebuilt if the
        // adapter's data changes later.
        binding!!.tabLayout.setupWithViewPager(binding!!.viewPager, false)
    }
}

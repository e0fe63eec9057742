/*
 * Hosts a three-page pager that swiping cannot move. Pages change only through tab clicks and the
 * shared switch state. All three view models are taken from the activity scope, so other fragments
 * of the same activity get the same instances, such as MainNavBarFragment with
 * MainSwitchViewModel. Each tab click passes its SwitchState position to TabSwitchClickListener.
 * Changes to switchStateLiveData are dispatched back to this fragment. As a Toggleable, it reports
 * whether it moved back to the first page.
 */
package quebec.artm.chrono.ui.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.booking.BookingViewModel
import app.injection.ViewModelFactory
import app.main.MainPagerAdapter
import app.main.MainSwitchViewModel
import app.main.TabSwitchClickListener
import app.map.element.ResetIcon.instance as ResetIcon
import kotlinx.coroutines.Dispatchers
import app.map.viewmodel.MapViewModel
import kotlin.coroutines.CoroutineContext
import androidx.lifecycle.ViewModelProvider
import app.meltario.station.FunctionObserver
import javax.inject.Inject
import quebec.artm.chrono.R
import app.coroutines.ContextHolder
import app.ui.binding.PagerBinding
import base.BaseFragment
import listeners.Toggleable

class MainFragment : BaseFragment(), Toggleable {
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + ContextHolder.newContext()

    /**
     * Non-null only between onCreateView and onDestroyView, so the !! uses must stay inside that
     * window.
     */
    var binding: PagerBinding? = null

    @Inject
    lateinit var mViewModelFactory: ViewModelFactory

    lateinit var mainViewModel: MainSwitchViewModel
    private lateinit var transportViewModel: BookingViewModel
    private lateinit var mapViewModel: MapViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Activity scope makes this the same MainSwitchViewModel that MainNavBarFragment observes.
        mainViewModel = ViewModelProvider(requireActivity(), mViewModelFactory).get(MainSwitchViewModel::class.java)
        mapViewModel = ViewModelProvider(requireActivity(), mViewModelFactory).get(MapViewModel::class.java)
        transportViewModel = ViewModelProvider(requireActivity(), mViewModelFactory).get(BookingViewModel::class.java)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_main, container, false)
        val adapter = MainPagerAdapter(this)
        with(binding!!.pager) {
            setAdapter(adapter)
            // Swiping is off, so page changes come only from code.
            setUserInputEnabled(false)
        }
        // Tab positions 0, 1 and 2 match the pager's page indices.
        binding!!.tabs.favoriteTab.setOnClickListener(TabSwitchClickListener(this, MainViewModel.SwitchState.FAVORITE_VIEW.position))
        binding!!.tabs.transportTypeTab.setOnClickListener(TabSwitchClickListener(this, MainViewModel.SwitchState.TRANSPORT_TYPE_VIEW.position))
        binding!!.tabs.nearByTab.setOnClickListener(TabSwitchClickListener(this, MainViewModel.SwitchState.NEAR_BY_VIEW.position))
        // Scoped to the view lifecycle, so no callback reaches a destroyed view after binding is
        // nulled.
        mainViewModel.switchStateLiveData.observe(viewLifecycleOwner, FunctionObserver(14, SwitchStateDispatcher(this, 22)))
        // Sent on every view creation, including after returning from the back stack.
        mapViewModel.onMapRequest(ResetIcon)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    // Switches back to the first tab when another tab is shown
    override fun isEnabled(): Boolean {
        // For example, on page 2 this selects FAVORITE_VIEW (position 0) and returns true. On page
        // 0 it changes nothing and returns false.
        if (defaultPosition == binding!!.pager.currentItem) return false
        mainViewModel.setSwitchState(MainViewModel.SwitchState.FAVORITE_VIEW)
        return true
    }

    companion object {
        /**
         * Equals FAVORITE_VIEW.position.
         */
        private const val defaultPosition = 0
    }
}

/*
 * Hosts a ViewPager2 and a TabLayout linked to it, both driven by the activity-scoped main view
 * model that the booking fragment also reads. In onCreate a navigation argument can reset the
 * switch state to the booking tab. onCreateView opens the pager on the last known state's page and
 * observes later changes. onViewCreated attaches the tab mediator and the tab-selection listener.
 * Swiping is off, so pages change only through tabs, the back button's handler or the state
 * observer.
 */
package quebec.artm.chrono.ui.meltario.station

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import base.BaseFragment
import com.google.android.material.tabs.TabLayoutMediator
import app.ui.binding.MeltarioBaseBinding
import app.injection.ViewModelFactory
import javax.inject.Inject
import app.ui.clicks.StationTabSelected
import app.ui.clicks.StationPageObserver
import app.ui.clicks.StationTabTitles
import app.ui.clicks.StationMainBackClick
import app.navigation5.MainNavigator
import quebec.artm.chrono.R
import app.meltario.station.CancelRequestArgsFactory
import app.meltario.station.MeltarioStationMainViewModel
import app.meltario.station.MeltarioStationPagerAdapter

class MeltarioStationMainFragment : BaseFragment() {

    @Inject lateinit var viewModelFactory: ViewModelFactory
    @Inject lateinit var router: MainNavigator

    lateinit var stationMainViewModel: MeltarioStationMainViewModel

    var binding: MeltarioBaseBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Activity scope gives this fragment and the booking fragment the same instance.
        stationMainViewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(MeltarioStationMainViewModel::class.java)


        // With no arguments the block is skipped and the switch state is left as it was.
        arguments?.let {
            val args = CancelRequestArgsFactory.fromBundle(it)
            if (args.removeCancelRequest) {
                // Clear the pending value and go back to the booking tab
                stationMainViewModel.switchState.value = null
                stationMainViewModel.setSwitchState(SwitchState.STATION_BOOKING_VIEW)
            }
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_meltario_station_main,container,false)

        binding!!.viewPager.adapter = MeltarioStationPagerAdapter(this)
        // User swipes are ignored; page changes must come from code or tab taps.
        binding!!.viewPager.isUserInputEnabled = false

        binding!!.backButton.setOnClickListener(StationMainBackClick(this, 14))

        // Show the page of the last known switch state
        val lastState = stationMainViewModel.switchStateLive.value
        // When nothing has been set yet, the pager stays on page 0; for example, RESERVATIONS_VIEW
        // selects position 1.
        if (lastState != null) {
            binding!!.viewPager.currentItem = lastState.position
        }
        // Tied to viewLifecycleOwner, so the observer is removed in onDestroyView and added again
        // for each new view.
        stationMainViewModel.switchStateLive.observe(viewLifecycleOwner, StationPageObserver(this, 17))


        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Attaching needs the adapter set in onCreateView; tab titles come from StationTabTitles.
        TabLayoutMediator(binding!!.tabLayout, binding!!.viewPager,
                StationTabTitles(this, 25)
            ).attach()

        binding!!.tabLayout.addOnTabSelectedListener(StationTabSelected(this, 1))

    }

}

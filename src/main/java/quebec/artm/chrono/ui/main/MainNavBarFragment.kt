/*
 * Shows a navigation bar whose three tabs drive the activity-scoped MainSwitchViewModel. The view
 * model is fetched in onCreate, so it exists before onCreateView observes switchStateLiveData.
 * Click listeners are wired in onViewCreated, after the binding has been inflated. The binding is
 * cleared in onDestroyView.
 */
package quebec.artm.chrono.ui.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.injection.ViewModelFactory
import app.main.MainSwitchViewModel
import app.main.NavBarClickListener
import javax.inject.Inject
import androidx.lifecycle.ViewModelProvider
import app.meltario.station.FunctionObserver
import quebec.artm.chrono.R
import app.ui.binding.FavoriteSchedulesBaseBinding
import base.BaseFragment

class MainNavBarFragment : BaseFragment() {

    var binding: FavoriteSchedulesBaseBinding? = null

    @Inject
    lateinit var mViewModelFactory: ViewModelFactory

    lateinit var mainViewModel: MainSwitchViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Uses the same activity-scoped instance as MainFragment, so a tab click here and the
        // pager there move together.
        mainViewModel = ViewModelProvider(requireActivity(), mViewModelFactory).get(MainSwitchViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_nav_bar_main, container, false)
        with(binding!!) {
            // Observing with viewLifecycleOwner stops updates once the view, and with it the
            // binding, is gone.
            mainViewModel.switchStateLiveData.observe(viewLifecycleOwner, FunctionObserver(15, SwitchStateDispatcher(this@MainNavBarFragment, 23)))
            return root
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // onViewCreated follows onCreateView, so binding is set here.
        binding!!.schedulesBinding.apply {
            favoriteTab.setOnClickListener(NavBarClickListener(this@MainNavBarFragment, MainViewModel.SwitchState.FAVORITE_VIEW.position))
            transportTypeTab.setOnClickListener(NavBarClickListener(this@MainNavBarFragment, MainViewModel.SwitchState.TRANSPORT_TYPE_VIEW.position))
            nearByTab.setOnClickListener(NavBarClickListener(this@MainNavBarFragment, MainViewModel.SwitchState.NEAR_BY_VIEW.position))
        }
    }

    companion object {
        private const val defaultPosition = 0
    }
}

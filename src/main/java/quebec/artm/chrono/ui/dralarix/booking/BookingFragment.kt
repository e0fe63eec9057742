/*
 * Shows booking details for one station, with its view models fetched in onCreate. onCreateView
 * binds BookingViewModel to the layout. When arguments are present, it also starts a coroutine on
 * the view model that loads the booking status for the station id taken from them. onViewCreated
 * observes station info and messages. Because loading is started from onCreateView, each
 * recreation of the view starts it again.
 */
package quebec.artm.chrono.ui.dralarix.booking

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import base.BaseFragment
import bixiauth.BixiAuthViewModel
import app.booking2.BookingStatusLoader
import app.booking2.BookingViewModel
import app.ui.binding.ProgressStatusBinding as FragmentVehicleSharingBookingDetailsBinding
import app.ui.binding.VehicleBookingBinding as FragmentVehicleSharingBookingDetailsBindingImpl
import app.injection.ViewModelFactory
import javax.inject.Inject
import app.navigation5.MainNavigator
import app.dialog.DispatchingObserver
import quebec.artm.chrono.R
import app.dralarix.detail.DralaRixDetailFragmentArgs
import app.ui.clicks.StationDetailViewObserver
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.launch

class BookingFragment : BaseFragment() {
    @Inject
    lateinit var mViewModelFactory: ViewModelFactory

    @Inject
    lateinit var injectedDependency: MainNavigator

    lateinit var bookingViewModel: BookingViewModel

    companion object {
        const val REQUEST_CODE: Int = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Both view models are scoped to this fragment and built by the injected factory, which
        // must be set before onCreate runs.
        bookingViewModel = ViewModelProvider(this, mViewModelFactory).get(BookingViewModel::class.java)
        ViewModelProvider(this, mViewModelFactory).get(BixiAuthViewModel::class.java)

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_vehicle_sharing_booking_details, container, false)
        val binding = DataBindingUtil.bind<FragmentVehicleSharingBookingDetailsBinding>(
            view
        ) as FragmentVehicleSharingBookingDetailsBinding

        // Bind the view model and schedule a rebind of the layout
        val bindingImpl = binding as FragmentVehicleSharingBookingDetailsBindingImpl
        bindingImpl.viewModel = bookingViewModel
        synchronized(bindingImpl) {
            bindingImpl.dirtyFlags = bindingImpl.dirtyFlags or 0x100L
        }
        bindingImpl.notifyPropertyChanged(9)
        bindingImpl.invalidateAll()
        // Needed for binding expressions to follow LiveData values; tying them to the view
        // lifecycle stops updates once the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner

        // Without arguments no station id is known and nothing is loaded.
        arguments?.let {
            val args = DralaRixDetailFragmentArgs.fromBundle(it)
            val stationId = args.stationId

            // launch runs on the view model as a CoroutineScope, so the load is asynchronous and
            // onCreateView returns before it finishes.
            bookingViewModel.launch { BookingStatusLoader(bookingViewModel, stationId).load() }
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Registered with viewLifecycleOwner, so these observers end with the view and are added
        // again for a new one.
        bookingViewModel.stationInfoLive.observe(
            viewLifecycleOwner, StationDetailViewObserver(
                5,
                this, view
            )
        )

        bookingViewModel.messages.observe(viewLifecycleOwner, DispatchingObserver(this, 17))
    }
}

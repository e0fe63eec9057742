/*
 * Shows a stop's details in a bottom sheet. It turns a parcelled StopInfo argument into a
 * StopInfoDataModel and puts that into a view model the layout is bound to. Injection happens in
 * onAttach, before onCreate fetches the view model through the injected factory. onCreateView then
 * inflates the binding, attaches the view model and fills its live data.
 */
package stopinfo

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.ui.binding.StopInfoBinding
import dagger.android.support.AndroidSupportInjection
import app.injection.ViewModelFactory
import javax.inject.Inject
import base.BaseBottomSheetFragment
import quebec.artm.chrono.R
import app.schedule2.StopInfo
import androidx.lifecycle.ViewModelProvider

class StopInfoFragment : BaseBottomSheetFragment() {
    companion object

    @Inject
    lateinit var mViewModelFactory: ViewModelFactory

    lateinit var stopInfoViewModel: StopInfoViewModel

    override fun onAttach(context: Context) {
        // Injected before super.onAttach so that mViewModelFactory is set before onCreate uses it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to the activity's store, so this instance outlives the fragment and is shared
        // with anything else using that store.
        stopInfoViewModel = ViewModelProvider(this.requireActivity().viewModelStore, mViewModelFactory)
            .get(StopInfoViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val mBinding = DataBindingUtil.inflate<StopInfoBinding>(
            inflater,
            R.layout.fragment_stop_info,
            container,
            false
        )

        mBinding.viewModel = stopInfoViewModel

        // With no arguments bundle, nothing is assigned and the live data keeps any earlier value.
        arguments?.let {
            // The safe cast yields null when the argument is absent or is not a StopInfo.
            val stopInfo = it.getParcelable<Parcelable>("STOP_INFO") as? StopInfo
            with(stopInfo!!) {
                // Counts become text through toString, and a null colour falls back to a fixed
                // default hex value.
                val data = StopInfoDataModel(
                    name = name,
                    shortName = shortName,
                    color = color ?: "#00C4BE",
                    address = address,
                    parkingSpaceNum = parkingSpaceNum.toString(),
                    bikeSpaceNum = bikeSpaceNum.toString(),
                    commuterSpaceNum = commuterSpaceNum.toString(),
                    transportIcon = transportType.resIconBackground,
                    chargingStationNum = chargingStationNum.toString()
                )
                // Assigned synchronously, which LiveData permits only on the main thread, where
                // onCreateView runs.
                stopInfoViewModel.stopInfoLiveData.value = data
            }
        }

        return mBinding.root
    }
}

/*
 * Shows the accessories of one vehicle whose id arrives as a long extra in the launch intent.
 * onCreate binds the layout to the view model and sets the injected adapter on a vertical list
 * with dividers. It then starts the load in the view model's own coroutine scope. Any value
 * emitted by the view model's navigation event closes the screen.
 */
package quebec.artm.chrono.ui.meltario.station.accessories

import app.ui.vehicle.CarAccessoryAdapter
import app.ui.vehicle.VehicleAccessoriesViewModel
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import base.BaseViewModelActivity
import app.ui.binding.CarAccessoriesBinding
import app.ui.decoration.DividerItemDecoration as ItemDividerDecoration
import app.ui.vehicle.LoadAccessoriesSuspendLambda
import kotlinx.coroutines.launch
import app.injection.ViewModelFactory
import javax.inject.Inject
import analytics.Analytics
import app.navigation5.MainNavigator
import quebec.artm.chrono.R
import app.analytics.AnalyticsEvent

class CarAccessoriesActivity : BaseViewModelActivity<VehicleAccessoriesViewModel>() {

    @Inject
    lateinit var navigator: MainNavigator

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var carAccessoryAdapter: CarAccessoryAdapter

    private val carAccessoryViewModel: VehicleAccessoriesViewModel
        get() = viewModel

    init {
        // Assigned at construction, so it is already set before onCreate reads viewModel through
        // carAccessoryViewModel.
        viewModelClass = VehicleAccessoriesViewModel::class.java
    }

    companion object {
        /**
         * The extra key here must match the one onCreate reads, or the screen falls back to an id
         * of 0.
         */
        fun getLaunchIntent(
            context: Context,
            meltarioVehicleId: Long
        ) =
            Intent(context, CarAccessoriesActivity::class.java)
                .putExtra("meltario_station_vehicle_id", meltarioVehicleId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding: CarAccessoriesBinding =
            DataBindingUtil.setContentView(this, R.layout.fragment_car_available_accessories)

        analytics.logEvent(AnalyticsEvent.MELTARIO_STATION_VEHICULE_ACCESSORIES)
        // With a lifecycle owner, LiveData used in the layout's expressions updates only while
        // this activity is active.
        binding.lifecycleOwner = this
        binding.viewModel = carAccessoryViewModel

        val list = binding.accessoriesList
        list.layoutManager = LinearLayoutManager(baseContext)
        list.adapter = carAccessoryAdapter
        list.addItemDecoration(ItemDividerDecoration(list.context))

        // The emitted value is ignored: every navigation event just finishes the activity.
        carAccessoryViewModel.navigationEvent.observe(this) {
            finish()
        }

        // With no extra present, getLongExtra returns the default 0, and that 0 is what goes to
        // the load.
        val meltarioVehicleId =
            intent.getLongExtra("meltario_station_vehicle_id", 0)

        loadAccessories(meltarioVehicleId)
    }

    private fun loadAccessories(meltarioVehicleId: Long) {
        // The view model is itself the CoroutineScope, so the job follows the view model's
        // lifetime. The launch block's scope is passed to the lambda as its argument.
        carAccessoryViewModel.launch { LoadAccessoriesSuspendLambda(carAccessoryViewModel, meltarioVehicleId)(this) }
    }

}

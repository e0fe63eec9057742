/*
 * Lets the user pick vehicle characteristics from a grouped list and saves the picks. The view
 * model class is set at construction, and onCreate then binds the layout and the list and routes
 * the view model's actions to handleAction. onStart reloads the characteristics each time the
 * activity becomes visible. The groups held by the injected adapter are both what the user edits
 * and what gets saved.
 */
package quebec.artm.chrono.ui.meltario.station.characteristics

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import base.BaseViewModelActivity
import app.fennotro.MeltarioStationViewModel as CommunautoVehicleCharacteristicsViewModel
import app.fennotro.VehicleCharacteristicsAdapter
import app.dashboard.MeltarioStationProvider
import app.ui.binding.VehiclesListBinding as FragmentCommunautoVehicleCharacteristicsBinding
import app.injection.ViewModelFactory
import javax.inject.Inject
import kotlinx.coroutines.launch
import quebec.artm.chrono.R
import app.meltario.station.NoArgsDirections as MeltarioStationAction
import app.meltario.MeltarioStationVehicleCharacteristics
import app.meltario.MeltarioStationVehicleSubCharacteristicsSelection
import app.meltario.station.DismissEvent
import app.meltario.station.MainButtonEvent
import app.meltario.station.SecondaryButtonEvent

class MeltarioVehicleCharacteristicsActivity : BaseViewModelActivity<CommunautoVehicleCharacteristicsViewModel>() {

    @Inject lateinit var viewModelFactory: ViewModelFactory

    @Inject lateinit var vehicleCharacteristicsAdapter: VehicleCharacteristicsAdapter
    @Inject lateinit var dataHelper: MeltarioStationProvider

    /**
     * Runs in the constructor, ahead of every lifecycle callback.
     */
    init {
        viewModelClass = CommunautoVehicleCharacteristicsViewModel::class.java
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding: FragmentCommunautoVehicleCharacteristicsBinding = DataBindingUtil.setContentView(this, R.layout.fragment_meltario_vehicle_characteristics)
        binding.lifecycleOwner = this
        binding.viewModel = vm

        val layoutManager = LinearLayoutManager(this)

        binding.resultsList.layoutManager = layoutManager
        binding.resultsList.adapter = vehicleCharacteristicsAdapter

        (vm.action as LiveData<MeltarioStationAction>)
            .observe(this) { action ->
                handleAction(action)
            }
    }

    override fun onStart() {
        super.onStart()
        with(vm) {

            stationSubscription?.cancel()
            // The previous load is cancelled first, so coming back to the foreground several times
            // leaves only the newest load started here running.
            stationSubscription = launch { loadCharacteristics() }
        }
    }

    /**
     * Narrows the base class's viewModel to this screen's type.
     */
    private val vm: CommunautoVehicleCharacteristicsViewModel
        get() = viewModel

    /**
     * The list's buttons: apply keeps the characteristics chosen for the next vehicle searches and
     * closes, reset unchooses them all, close leaves them as they were.
     */
    private fun handleAction(action: MeltarioStationAction) {
        when (action) {
            MainButtonEvent -> {
                // Each adapter group becomes one saved characteristics entry holding one selection
                // per item, with its value, name and isSelected flag; for example, a group of
                // three items with one ticked saves three selections, one of them true.
                dataHelper.save(vehicleCharacteristicsAdapter.getItems().map { group ->
                    MeltarioStationVehicleCharacteristics(group.name, group.data.map {
                        MeltarioStationVehicleSubCharacteristicsSelection(it.value, it.name, it.isSelected)
                    })
                })
                finish()
            }
            SecondaryButtonEvent -> {
                // The flags are cleared on the adapter's own items in place, so nothing reports
                // which rows changed and the whole list is redrawn; nothing is saved and the
                // activity stays open.
                vehicleCharacteristicsAdapter.getItems().forEach { group -> group.data.forEach { it.isSelected = false } }
                vehicleCharacteristicsAdapter.notifyDataSetChanged()
            }
            DismissEvent -> finish()
            else -> Unit
        }
    }

    companion object
}

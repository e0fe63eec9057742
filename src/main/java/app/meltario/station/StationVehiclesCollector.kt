/*
 * Collects a vehicle search's result into StationBookingViewModel. A null list posts the loading
 * error; otherwise the vehicles are stored and turned into numbered list items, with their
 * distance from the position resolveLocation gives. Loading is switched off in both cases.
 */
package app.meltario.station

import android.app.Application
import app.eldeto.MeltarioStationVehicleItemDataModel
import app.location.distanceBetween
import app.meltario.MeltarioVehicleStation
import kotlinx.coroutines.flow.FlowCollector
import quebec.artm.chrono.R
import quebec.artm.chrono.ui.error.ErrorData

/**
 * Shows what a vehicle search found (StationRepositoryLoadLambda collects the search into it): the
 * vehicles, numbered from 1 nearest first, with their distance from the search's position; a failed
 * search shows the loading error.
 */
internal class StationVehiclesCollector(
    private val viewModel: StationBookingViewModel
) : FlowCollector<List<MeltarioVehicleStation>?> {
    override suspend fun emit(value: List<MeltarioVehicleStation>?) {
        // Null stands for a failed search; an empty list is no error and just gives no items.
        if (value == null) {
            viewModel.messages.value = ErrorData.MELTARIO_STATION_LOAD_AVAILABLE_VEHICLE
        } else {
            // Stored as a new ArrayList, so later changes to the emitted list don't reach
            // stations.
            viewModel.stations = ArrayList(value)
            val origin = viewModel.resolveLocation()
            val app = viewModel.getApplication<Application>()
            val unknown = app.getString(R.string.unknown_information)
            viewModel.items.value = value.mapIndexed { index, vehicle ->
                val distance = vehicle.location?.let { distanceBetween(origin, it) / 1000f } ?: 0f
                val address = vehicle.address ?: unknown
                val station = vehicle.stationName ?: unknown
                // Items keep the list's order and the first is numbered "1". Brand and model join
                // with a space, and when both are missing the name is the unknown text.
                MeltarioStationVehicleItemDataModel(
                    carId = vehicle.carId,
                    index = (index + 1).toString(),
                    name = listOfNotNull(vehicle.brand, vehicle.model).joinToString(" ").ifEmpty { unknown },
                    model = vehicle.vehicleType ?: unknown,
                    address = address,
                    stationName = station,
                    displayedDistance = app.getString(R.string.meltario_vehicle_detail_distance, distance),
                    distance = distance,
                    location = vehicle.location,
                    indexContentDescription = app.getString(R.string.meltario_vehicles_content_description_index_position, (index + 1).toString()),
                    addressContentDescription = app.getString(R.string.meltario_vehicles_content_description_address, address),
                    displayedDistanceContentDescription = app.getString(R.string.meltario_vehicles_content_description_planner, distance),
                    stationNameContentDescription = station,
                )
            }
        }
        // Runs after both branches, so loading stops on failure too.
        viewModel.setLoading(false)
    }
}

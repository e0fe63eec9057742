/*
 * Fetches the vehicle characteristics from the provider's repository and publishes them to the
 * view model's LiveData as row and chip models for the screen. The loading flag is raised before
 * the suspending call and lowered after it, whether the result is a Success or a Failure. A
 * Failure posts a generic booking error instead.
 */
package app.fennotro

import quebec.artm.chrono.ui.error.ErrorData
import app.result.Failure
import app.result.Success

class MeltarioStationsLoader(private val viewModel: MeltarioStationViewModel) {

    suspend fun load() {
        // LiveData.setValue must run on the main thread, so load has to be resumed there.
        viewModel.loading.setValue(true)
        when (val characteristics =
            viewModel.meltarioStationDataProvider.meltarioStationRepository.getCharacteristics()) {
            is Success -> {
                // Each category becomes one row named by categoryName, with one chip per
                // sub-characteristic; for example, categories with 3 and 1 sub-characteristics
                // give two rows with 3 and 1 chips.
                viewModel.items.setValue(
                    characteristics.data.map { meltarioStationVehicleCharacteristics ->
                        MeltarioVehicleCharacteristicsDataModel(
                            data = meltarioStationVehicleCharacteristics.subCharacteristics.map { meltarioStationVehicleSubCharacteristicsSelections ->
                                MeltarioVehicleSubCharacteristicsDataModel(
                                    value = meltarioStationVehicleSubCharacteristicsSelections.value,
                                    name = meltarioStationVehicleSubCharacteristicsSelections.name,
                                    isSelected = meltarioStationVehicleSubCharacteristicsSelections.isSelected
                                )
                            },
                            name= meltarioStationVehicleCharacteristics.categoryName
                        )
                    }
                )
            }
            is Failure -> viewModel.error.value = ErrorData.MELTARIO_STATION_GENERIC_BOOKING_ERROR
        }
        viewModel.loading.setValue(false)
    }
}

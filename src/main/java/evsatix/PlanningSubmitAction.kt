/*
 * Sends the view model's selected car to the planner. It builds a Planning from the view model's
 * origin place and a PlanningAddress for the car, then posts it as a GoToPlanner navigation event.
 */
package evsatix

import app.meltario.PlanningAddress
import app.ui.events.GoToPlanner
import chrono.artm.quebec.chronoapiclient.data.domain.Planning

class PlanningSubmitAction(private val viewModel: TordeZaDetailViewModel) {

    suspend fun submit() {
        // With no car selected the method returns and no event is posted.
        val selectedCar = viewModel.selectedCar ?: return
        val address = selectedCar.address
        // With no car address, address becomes UNKNOWN and name falls back to the model, or empty;
        // with an address, name is empty. The car's location must be non-null or the !! throws.
        viewModel.navigationEvents.setValue(
            GoToPlanner(
                Planning(
                    viewModel.buildOriginPlace(),
                    PlanningAddress(
                        address = address ?: "UNKNOWN",
                        // The model is only used when no address is known
                        name = if (address == null) selectedCar.model ?: "" else "",
                        addressId = null,
                        latitude = selectedCar.location!!.latitude,
                        longitude = selectedCar.location!!.longitude
                    )
                )
            )
        )
    }
}

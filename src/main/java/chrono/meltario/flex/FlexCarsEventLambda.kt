/*
 * Routes payloads from the nearby flex cars screen to the fragment, with kind deciding how the
 * payload is read: 0 as a marker list to highlight in a new coroutine, 1 as a navigation event,
 * any other kind as optional error data for a dialog. The caller must pass the type matching kind;
 * a mismatched payload throws ClassCastException.
 */
package chrono.meltario.flex

import kotlin.Unit

import app.navigation4.GenericGoToFlexDetail
import app.payment.ui.PaymentComposables
import app.ui.events.Event
import app.ui.events.GoToTordeZa
import app.ui.events.GoToPlanner
import app.ui.events.Paused

import quebec.artm.chrono.ui.meltario.flex.list.FlexCarsNearbyFragment
import quebec.artm.chrono.ui.error.ErrorData

class FlexCarsEventLambda(
    private val fragment: FlexCarsNearbyFragment,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(payload: Any?) {
        when (kind) {
            0 -> PaymentComposables.startCoroutine(
                owner = fragment,
                block = LoadMarkersSuspendLambda(fragment, payload as List<*>, null),
            )

            1 -> {
                val event = payload as Event
                // Events other than GoToPlanner, GoToTordeZa and Paused do nothing.
                if (event is GoToPlanner) {
                    fragment.navigator.showPlannerResult(event.planning)
                } else if (event is GoToTordeZa) {
                    // A car event opens the detail in the bottom sheet, carrying the car id and
                    // the origin location.
                    fragment.navigator.bottomSheetNav
                        .navigate(
                            GenericGoToFlexDetail(
                                carId = event.tordeZaId,
                                origin = event.originGeoLocation,
                            ),
                        )
                } else if (event is Paused) {
                    fragment.fContext.launch(0)
                }
            }

            else -> {
                // A null error shows no dialog.
                val error = payload as ErrorData?
                error?.let {
                    PaymentComposables.showErrorDialog(it, fragment.parentFragmentManager)
                }
            }
        }
    }
}

/*
 * Handles a map click by hiding the current icon, dropping a marker at the clicked point, and then
 * resolving that point's address through the view model.
 */
package evdafen

import kotlinx.coroutines.CoroutineScope
import app.map.element.AddMapElementsRequest
import app.map.element.BaseSpacing
import app.map.element.HideIcon
import app.map.element.MapClickEvent
import app.map.element.MapElements

class SelectPlaceSuspendLambda(private val viewModel: EvdaFenViewModel, private val place: BaseSpacing): suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A ClassCastException is thrown if place is not a MapClickEvent.
        val clickEvent = place as MapClickEvent
        val location = clickEvent.location

        // setValue notifies active observers at once, so they get the hide request before the
        // marker request.
        viewModel.suggestions.value = HideIcon.instance
        viewModel.suggestions.value = AddMapElementsRequest(
            listOf(MapElements.createLocationMarker(location))
        )

        viewModel.resolveAddress(location)
    }
}

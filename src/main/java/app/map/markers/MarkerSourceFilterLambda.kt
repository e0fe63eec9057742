/*
 * Brings the shown map elements in line with the loaded markers that lie within a radius of the
 * camera center. It runs only when refreshIfZoomed allows it and a camera state exists. It adds
 * missing markers and drops elements that are out of range, then posts both batches; mapElements
 * is changed in place so it matches what was posted.
 */
package app.map.markers

import app.map.element.MapElementToBeRemoved
import app.map.element.MarkerElement
import app.map.element.UpdateRequest
import app.map.element.toRemovalEntry
import app.location.distanceBetween

internal suspend fun MarkerMapViewModel.filterMarkerSource() {
    if (refreshIfZoomed()) {
        cameraState?.let { state ->
            val referenceDistance = distanceBetween(state.center, state.boundLimit.maxLocation)

            val consideredMarkers = loadedMarkers.filter { marker ->
                distanceBetween(state.center, marker.location) <= referenceDistance
            }

            val toAdd = mutableListOf<MarkerElement>()
            val toUpdate = mutableListOf<MarkerElement>()
            val toRemove = mutableListOf<MapElementToBeRemoved>()

            // Add nearby markers that are not shown yet
            consideredMarkers.forEach {
                // Matching is by title against uniqueId; since each new element joins mapElements
                // at once, duplicate titles are added only once.
                if (mapElements.none { element ->
                        element.uniqueId == it.title
                    }) {
                    val element = createElement(it, false)
                    toAdd.add(element)
                    mapElements.add(element)
                }
            }

            // Remove shown markers that are no longer nearby
            val iterator = mapElements.iterator()
            // Freshly added elements are also checked here but always stay, since they came from
            // consideredMarkers; the iterator's remove avoids concurrent modification.
            while (iterator.hasNext()) {
                val element = iterator.next()
                if (consideredMarkers.none { marker -> marker.title == element.uniqueId }) {
                    toRemove.add(element.toRemovalEntry())
                    iterator.remove()
                }
            }

            // Additions are posted before removals.
            postElements(toAdd)
            postElementUpdates(toRemove)

            if (toUpdate.isNotEmpty()) {
                mapUpdates.postValue(
                    UpdateRequest(mapElements = toUpdate)
                )
            }
        }
    }
}

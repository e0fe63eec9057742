/*
 * Request listing map elements to remove; toString names it RemoveRequest.
 */
package app.map.element

data class RemoveMapElementsRequest(
    val mapElementsToRemove: List<MapElementToBeRemoved>
) : BaseIconState() {
    override fun toString(): String = "RemoveRequest(mapElementToBeRemoved=$mapElementsToRemove)"
}

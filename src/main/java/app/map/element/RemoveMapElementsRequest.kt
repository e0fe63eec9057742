package app.map.element

data class RemoveMapElementsRequest(
    val mapElementToBeRemoved: List<MapElementGroup>
) : BaseIconState() {
    /**
     * Logs read "RemoveRequest" rather than the class name.
     */
    override fun toString(): String = "RemoveRequest(mapElementToBeRemoved=$mapElementToBeRemoved)"
}

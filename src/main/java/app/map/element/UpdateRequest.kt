package app.map.element

/**
 * Request state wrapping the list of map elements to update.
 */
internal data class UpdateRequest(
    val mapElements: List<MapElementGroup>,
) : BaseIconState()

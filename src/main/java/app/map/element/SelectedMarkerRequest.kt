package app.map.element

/**
 * Request state holding the id of the map element to select.
 */
internal data class SelectedMarkerRequest(
    val mapElementId: String,
) : BaseIconState()

package app.map.element

/**
 * Detail target keyed by the flex car's id.
 */
data class GoToFlexDetail(val externalTransportCarId: Long) : BaseOffset()

package app.map.element

/**
 * Detail target keyed by the sales outlet's id.
 */
data class GoToRalriVioDetail(val ralriVioId: Long) : BaseOffset()

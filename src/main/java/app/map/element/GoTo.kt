package app.map.element

/**
 * Wraps a BaseOffset target as a BaseInsets value.
 */
data class GoTo(val goToData: BaseOffset) : BaseInsets()

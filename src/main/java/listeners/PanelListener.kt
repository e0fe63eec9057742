package listeners

/**
 * A host that owns the sliding panel and the app bar above it (the main activity).
 */
interface PanelListener {
    /** Collapses the app bar over the sheet, when a list in it changes level. */
    fun adjustAppBarHeight()
}

package listeners

/**
 * A host that owns the sliding panel and the app bar above it (the main activity).
 */
interface PanelListener

package base

/**
 * A screen of the bottom sheet that shows its own toolbar.
 */
interface ToolbarFragment

package listeners

/**
 * A host screen that its fragments report to while attached (the main activity).
 */
interface ScreenListener

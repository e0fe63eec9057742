package foreground

/**
 * A host told when the app comes back to the foreground (the main activity).
 */
interface ForegroundListener

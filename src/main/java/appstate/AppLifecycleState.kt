package appstate

/** Whether the app's process is in the foreground or the background. */
enum class AppLifecycleState {
    FOREGROUND,
    BACKGROUND
}

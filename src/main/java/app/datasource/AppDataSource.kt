package app.datasource

import appstate.AppLifecycleState

/** Reads and writes the app's lifecycle state. */
interface AppDataSource {
    val dataSource: ApplicationDataSource

    fun setState(state: AppLifecycleState)
}

/*
 * Stores each new lifecycle state in the singleton ApplicationDataSource's StateFlow, replacing
 * the previous one.
 */
package app.datasource

import appstate.AppLifecycleState

class AppDataProvider(override val dataSource: ApplicationDataSource) : AppDataSource {

    override fun setState(state: AppLifecycleState) {
        dataSource.channelFlow.value = state
    }
}

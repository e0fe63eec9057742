package appstate

import app.datasource.AppDataSource

/**
 * Records the app's lifecycle state (set by ApplicationLifecycleObserver) where the rest of the
 * app can observe it.
 */
class ApplicationLifeCycleStateUseCase(val state: AppDataSource) {

    fun setState(newState: AppLifecycleState) {
        state.setState(newState)
    }
}

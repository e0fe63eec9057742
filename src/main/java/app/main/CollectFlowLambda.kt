/*
 * Suspends to load the view model's config repository and returns the result untyped.
 */
package app.main

suspend fun collectFlow(mainViewModel: MainViewModel): Any? {
    return mainViewModel.configRepository.load()
}

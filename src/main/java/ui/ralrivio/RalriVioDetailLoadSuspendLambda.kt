package ui.ralrivio

import kotlinx.coroutines.CoroutineScope

/**
 * Wraps loadRalriVio so the id can travel into a coroutine launch.
 */
fun RalriVioDetailViewModel.Load(ralriVioId: Long): suspend CoroutineScope.() -> Unit = {
    loadRalriVio(ralriVioId)
}

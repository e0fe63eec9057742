/*
 * Builds a coroutine action that posts an external-browser task for the help URL, and does nothing
 * while the URL is null.
 */
package app.constants

import app.navigation.OpenExternalBrowserTask
import kotlinx.coroutines.CoroutineScope

fun sendOpusHelpUrl(
    viewModel: LoadCardInstructionViewModel
): suspend CoroutineScope.() -> Unit = {
    val url = viewModel.helpUrl
    if (url != null) {
        val task = OpenExternalBrowserTask(url = url)
        viewModel.navigationEvents.value = task
    }
}

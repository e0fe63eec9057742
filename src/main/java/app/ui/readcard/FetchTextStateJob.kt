/*
 * Stores the first emitted URL, or null if the flow is empty. When a URL is present, it also
 * updates uiState through ReadInstructionData.copy.
 */
package app.ui.readcard

import kotlinx.coroutines.flow.firstOrNull

internal suspend fun NfcStatusViewModel.fetchTextState() {
    pendingText = opusHelpUrlUseCase.fetchUrl().firstOrNull()
    pendingText?.let { uiState.value = uiState.value?.let { ReadInstructionData.copy(it, false, true, 1) } }
}

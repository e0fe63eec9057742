package app.ui.readcard

import flowutil.firstValue

internal suspend fun NfcStatusViewModel.fetchTextState() {
    // Only the first value is used. When it is null, pendingText stays null and hasHelp is left as
    // it was.
    pendingText = opusHelpUrlUseCase.fetchUrl().firstValue()
    pendingText?.let { uiState.value = uiState.value?.copy(hasHelp = true) }
}

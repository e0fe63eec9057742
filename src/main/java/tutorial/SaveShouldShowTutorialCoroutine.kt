/*
 * Persists whether the tutorial should show again, based on the don't-show-again checkbox.
 */
package tutorial

import app.params.TutorialParams

class SaveShouldShowTutorialCoroutine(private val viewModel: TutorialViewModel) {

    suspend fun save() {
        // A checked box sends false and an unchecked one sends true. With no model yet, it sends
        // false.
        viewModel.saveShouldShowTutorialUseCase
            .doExecute(
                TutorialParams(
                    viewModel.instructionsLiveData.value?.let { dataModel ->
                        !dataModel.dontShowAgainCheckBoxState.isChecked
                    } ?: false
                )
            )
    }
}

/*
 * Holds tutorial instruction resource ids and the don't-show-again checkbox state.
 */
package tutorial

import app.ui.components.CheckboxState

data class TutorialDataModel(
    val instructions: List<Int> = listOf(),
    val dontShowAgainCheckBoxState: CheckboxState = CheckboxState()
)

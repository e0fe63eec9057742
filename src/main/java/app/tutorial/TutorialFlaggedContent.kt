/*
 * Composable holder whose invoke shows the contract icon for its stored start value.
 */
package app.tutorial

import androidx.compose.runtime.Composable
import app.card.ui.AppUtils

class TutorialFlaggedContent(val start: Int, val flags: Int) {
    @Composable
    operator fun invoke() {
        AppUtils.showContractIcon(start)
    }
}

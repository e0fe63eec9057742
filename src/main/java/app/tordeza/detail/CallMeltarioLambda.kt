/*
 * Suspend function object that asks the fragment's callMeltarioUseCase to place a phone call from
 * the host activity. It shows the CALL_MELTARIO_ERROR dialog only on a Failure result and ignores
 * every other result.
 */
package app.tordeza.detail

import quebec.artm.chrono.ui.error.showErrorDialog
import kotlinx.coroutines.CoroutineScope
import quebec.artm.chrono.ui.communauto.flex.detail.TordeZaFragment
import quebec.artm.chrono.ui.error.ErrorData
import app.result.Failure

class CallMeltarioLambda(private val fragment: TordeZaFragment) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        // requireActivity throws IllegalStateException if the fragment is no longer attached when
        // this runs.
        when (fragment.callMeltarioUseCase.callPhoneNumber(fragment.requireActivity())) {
            is Failure -> {
                showErrorDialog(ErrorData.CALL_MELTARIO_ERROR, fragment.parentFragmentManager)
            }
            else -> {
            }
        }
    }
}

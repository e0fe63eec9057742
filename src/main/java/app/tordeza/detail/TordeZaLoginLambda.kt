/*
 * Starts meltario authentication from the host activity and shows a connection error dialog only
 * for a Failure result. requireActivity throws if the fragment is detached.
 */
package app.tordeza.detail

import quebec.artm.chrono.ui.error.showErrorDialog
import app.result.Failure
import quebec.artm.chrono.ui.communauto.flex.detail.TordeZaFragment
import quebec.artm.chrono.ui.error.ErrorData

internal suspend fun TordeZaFragment.tordeZaLogin() {
    val loginActivityResult = meltarioLoginUseCase.startAuthentication(requireActivity())
    if (loginActivityResult is Failure) {
        showErrorDialog(ErrorData.MELTARIO_CONNECTION_ERROR, parentFragmentManager)
    }
}

package app.ui.mapping

import usecases.OpenHelpRequest

/**
 * Opens the help page through [OpusBaseFragment.openHelpUseCase].
 *
 * @property fragment The fragment providing the use case and the activity.
 */
internal class OpenHelpLambda(
    private val fragment: OpusBaseFragment
) {

    /**
     * Builds the [OpenHelpRequest] then runs the help use case.
     */
    suspend operator fun invoke() {
        // requireActivity throws IllegalStateException if the fragment is not attached when this
        // runs.
        fragment.openHelpUseCase.doExecute(
            params = OpenHelpRequest(
                activity = fragment.requireActivity()
            )
        )
    }
}

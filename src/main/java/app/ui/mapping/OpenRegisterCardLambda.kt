package app.ui.mapping

import card.register.CardRegisterRequest

/**
 * Opens the page where the user can register a card through
 * [OpusBaseFragment.openRegisterCardUseCase].
 *
 * @property fragment The fragment providing the use case and the activity.
 */
internal class OpenRegisterCardLambda(
    private val fragment: OpusBaseFragment
) {

    suspend operator fun invoke() {
        // The fragment must be attached; requireActivity throws IllegalStateException otherwise,
        // before the use case runs.
        fragment.openRegisterCardUseCase.doExecute(
            params = CardRegisterRequest(
                activity = fragment.requireActivity()
            )
        )
    }
}

package app.card.model

import kotlinx.coroutines.CoroutineScope

class LoadFaresWithLoadingLambda(
    private val viewModel: ChooseTransitFareViewModel,
    private val code: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // isLoading gets true before the load is launched and false once the launched load
        // completes.
        viewModel.isLoading.setValue(true)
        // mask 3: context and start keep their defaults
        FareScreenHelpers.launch(scope, null, null, {
            LoadFaresAndStatusLambda(viewModel, code)(it)
            viewModel.isLoading.setValue(false)
        }, 3)
    }
}

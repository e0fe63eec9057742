/*
 * Returns the current basket items untyped; the fare loader casts the result to Result2.
 */
package app.card.model

import kotlinx.coroutines.CoroutineScope

class LoadAgencyLambda(private val viewModel: ChooseTransitFareViewModel) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scop: CoroutineScope): Any? {
        return viewModel.shoppingItemsUseCase.getItems()
    }
}

/*
 * Fetches the purchasable fares for one agency code and returns them untyped, so callers must cast
 * the result, as the fare loader does to Result2.
 */
package app.card.model

import kotlinx.coroutines.CoroutineScope
import fare.AgencyParams

class FetchFaresLambda(private val viewModel: ChooseTransitFareViewModel,
    private val code: String) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scop: CoroutineScope): Any? {
        return viewModel.purchasableTransitFaresByAgencyUseCase.getFares(AgencyParams(code))
    }

}

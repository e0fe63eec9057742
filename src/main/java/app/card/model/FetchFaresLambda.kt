package app.card.model

import im.h0_2
import fare.AgencyParams

class FetchFaresLambda(private val viewModel: ChooseTransitFareViewModel,
    private val code: String) : suspend (h0_2) -> Any? {
    override suspend fun invoke(scop: h0_2): Any? {
        // The result is untyped, and callers cast it to Result2 holding a fare list.
        return viewModel.purchasableTransitFaresByAgencyUseCase.getFares(AgencyParams(code))
    }

}

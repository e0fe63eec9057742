/*
 * Reloads the basket through the view model's use case, then posts GoBackToReadCardFromOrderTask
 * for navigation.
 */
package filters

import app.navigation.GoBackToReadCardFromOrderTask

class CancelOrderCoroutine(
    private val viewModel: OpusFilterViewModel
) {

    suspend operator fun invoke(){
        viewModel.cancelOrderUseCase.loadBasket()
        viewModel.navigationEvents.value = GoBackToReadCardFromOrderTask()
    }
}

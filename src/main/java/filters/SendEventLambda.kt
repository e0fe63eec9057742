/*
 * Suspend callback that asks the view model's header-option use case about the currently selected
 * options. On success it sends the resulting icon and name back to the view model as a title
 * event.
 */
package filters

import app.filter2.ProductFilterParams
import app.result.Failure as ErrorResult
import app.result.Success as SuccessResult
import kotlinx.coroutines.CoroutineScope
import app.ui.mapping.TopAppBarFilterTitleData

class SendEventLambda(
    val viewModel: OpusFilterViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = viewModel.getFilterHeaderOptionUseCase.execute(ProductFilterParams(viewModel.selectedOptions))
        // A failure sends nothing, and missing data gives empty strings for both the icon and the
        // name.
        when (result) {
            is ErrorResult -> Unit
            is SuccessResult -> viewModel.sendEvent(
                TopAppBarFilterTitleData(result.data?.optionIcon ?: "",
                    result.data?.optionName ?: "")
            )
        }
    }
}

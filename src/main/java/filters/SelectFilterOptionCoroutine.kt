/*
 * Handles the choice of one option. It appends the option to the current selection and asks the
 * use case whether another filter level follows. It then navigates either to that level or to the
 * product list.
 */
package filters

import app.filter2.NextLevelParams
import app.filter2.OptionResult
import app.navigation.GoToNextFilterListTask
import app.navigation.GoToProductListFromFilterListTask
import app.result.Failure as ErrorResult
import app.result.Success as SuccessResult

class SelectFilterOptionCoroutine(
    private val viewModel: OpusFilterViewModel,
    private val optionId: Int
) {

    suspend operator fun invoke() {
        // For example, on level 0 with no selection and optionId 4, it asks about level 1 with
        // [4].
        val nextPageIndex = viewModel.pageIndex + 1
        // This is a new list; the view model's own selectedOptions stays unchanged, and the next
        // screen receives the list through the task.
        val selectedOptions = viewModel.selectedOptions + optionId
        val params = NextLevelParams(selectedOptions, nextPageIndex)
        when (val response = viewModel.hasNextFilterOptionUseCase(params)) {
            is SuccessResult -> {
                val data = response.data as OptionResult
                if (data.hasNext) {
                    // Uses the level the use case reports, which is not necessarily nextPageIndex.
                    viewModel.navigationEvents.value = GoToNextFilterListTask(level = data.level, optionIds = selectedOptions)
                } else {
                    viewModel.navigationEvents.value = GoToProductListFromFilterListTask(optionIds = selectedOptions)
                }
            }
            is ErrorResult -> {
                // On failure it falls back to the product list with the same selection instead of
                // showing an error.
                viewModel.navigationEvents.value = GoToProductListFromFilterListTask(optionIds = selectedOptions)
            }
        }
    }
}

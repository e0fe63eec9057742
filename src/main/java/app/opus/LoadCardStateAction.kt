/*
 * Decides where to navigate after a card read by asking whether a first filter level exists, then
 * posts the chosen task to the owner's navigation events.
 */
package app.opus

import app.filter2.NextLevelParams
import app.filter2.OptionResult
import app.navigation.GoToFilterListFromReadCardTask
import app.navigation.GoToProductListFromReadCardTask
import app.result.Failure as ErrorResult
import app.result.Success as SuccessResult

class LoadCardStateAction(private val owner: ReadCardViewModel) {
    suspend fun execute() {
        owner.navigationEvents.value = (
            when (
                val result = owner.hasNextFilterOptionUseCase.execute(
                    NextLevelParams(
                        optionIds = emptyList(),
                        currentLevel = 0
                    )
                )
            ) {
                is ErrorResult -> GoToProductListFromReadCardTask()
                is SuccessResult<*> -> {
                    // A success must carry an OptionResult, otherwise the cast throws.
                    val optionResult = result.data as OptionResult
                    // A failure and a result without a next level both lead to the product list.
                    if (optionResult.hasNext) {
                        GoToFilterListFromReadCardTask(level = optionResult.level)
                    } else {
                        GoToProductListFromReadCardTask()
                    }
                }
            }
        )
    }
}

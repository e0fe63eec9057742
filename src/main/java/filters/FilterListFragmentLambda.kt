/*
 * Callback chosen by id. Id 0 returns the fragment's OpusFilterViewModel from a ViewModelProvider
 * built with the fragment's factory. Any other id launches a coroutine on the fragment that runs
 * its injected helper with a card-register request, then returns Unit.
 */
package filters

import androidx.lifecycle.ViewModelProvider
import card.register.CardRegisterRequest
import kotlinx.coroutines.launch
import quebec.artm.chrono.ticketing.ui.opus.filters.FilterListFragment

class FilterListFragmentLambda(
    val fragment: FilterListFragment,
    val id: Int
) : () -> Any {
    override fun invoke(): Any {
        return when (id) { 
            0 -> ViewModelProvider(fragment, fragment.viewModelFactory).get(OpusFilterViewModel::class.java)
            else -> {
                fragment.launch {
                    val openFareSelectorUseCase = fragment.injectedHelper
                    openFareSelectorUseCase.execute(CardRegisterRequest(fragment.requireActivity()))
                }
                Unit
            }
        }
    }
}

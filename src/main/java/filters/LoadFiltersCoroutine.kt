/*
 * Wraps the view model's loadFilters as a suspend callable step.
 */
package filters

class LoadFiltersCoroutine(private val viewModel: OpusFilterViewModel) {

    suspend operator fun invoke(){
        viewModel.loadFilters()
    }
}

/*
 * Runs FetchStationsLambda on the IO dispatcher and emits its result to the collector, turning a
 * Failure into an empty station list.
 */
package app.booking4

import app.meltario.MeltarioStation
import app.result.Failure
import app.result.Success
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

class FetchFlowLambda(
    private val flowCollector: FlowCollector<Any>,
    private val repository: StationRepository
) {
    suspend operator fun invoke() {
        val result =
            withContext(Dispatchers.IO) {
                FetchStationsLambda(repository).invoke()
            }
        // Emission happens after withContext returns, so it runs on the caller's context, not IO.
        when(result) {
            is Failure -> {
                flowCollector.emit(listOf<MeltarioStation>())
            }

            is Success -> {
                flowCollector.emit(result.value)
            }
        }
    }
}

/*
 * Writes emitted config values into the view model: kind 0 stores the text as the station name and
 * sets its visibility, and any other kind sets the always-on flag.
 */
package app.dralarix.detail

import kotlinx.coroutines.flow.FlowCollector

class DetailFlowCollector(private val viewModel: BixiStationViewModel, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when(kind) {
            0 -> {
                val text = value as String? ?: ""
                viewModel.stationName = text
                viewModel.nameVisible.value = text.isNotEmpty()
            }
            else -> viewModel.isAlwaysOn = (value as Boolean? == true)
        }
    }
}

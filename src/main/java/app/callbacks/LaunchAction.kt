package app.callbacks

import app.ui.readcard.LogReadCardStartJob
import app.ui.readcard.NfcStatusViewModel
import app.ui.readcard.PostTextEventJob
import kotlinx.coroutines.launch

/**
 * The kind is fixed at construction, so each instance always starts the same job.
 */
class LaunchAction(private val viewModel: NfcStatusViewModel, private val kind: Int) : () -> Unit {
    override fun invoke() {
        launch()
    }

    // Kind 0 starts the card-read logging job, any other kind the text event job.
    fun launch() {
        when (kind) {
            // Both branches pass the same nulls and 3. Only the job differs.
            0 -> viewModel.launch(block = LogReadCardStartJob(viewModel, null))
            else -> viewModel.launch(block = PostTextEventJob(viewModel, null))
        }
    }
}

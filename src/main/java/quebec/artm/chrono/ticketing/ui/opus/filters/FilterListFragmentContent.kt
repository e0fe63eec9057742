/*
 * Renders one level of the fare filters from OpusFilterViewModel: filters supplies the title,
 * description and options, and errorDialog supplies the dialog. Choosing an option or cancelling
 * launches a coroutine on the view model; the screen itself only reads state. The dialog's confirm
 * button clears errorDialog and then calls onAskHelp, while its optional secondary button only
 * clears the dialog.
 */
package quebec.artm.chrono.ticketing.ui.opus.filters

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppTheme
import app.ui.mapping.OpusTopBar
import filters.CancelOrderCoroutine
import filters.OptionDataModel
import filters.OpusFilterViewModel
import filters.SelectFilterOptionCoroutine
import kotlinx.coroutines.launch
import quebec.artm.chrono.R

/**
 * One level of the fare filters: its title and description, the options the card's offer still
 * has at this level (one opens the next level or the products), cancelling the order, and the
 * fare selector's help with its link ([onAskHelp]).
 */
@Composable
fun FilterListFragmentContent(modifier: Modifier, viewModel: OpusFilterViewModel, onAskHelp: () -> Any) {
    val filter by viewModel.filters.observeAsState()
    val dialog by viewModel.errorDialog.observeAsState()
    AppTheme {
        Column(modifier = modifier.padding(16.dp)) {
            OpusTopBar(viewModel)
            // A blank title or description is treated like a missing one and takes no space.
            filter?.title?.takeIf { it.isNotEmpty() }?.let { Text(it, fontSize = 28.sp, fontWeight = FontWeight.Bold) }
            filter?.description?.takeIf { it.isNotEmpty() }?.let { Text(it) }
            // Options that are not OptionDataModel are dropped. If none are left, the empty
            // message appears above an empty list.
            val options = filter?.options.orEmpty().filterIsInstance<OptionDataModel>()
            if (options.isEmpty()) {
                Text(stringResource(R.string.filter_option_empty))
            }
            // weight with fill = false keeps the cancel button on screen below a long list.
            LazyColumn(modifier = Modifier.weight(1f, fill = false)) {
                items(options) { option ->
                    Card(modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp).clickable {
                        // Each tap launches a separate SelectFilterOptionCoroutine that carries
                        // only the option's id.
                        viewModel.launch { SelectFilterOptionCoroutine(viewModel, option.id)() }
                    }) {
                        Column(modifier = Modifier.padding(16.dp)) {
                            Text(option.title, fontWeight = FontWeight.Bold)
                            option.description?.let { Text(it) }
                            option.detail?.let { Text(it) }
                        }
                    }
                }
            }
            // Cancel is always shown, whatever options are present.
            TextButton(modifier = Modifier.fillMaxWidth(), onClick = { viewModel.launch { CancelOrderCoroutine(viewModel)() } }) {
                Text(stringResource(R.string.generic_cancel))
            }
        }
        // The dialog shows while errorDialog holds a value. Every button and a tap outside it set
        // errorDialog to null, which removes the dialog on the next composition.
        dialog?.let { data ->
            AlertDialog(
                onDismissRequest = { viewModel.errorDialog.value = null },
                confirmButton = {
                    TextButton(onClick = { viewModel.errorDialog.value = null; onAskHelp() }) {
                        Text(data.primaryAction ?: stringResource(R.string.generic_close))
                    }
                },
                dismissButton = {
                    data.secondaryAction?.let { TextButton(onClick = { viewModel.errorDialog.value = null }) { Text(it) } }
                },
                title = { data.title?.let { Text(it) } },
                text = { data.subtitle?.let { Text(it) } }
            )
        }
    }
}

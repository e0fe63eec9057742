/*
 * Draws the card-reading instructions from the view model's LiveData state: a top bar, title,
 * image and message, then an optional help link and a full-width start button. Neither button does
 * the work itself. Both hand it back to the view model. The help link posts a text event, and the
 * start button logs the start of reading inside a coroutine launched on the view model, which
 * serves as its own coroutine scope. The screen is recomposed whenever uiState emits.
 */
package readcard

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppTheme
import app.ui.mapping.OpusTopBar
import app.ui.readcard.NfcStatusViewModel
import app.ui.readcard.logReadCardStart
import app.ui.readcard.postTextEvent
import kotlinx.coroutines.launch
import quebec.artm.chrono.R

/**
 * The read-card instructions: how to hold the card, the help link when the backend gives one,
 * and the start of the reading.
 */
@Composable
fun ReadCardInstructionComposable(viewModel: NfcStatusViewModel) {
    // observeAsState gives null until the LiveData has a value, so uiState can be null on the
    // first composition.
    val uiState by viewModel.uiState.observeAsState()
    AppTheme {
        Column(modifier = Modifier.fillMaxSize().padding(16.dp)) {
            OpusTopBar(viewModel)
            Text(stringResource(R.string.read_card_instruction_title), fontSize = 28.sp, fontWeight = FontWeight.Bold)
            Image(painter = painterResource(R.drawable.nfc_reading_card), contentDescription = null)
            Text(stringResource(R.string.read_card_instruction_message))
            // Comparing with true hides the help link both when hasHelp is false and when no state
            // has arrived yet.
            if (uiState?.hasHelp == true) {
                TextButton(onClick = { viewModel.postTextEvent() }) { Text(stringResource(R.string.read_card_instruction_help)) }
            }
            Button(modifier = Modifier.fillMaxWidth(), onClick = { viewModel.launch { viewModel.logReadCardStart() } }) {
                Text(stringResource(R.string.read_card_instruction_start))
            }
        }
    }
}

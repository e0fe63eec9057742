/*
 * Shows the screen asking the user to tap the card again, for LoadCardInstructionViewModel: a
 * fixed title, image and message, an optional help link and a start button. The help link appears
 * only when uiState reports hasHelp, and it launches sendOpusHelpUrl on the view model. The start
 * button sets a GoToLoadCardFromLoadCardInstructionTask on navigationEvents.
 */
package quebec.artm.chrono.ticketing.ui.opus.loadcardinstruction

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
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
import app.constants.LoadCardInstructionViewModel
import app.constants.sendOpusHelpUrl
import app.navigation.GoToLoadCardFromLoadCardInstructionTask
import app.theme.AppTheme
import app.ui.mapping.OpusTopBar
import kotlinx.coroutines.launch
import quebec.artm.chrono.R

/**
 * After a payment: tap the card again so that the fares bought are written to it (the reader in
 * its loading mode), with the help link when the backend gives one.
 */
@Composable
fun LoadCardInstructionContent(modifier: Modifier, viewModel: LoadCardInstructionViewModel) {
    // uiState is null until the view model posts one, so the help link stays hidden until then.
    val uiState by viewModel.uiState.observeAsState()
    AppTheme {
        Column(modifier = modifier.padding(16.dp)) {
            OpusTopBar(viewModel)
            Text(stringResource(R.string.load_card_instruction_title), fontSize = 28.sp, fontWeight = FontWeight.Bold)
            // The image is decorative: a null contentDescription keeps screen readers from
            // announcing it.
            Image(painter = painterResource(R.drawable.nfc_reading_card), contentDescription = null)
            Text(stringResource(R.string.load_card_instruction_message))
            if (uiState?.hasHelp == true) {
                TextButton(onClick = { viewModel.launch(block = sendOpusHelpUrl(viewModel)) }) {
                    Text(stringResource(R.string.read_card_instruction_help))
                }
            }
            // Setting value on a LiveData must happen on the main thread, which is where click
            // handlers run; this button only requests navigation and does not perform it.
            Button(modifier = Modifier.fillMaxWidth(), onClick = { viewModel.navigationEvents.value = GoToLoadCardFromLoadCardInstructionTask() }) {
                Text(stringResource(R.string.read_card_instruction_start))
            }
        }
    }
}

package quebec.artm.chrono.ticketing.ui.opus.readcard

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.opus.ReadCardViewModel
import app.opus.ReadingCardStateDataModel
import app.theme.AppTheme
import app.ui.mapping.OpusTopBar

/**
 * The card on the reader: what to do or what is going on (reading the card, or writing a fare to
 * it in the loading mode), with a progress wheel while it lasts.
 */
@Composable
fun ReadCardContent(viewModel: ReadCardViewModel, isLoadingMode: Boolean) {
    val state by viewModel.instructionData.observeAsState(ReadingCardStateDataModel())
    AppTheme {
        Column(modifier = Modifier.fillMaxSize().padding(16.dp)) {
            OpusTopBar(viewModel)
            Text(state.title, fontSize = 28.sp, fontWeight = FontWeight.Bold)
            state.image?.let { Image(painter = painterResource(it), contentDescription = null) }
            Text(state.message)
            if (state.isReadingCardInstructionAnimation) {
                CircularProgressIndicator()
            }
        }
    }
}

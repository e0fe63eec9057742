package app.ui.mapping

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.compose.lambdas.ToggleVisibilityAction
import quebec.artm.chrono.R

/**
 * The card reader's screen's top bar, from its view model's state ([TopAppBarData] in visibility):
 * back and close where the screen has them (their actions through [ToggleVisibilityAction]: back
 * pops the screen, close ends the card reader) and the title the screen sets.
 */
@Composable
fun OpusTopBar(viewModel: OpusTopAppBarViewModel) {
    val bar = viewModel.visibility.observeAsState().value as? TopAppBarData ?: return
    if (bar.hideBarToolbar) return
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        if (bar.hasGoBack) {
            IconButton(onClick = ToggleVisibilityAction(bar, viewModel, 0)) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.opus_top_bar_back))
            }
        }
        val title = (bar.titleTopBarData as? TopAppBarFilterTitleData)?.text
        if (title != null) Text(title, modifier = Modifier.weight(1f)) else Spacer(Modifier.weight(1f))
        if (bar.hasClose) {
            IconButton(onClick = ToggleVisibilityAction(bar, viewModel, 1)) {
                Icon(painterResource(R.drawable.ic_close), contentDescription = stringResource(R.string.generic_close))
            }
        }
    }
}

/*
 * Draws the tutorial from the view model's instructions LiveData and writes each checkbox change
 * back into that same LiveData, so the view model holds the only state and the screen recomposes
 * from it. The Next button launches a coroutine on the view model that saves the choice first and
 * then posts the navigation event.
 */
package tutorial

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.navigation.GoToReadCardInstructionFromTutorialTask
import app.theme.AppTheme
import app.ui.mapping.OpusTopBar
import kotlinx.coroutines.launch
import quebec.artm.chrono.R

/**
 * The card reader's tutorial: its steps, "don't show again", and on to the read-card instructions
 * once the choice is saved. The tutorial stays behind the instructions unless it is not to be
 * shown again.
 */
@Composable
fun TutorialComposable(viewModel: TutorialViewModel) {
    // The empty-constructed TutorialDataModel is drawn until the LiveData emits its first value.
    val data by viewModel.instructionsLiveData.observeAsState(TutorialDataModel())
    AppTheme {
        Column(modifier = Modifier.fillMaxSize().padding(16.dp)) {
            OpusTopBar(viewModel)
            Text(stringResource(R.string.tutorial_instruction_title), fontSize = 28.sp, fontWeight = FontWeight.Bold)
            // Each instruction is a string resource id, shown as its own padded paragraph in list
            // order.
            data.instructions.forEach { Text(stringResource(it), modifier = Modifier.padding(vertical = 8.dp)) }
            // The whole row is toggleable, so tapping the label also flips the box. The new state
            // is a copy of the model put back into the LiveData, which then recomposes the screen.
            Row(
                modifier = Modifier.toggleable(
                    value = data.dontShowAgainCheckBoxState.isChecked,
                    role = Role.Checkbox,
                    onValueChange = { checked ->
                        viewModel.instructionsLiveData.value =
                            data.copy(dontShowAgainCheckBoxState = data.dontShowAgainCheckBoxState.copy(isChecked = checked))
                    }
                ),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // onCheckedChange is null so that the row alone handles the click and a tap
                // toggles once, not twice.
                Checkbox(checked = data.dontShowAgainCheckBoxState.isChecked, onCheckedChange = null)
                Text(stringResource(R.string.tutorial_dont_show_again))
            }
            Button(
                modifier = Modifier.fillMaxWidth(),
                onClick = {
                    viewModel.launch {
                        // The choice is saved before the navigation event is set, so the next
                        // screen is reached only after save() returns.
                        SaveShouldShowTutorialCoroutine(viewModel).save()
                        // showTutorial is the inverse of the box: ticked gives false, which drops
                        // the tutorial from behind the instructions.
                        viewModel.navigationEvents.value =
                            GoToReadCardInstructionFromTutorialTask(showTutorial = !data.dontShowAgainCheckBoxState.isChecked)
                    }
                }
            ) { Text(stringResource(R.string.tutorial_next)) }
        }
    }
}

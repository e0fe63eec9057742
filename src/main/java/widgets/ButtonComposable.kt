package widgets

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import app.ui.components.ErrorState
import app.ui.components.LoadingState
import app.ui.components.TextFieldState

/** The sheets' main action button: [text]; it takes clicks while [state] is enabled and clickable. */
@Composable
fun ButtonComposable(text: String, onClick: () -> Unit, state: LoadingState) {
    Button(
        onClick = onClick,
        enabled = state.isEnabled && state.isClickable,
        modifier = Modifier.fillMaxWidth(),
    ) {
        Text(text)
    }
}

/** The sheets' secondary (outlined) button, enabled as the main one's [state]. */
@Composable
fun SecondaryButton(text: String, onClick: () -> Unit, state: LoadingState) {
    OutlinedButton(
        onClick = onClick,
        enabled = state.isEnabled && state.isClickable,
        modifier = Modifier.fillMaxWidth(),
    ) {
        Text(text)
    }
}

/**
 * The plate-number field: the [state]'s text, its error message under it when it is an [ErrorState];
 * upper-case letters and digits on one line, the keyboard's done key submits ([onSubmit]).
 */
@Composable
fun TextFieldPlateNumber(
    hint: String,
    state: TextFieldState,
    modifier: Modifier,
    singleLine: Boolean,
    onValueChange: (String) -> Unit,
    onSubmit: () -> Unit,
) {
    OutlinedTextField(
        value = state.text,
        onValueChange = onValueChange,
        modifier = modifier.fillMaxWidth(),
        label = { Text(hint) },
        isError = state is ErrorState,
        supportingText = (state as? ErrorState)?.let { error -> { Text(error.errorMessage) } },
        singleLine = singleLine,
        keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Characters, imeAction = ImeAction.Done),
        keyboardActions = KeyboardActions(onDone = { onSubmit() }),
    )
}

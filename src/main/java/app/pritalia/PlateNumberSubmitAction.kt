/*
 * Turns a view model and a fixed flag into a click handler. The flag is captured when the lambda
 * is made. plateNumber is read each time the lambda runs, so every click checks the current text.
 */
package app.pritalia

import app.ui.components.ErrorState
import app.ui.components.LoadingState
import app.ui.events.Dismissed
import app.ui.events.SendPlateNumber
import quebec.artm.chrono.R
import ui.plate.PlateNumberViewModel

// Submits the plate number, or dismisses the screen when onDismiss is set.
fun PlateNumberSubmitAction(
    viewModel: PlateNumberViewModel,
    onDismiss: Boolean
): () -> Unit {
    return {
        if (!onDismiss) {
            // buttonState is reset before the checks; only the two error paths set it back to
            // LoadingState(true).
            viewModel.buttonState.setValue(LoadingState(false))

            if (viewModel.plateNumber.isEmpty()) {
                viewModel.buttonState.setValue(LoadingState(true))
                viewModel.textFieldState.setValue(
                    ErrorState(
                        text = viewModel.plateNumber,
                        errorMessage = viewModel.getString3(R.string.meltario_plate_number_empty_error)
                    )
                )
            } else if (viewModel.plateNumber.isNotEmpty() && Regex("^[a-zA-Z\\d]{3}$").matches(viewModel.plateNumber)) {
                viewModel.actions.setValue(SendPlateNumber(viewModel.plateNumber))
            } else {
                viewModel.buttonState.setValue(LoadingState(true))
                viewModel.textFieldState.setValue(
                    ErrorState(
                        text = viewModel.plateNumber,
                        errorMessage = viewModel.getString3(R.string.meltario_plate_number_format_error)
                    )
                )
            }
        } else {
            // Dismissing changes neither buttonState nor textFieldState.
            viewModel.actions.setValue(Dismissed.INSTANCE)
        }
    }
}

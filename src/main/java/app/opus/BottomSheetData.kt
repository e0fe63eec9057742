package app.opus

import ui.bottomsheet.BottomSheetDataModel
import ui.bottomsheet.DialogAction
import ui.bottomsheet.ErrorType

/**
 * The read-card screen's error sheets under the names it gives their parts: the message is the
 * sheet's subtitle, the buttons its actions, the icon its image, the action and its data the
 * sheet's annotated link, and the error its id.
 */
fun BottomSheetData(
    title: String? = null,
    message: String? = null,
    primaryButtonText: String? = null,
    secondaryButtonText: String? = null,
    icon: Int? = null,
    cancelable: Boolean = true,
    action: DialogAction? = null,
    actionData: List<String> = listOf(),
    errorType: ErrorType = ErrorType.UNKNOWN,
) = BottomSheetDataModel(
    title = title,
    subtitle = message,
    primaryAction = primaryButtonText,
    secondaryAction = secondaryButtonText,
    annotatedStringType = action,
    annotatedStringData = actionData,
    isCancelable = cancelable,
    image = icon,
    id = errorType,
)

package dialog

/**
 * The dialog model under the argument names the mobile-fare screens build it with: a title, a
 * message, one or two buttons and the colour that marks an error ([titleColorRes] or
 * [positiveResId], kept as the dialog's tint). The model has no cancelable flag: [isCancelable]
 * changes nothing.
 */
fun CustomDialogDataModel(
    title: String,
    message: String,
    positiveButtonLabel: String? = null,
    positive: String? = null,
    positiveButtonText: String? = null,
    negativeButtonText: String? = null,
    isCancelable: Boolean = true,
    titleColorRes: Int? = null,
    positiveResId: Int? = null,
): CustomDialogDataModel = CustomDialogDataModel(
    title = title,
    subtitle = message,
    primaryAction = positiveButtonLabel ?: positive ?: positiveButtonText,
    secondaryAction = negativeButtonText,
    tint = titleColorRes ?: positiveResId,
)

/** The same, as the history screen builds it: a confirmation button and a retry button. */
fun CustomDialogDataModel(
    titleText: String,
    messageText: String,
    confirmationText: String,
    retryText: String,
): CustomDialogDataModel = CustomDialogDataModel(
    title = titleText,
    subtitle = messageText,
    primaryAction = confirmationText,
    secondaryAction = retryText,
)

/** The same, as the reload shop's basket builds it: an icon, a title, confirm and cancel buttons, its id and kind. */
fun CustomDialogDataModel(
    iconId: Int,
    title: String,
    confirmText: String,
    cancelText: String,
    dialogId: quebec.artm.chrono.ticketing.ui.common.error.DialogId,
    dialogType: quebec.artm.chrono.ticketing.ui.common.error.DialogType,
): CustomDialogDataModel = CustomDialogDataModel(
    image = iconId,
    title = title,
    primaryAction = confirmText,
    secondaryAction = cancelText,
    id = dialogId,
    type = dialogType,
)

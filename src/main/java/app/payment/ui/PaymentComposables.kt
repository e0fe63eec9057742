package app.payment.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.LocalAbsoluteElevation
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Surface
import androidx.compose.material.contentColorFor
import androidx.compose.material3.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.CustomAccessibilityAction
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.customActions
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import ui.bottomsheet.BookingStateEvent
import ui.bottomsheet.DialogSeverity
import app.card.ui.AppUtils
import customdialog.ReturnPaymentDialog
import dialog.CustomDialogDataModel
import quebec.artm.chrono.R
import app.ui.components.CheckboxState
import theme.appColors
import app.binding.adapters.BaseViewModel

@Composable
fun StyledSurface(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    shape: Shape = RectangleShape,
    backgroundColor: Color = androidx.compose.material.MaterialTheme.colors.surface,
    contentColor: Color = contentColorFor(backgroundColor),
    border: BorderStroke? = null,
    elevation: Dp = 0.dp,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    content: @Composable () -> Unit
) {
    // Elevation adds to the enclosing one, so a 4.dp surface inside a 2.dp one reports 6.dp to its
    // content.
    val absoluteElevation = LocalAbsoluteElevation.current + elevation
    CompositionLocalProvider(
        LocalContentColor provides contentColor,
        LocalAbsoluteElevation provides absoluteElevation
    ) {
        Surface(
            modifier = modifier.graphicsLayer(
                shape = shape,
                clip = false,
            ).clip(shape).then(
                if (enabled) Modifier.clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = onClick,
                ) else Modifier
            ),
            shape = shape,
            color = backgroundColor,
            border = border,
            elevation = elevation,
            content = content
        )
    }
}

@Composable
fun ContentScaffold(
    state: CheckboxState,
    onSuccess: (Any?) -> Unit,
    onBack: () -> Unit,
    onClose: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(modifier = modifier) {
        // Material 3 components inside ScreenLambda are not padded to the minimum touch target
        // size, so they keep their drawn size.
        CompositionLocalProvider(LocalMinimumInteractiveComponentEnforcement provides false) {
            ScreenLambda(
                state = state,
                onSuccess = onSuccess,
                onBack = onBack,
                onClose = onClose
            )
        }
    }
}

@Composable
fun PaymentReceiptStatus(approved: Boolean) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        val title = if (approved) {
            stringResource(R.string.payment_receipt_transaction_approved)
        } else {
            stringResource(R.string.payment_receipt_transaction_declined)
        }
        AppUtils.showTextStyled(
            text = title,
            fontSize = 24.sp,
            subtitle = 40.sp,
            fontWeight = FontWeight(700),
            textAlign = TextAlign.Center
        )

        // The e-mail confirmation is only shown for approved transactions
        if (approved) {
            // The gap exists only when the e-mail label follows.
            Spacer(modifier = Modifier.height(16.dp))
            AppUtils.showTextStyled(
                text = stringResource(R.string.payment_receipt_email_sent_label),
                fontSize = 16.sp,
                textAlign = TextAlign.Center
            )
        }
    }
}

@Composable
fun DispatchStatusMessage(
    bookingEvent: BookingStateEvent?,
    isVisible: MutableState<Boolean>,
    onResetState: (Any?, Any?) -> Unit,
    viewModel: BaseViewModel
) {
    // Visibility is written during composition. Any Display event sets it to true, and any other
    // event, including null, sets it to false.
    when (bookingEvent) {
        is BookingStateEvent.Display -> {
            isVisible.value = true

            when (bookingEvent.bottomSheetDataModel.type) {
                DialogSeverity.ERROR -> {
                    // Dismissing an error both resets the caller's state and notifies the view
                    // model. An info dismissal only resets the state.
                    ErrorBottomSheet(
                        model = bookingEvent.bottomSheetDataModel,
                        onDismiss = { first, second ->
                            onResetState(first, second)
                            viewModel.onBottomSheetDismissed()
                        },
                        isVisible = isVisible.value,
                        onAction = { viewModel.onErrorActionClicked() }
                    )
                }

                DialogSeverity.INFO -> {
                    InfoBottomSheet(
                        model = bookingEvent.bottomSheetDataModel,
                        onDismiss = onResetState,
                        isVisible = isVisible.value,
                        onAction = { viewModel.onInfoActionClicked() }
                    )
                }

                else -> {

                }
            }
        }

        else -> {
            isVisible.value = false
        }
    }
}

@Composable
fun ReturnCustomDialog(
    customDialog: CustomDialogDataModel?,
    isVisible: MutableState<Boolean>,
    onDismiss: (Any?, Any?) -> Unit
) {
    // A non-null model shows the dialog. Null hides it on the next composition.
    if (customDialog != null) {
        isVisible.value = true
        customDialog.ReturnPaymentDialog(isVisible, onDismiss)
    } else {
        isVisible.value = false
    }
}

@Composable
fun TermsAcceptanceText(
    onTermsClick: () -> Unit,
    onPoliticsClick: () -> Unit
) {
    val generalConditionsText = stringResource(R.string.payment_choice_accept_terms_general_conditions)
    val generalConditionsActionDescriptionText = stringResource(
        R.string.payment_choice_accept_terms_general_conditions_action_content_description
    )
    val politicsText = stringResource(R.string.payment_choice_accept_terms_politics)
    val politicsActionDescriptionText = stringResource(
        R.string.payment_choice_accept_terms_politics_action_content_description
    )
    val acceptTermDescriptionText = stringResource(
        R.string.payment_choice_accept_terms_checkbox_content_description
    )
    val annotatedString = buildAnnotatedString {
        append(stringResource(R.string.payment_choice_accept_terms_first_part_label))
        withStyle(
            style = SpanStyle(
                color = MaterialTheme.appColors.link
            )
        ) {
            // The tag and the annotation are both the link text itself, and the annotation is
            // closed along with the link style when withStyle ends, so it covers exactly the link
            // text.
            pushStringAnnotation(generalConditionsText, generalConditionsText)
            append(generalConditionsText)
        }
        append(stringResource(R.string.payment_choice_accept_terms_second_part_label))
        withStyle(
            style = SpanStyle(
                color = MaterialTheme.appColors.link
            )
        ) {
            pushStringAnnotation(politicsText, politicsText)
            append(politicsText)
        }
    }

    // Sighted users tap the link spans by offset. The semantics below give the same two targets to
    // accessibility services.
    ClickableText(
        text = annotatedString,
        style = TextStyle(
            color = MaterialTheme.appColors.textPrimary,
            fontSize = 13.sp,
            fontWeight = FontWeight(600),
            lineHeight = 24.sp
        ),
        // Accessibility services get one custom action per link instead of offset-based clicks
        modifier = Modifier.semantics(
            mergeDescendants = false,
            properties = remember<SemanticsPropertyReceiver.() -> Unit>(
                acceptTermDescriptionText,
                generalConditionsActionDescriptionText,
                onTermsClick,
                politicsActionDescriptionText,
                onPoliticsClick
            ) {
                {
                    contentDescription = acceptTermDescriptionText
                    customActions = listOf(
                        CustomAccessibilityAction(generalConditionsActionDescriptionText) {
                            onTermsClick()
                            // Returning true reports the action as handled.
                            true
                        },
                        CustomAccessibilityAction(politicsActionDescriptionText) {
                            onPoliticsClick()
                            true
                        }
                    )
                }
            }
        ),
        onClick = remember<(Int) -> Unit>(
            annotatedString,
            generalConditionsText,
            onTermsClick,
            politicsText,
            onPoliticsClick
        ) {
            { offset ->
                annotatedString.getStringAnnotations(generalConditionsText, offset, offset)
                    .firstOrNull()?.let { onTermsClick() }
                annotatedString.getStringAnnotations(politicsText, offset, offset)
                    .firstOrNull()?.let { onPoliticsClick() }
            }
        }
    )
}

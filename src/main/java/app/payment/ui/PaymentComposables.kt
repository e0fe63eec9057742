/*
 * Builds the Compose UI for the payment flow: the payment choice screen with its order summary,
 * terms text, saved and new credit card sections and Google Pay button, the receipt screen with
 * its approved or declined status, and information bottom sheets built from BottomSheetDataModel.
 * Screen-level composables read view-model flows or LiveData and pass plain values and callbacks
 * down to smaller composables, which often call each other across the top level and the
 * PaymentComposables object. Mapping helpers turn API responses and card data into Product,
 * FilterModel, CardDataModel and bottom sheet models, reading labels from string resources. The
 * rest are thin coroutine wrappers, a Vorbis comment parser and a packet header check. Several
 * composables drive a Composer directly with changed and default bitmasks, so their group starts
 * and ends must stay matched in order.
 */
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
import app.binding.adapters.BaseViewModel
import android.app.Application
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ButtonElevation
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import app.ticketing.model.CardInfo
import payment2.PaymentCardItemContent
import kotlinx.coroutines.Job
import java.io.EOFException
import kotlin.coroutines.CoroutineContext
import ui.bottomsheet.BottomSheetDataModel
import ui.bottomsheet.ErrorType
import app.flow3.CreditCardInfoDataModel
import quebec.artm.chrono.ticketing.data.helpers.Warning
import quebec.artm.chrono.ticketing.domain.model.opus.ProfileType
import resources.StringResources
import okio.Buffer
import app.ui.mapping.OpusTopAppBarViewModel
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.view.View
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Divider
import androidx.compose.runtime.currentRecomposeScope
import androidx.compose.runtime.key
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.viewinterop.AndroidView
import com.google.android.gms.internal.ads.b80
import com.google.pay.button.ButtonTheme
import com.google.pay.button.ButtonType
import com.google.pay.button.PayButton
import app.ticketing.model.Option
import app.ticketing.model.Product
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import app.resources.AuthMethodConstants
import nt.GooglePayConfig
import w6.ApplicationScopeHolder
import app.theme.appColors
import androidx.compose.foundation.background
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import app.opus.CardDataModel
import app.ui.components.LoadingState
import components.SaveCheckbox
import dates.formatDate
import app.flow3.OrderSummaryDataModel
import app.flow3.PaymentChoiceViewModel
import app.flow3.PaymentMethodDataModel
import quebec.artm.chrono.ticketing.domain.model.opus.CardStatus
import quebec.artm.chrono.ticketing.domain.model.opus.CardType
import theme.getColorScheme
import widgets.StyledText
import androidx.compose.foundation.BorderModifierNodeElement
import androidx.compose.foundation.MutatePriority
import androidx.compose.ui.graphics.compositeOver
import app.db.ext.isDeviceLanguage
import app.json.Json
import app.result.Failure as ErrorResult
import app.result.Result2
import app.result.Success as SuccessResult
import app.ticketing.mapper.toWarningList
import app.ticketing.model.FareStatus
import app.ticketing.model.LoadingOperation
import app.ticketing.model.PendingLoadingOperation
import app.ticketing.model.ProductFareOffer
import app.ticketing.model.TransitFare
import app.ui.buttons.PrimaryButton
import app.ui.flow.FlowButtons
import dagger.MembersInjector
import java.util.concurrent.CancellationException
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.math.ln
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.internal.UndeliveredElementException
import org.json.JSONObject
import quebec.artm.chrono.ticketing.common.Language
import quebec.artm.chrono.ticketing.data.api.model.opus.spirtechresponse.LoadingOperationResponse
import quebec.artm.chrono.ticketing.data.api.model.opus.spirtechresponse.LocalizedString
import ui.bottomsheet.DialogAction
import android.os.Bundle
import android.widget.TextView
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.fragment.app.FragmentManager
import app.resources.DrawableIds
import error.dialog.ErrorDialogFragment
import app.resources.ArrayResources
import app.resources.StringResources2
import app.theme.ShadowColor
import app.ui.text.toAnnotatedString
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.placeholder
import kotlinx.coroutines.CompletableJob
import quebec.artm.chrono.ui.error.ErrorData
import androidx.compose.foundation.layout.fillMaxSize
import androidx.core.text.HtmlCompat
import app.receipt.PaymentReceiptDataModel
import app.ticketing.model.FilterModel
import app.util.isCurrentLanguage
import quebec.artm.chrono.ticketing.data.api.model.opus.spirtechresponse.FilterResponse
import quebec.artm.chrono.ticketing.data.api.model.opus.spirtechresponse.ProductResponse
import quebec.artm.chrono.ticketing.data.api.model.opus.spirtechresponse.Tariff
import quebec.artm.chrono.ticketing.domain.model.opus.IconPosition
import androidx.compose.foundation.border
import androidx.compose.runtime.livedata.observeAsState
import androidx.lifecycle.LiveData
import app.ui.common.LoadingSpinner
import com.google.android.gms.internal.ads.rc1
import kotlinx.coroutines.withContext
import app.receipt.ReceiptViewModel
import android.util.Base64
import androidx.compose.foundation.FoundationModifiers
import androidx.compose.foundation.layout.LayoutModifiers
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.ui.draw.DrawModifiers
import androidx.compose.ui.layout.LayoutMaterializer
import app.theme.AppColors
import app.theme.AppTheme
import app.ui.lambda2.IconButtonComponent
import app.card.ui.AppUtils as GfAppUtils
import com.google.android.gms.internal.ads.Log2
import com.google.android.gms.internal.ads.Metadata
import com.google.android.gms.internal.ads.ParsableByteArray
import com.google.android.gms.internal.ads.ParserException
import com.google.android.gms.internal.ads.PictureFrame
import com.google.android.gms.internal.ads.TextCharsets
import com.google.android.gms.internal.ads.Util
import com.google.android.gms.internal.ads.VorbisComment
import com.google.android.gms.internal.ads.VorbisCommentHeader
import graphics.DisruptionRepositoryApi
import imaging.PriceFormatter
import androidx.compose.foundation.layout.ColumnScopeInstance
import layout.Columns
import androidx.compose.foundation.layout.RowScopeInstance
import layout.Rows
import node.LayoutConstants
import nodehelpers.NodeHelpers
import androidx.compose.runtime.Applier
import runtime.ComposableContentSlot
import androidx.compose.runtime.Composer
import runtime.ComposerImpl
import shapes.RoundedShapes
import units.ConstraintSides
import updater.NodeUpdater
import widgets.PaymentWidgets
import java.util.ArrayList
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import androidx.compose.runtime.LaunchedEffect
import com.google.android.gms.internal.ads.li1
import com.google.android.gms.internal.ads.r0_2
import com.google.android.gms.internal.ads.t0_2
import com.google.android.gms.internal.ads.zzcf
import androidx.compose.ui.platform.LocalAccessibilityManager
import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarData
import androidx.compose.material.SnackbarHostState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.layoutId
import kotlinx.coroutines.intrinsics.startUndispatchedOrReturn
import kotlinx.coroutines.newCoroutineContext

/**
 * Clickable surface without press feedback. The caller's content colour is provided to the
 * content, and the content is drawn in a Material Surface that uses the given shape, background,
 * border and elevation.
 */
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
    // The current absolute elevation is read and provided again unchanged, so LocalContentColor is
    // the only local whose value changes for the content.
    val absoluteElevation = LocalAbsoluteElevation.current
    CompositionLocalProvider(
        LocalContentColor provides contentColor,
        LocalAbsoluteElevation provides absoluteElevation
    ) {
        // The clip to the shape comes before clickable, so the touch area follows the shape, and
        // indication = null means no ripple is drawn. When enabled is false no clickable modifier
        // is attached at all, so onClick never fires and no click semantics are added.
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

/**
 * Wraps ScreenLambda in a Column and turns off the Material 3 minimum touch-target enforcement for
 * everything inside it, so its interactive children keep their measured size instead of being
 * padded up to the minimum.
 */
@Composable
fun ContentScaffold(
    state: CheckboxState,
    onSuccess: (Any?) -> Unit,
    onBack: () -> Unit,
    onClose: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(modifier = modifier) {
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

/**
 * Centered status heading for the receipt: the title string is picked from approved and drawn at
 * 24sp with weight 700.
 */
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
            Spacer(modifier = Modifier.height(16.dp))
            AppUtils.showTextStyled(
                text = stringResource(R.string.payment_receipt_email_sent_label),
                fontSize = 16.sp,
                textAlign = TextAlign.Center
            )
        }
    }
}

/**
 * Turns the latest booking state into a bottom sheet. Only a Display event shows anything, and
 * every other value, null included, sets isVisible to false. Because the flag is written during
 * composition, each recomposition that still carries a Display event sets it back to true.
 */
@Composable
fun DispatchStatusMessage(
    bookingEvent: BookingStateEvent?,
    isVisible: MutableState<Boolean>,
    onResetState: (Any?, Any?) -> Unit,
    viewModel: BaseViewModel
) {
    when (bookingEvent) {
        is BookingStateEvent.Display -> {
            isVisible.value = true

            // The model's severity picks the sheet. Any severity other than ERROR or INFO leaves
            // the flag true but draws nothing.
            when (bookingEvent.bottomSheetDataModel.type) {
                DialogSeverity.ERROR -> {
                    // On dismiss, onResetState runs first and the view model is told afterwards.
                    // The INFO branch below passes onResetState straight through and does not
                    // notify the view model.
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

/**
 * A non-null dialog model sets isVisible to true and hands both the flag and onDismiss to
 * ReturnPaymentDialog. A null model hides it. The flag is set again on every composition, so it
 * follows whether the model is present.
 */
@Composable
fun ReturnCustomDialog(
    customDialog: CustomDialogDataModel?,
    isVisible: MutableState<Boolean>,
    onDismiss: (Any?, Any?) -> Unit
) {
    if (customDialog != null) {
        isVisible.value = true
        customDialog.ReturnPaymentDialog(isVisible, onDismiss)
    } else {
        isVisible.value = false
    }
}

/**
 * Draws the consent sentence as first part, general conditions link, second part, politics link.
 * Touch users reach a link through an annotation lookup at the tapped offset. Accessibility users
 * get the same two links as custom actions on one node.
 */
@Composable
fun TermsAcceptanceText(
    onTermsClick: () -> Unit,
    onPoliticsClick: () -> Unit
) {
    // Each link text is used as both the annotation tag and the annotation item, so onClick below
    // finds a link by searching for annotations tagged with that exact text.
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
            // withStyle pops everything pushed inside its block, this annotation included. The
            // annotation therefore covers exactly the link text and nothing after it.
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
                    // The spoken description of the whole text becomes the checkbox description.
                    // Each custom action returns true to report that it was handled. The lambda is
                    // remembered against the texts and both callbacks, so it is rebuilt only when
                    // one of them changes.
                    contentDescription = acceptTermDescriptionText
                    customActions = listOf(
                        CustomAccessibilityAction(generalConditionsActionDescriptionText) {
                            onTermsClick()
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
                // Both lookups run on every tap, each for annotations covering the single offset.
                // A tap outside both links matches nothing and no callback runs. For example, a
                // tap inside the general conditions span finds one annotation under that tag and
                // calls only onTermsClick.
                annotatedString.getStringAnnotations(politicsText, offset, offset)
                    .firstOrNull()?.let { onPoliticsClick() }
            }
        }
    )
}

/**
 * Material-style button built on StyledSurface. It adds Role.Button semantics, takes the
 * background and content colours for the current enabled state from colors, and lays content out
 * in a centered Row with contentPadding. The default elevation values are 2dp at rest, 8dp
 * pressed, 0dp disabled and 4dp when hovered or focused.
 */
@Composable
fun StyledSelectableButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    elevation: ButtonElevation? = ButtonDefaults.elevation(2.dp, 8.dp, 0.dp, 4.dp, 4.dp),
    shape: Shape = androidx.compose.material.MaterialTheme.shapes.small,
    border: BorderStroke? = null,
    colors: ButtonColors = ButtonDefaults.buttonColors(),
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    content: @Composable (RowScope.() -> Unit),
) {
    val contentColor by colors.contentColor(enabled)

    // The same interactionSource goes to the elevation and to the surface's clickable, so pressing
    // the button is what moves it from 2dp to 8dp with the default values. The surface receives
    // the content colour at full alpha.
    StyledSurface(
        onClick,
        modifier.semantics { role = Role.Button },
        enabled,
        shape,
        colors.backgroundColor(enabled).value,
        contentColor.copy(alpha = 1.0f),
        border,
        // Without an elevation the surface stays flat
        elevation?.elevation(enabled, interactionSource)?.value ?: 0.dp,
        interactionSource,
    ) {
        // The alpha removed from contentColor above is provided here through LocalContentAlpha, so
        // the children apply that alpha instead of the surface colour.
        CompositionLocalProvider(LocalContentAlpha provides contentColor.alpha) {
            Row(
                modifier = Modifier.padding(contentPadding),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
                content = content,
            )
        }
    }
}

/**
 * Builds the INFO-severity bottom sheet model that explains a card's profile. Any profile not
 * listed, null included, falls back to the standard profile label. The model is built from
 * eighteen positional arguments, so their order must follow the BottomSheetDataModel constructor:
 * the profile label is fourth and the close text is sixth.
 */
fun buildProfileInfoCard(context: Application, profileType: ProfileType?, description: String?): BottomSheetDataModel {
    val profileTypeString = when (profileType) {
        ProfileType.AB -> context.getString(StringResources.profil_ab)
        ProfileType.ABC -> context.getString(StringResources.profil_abc)
        ProfileType.ABCD -> context.getString(StringResources.profil_abcd)
        ProfileType.OUT_OF_TERRITORY -> context.getString(StringResources.profil_out_of_territory)
        else -> context.getString(StringResources.profil_standard)
    }
    val title = context.getString(StringResources.card_info_popup_title)
    val closeBtnText = context.getString(StringResources.generic_close)
    val errorType = ErrorType.CARD_PROFILE_INFO
    val severity = DialogSeverity.INFO
    return BottomSheetDataModel(
        title, null, description, profileTypeString, null, closeBtnText,
        null, null, null, null, null, null, false, true, true, severity,
        null, errorType)
}

/**
 * Creates a channel for the given [capacity] and [onBufferOverflow].
 *
 * All the parameters are optional. This function may return different
 * channel types depending on the given parameter combinations.
 *
 * @param capacity either a positive channel capacity or one of the special values
 * -2 (default buffer size), -1 (conflated), 0 or [Int.MAX_VALUE].
 *
 * @throws IllegalArgumentException when capacity -1 is combined with a non-default [onBufferOverflow]
 */
@Suppress("FunctionName")
public fun <E> Channel(capacity: Int = 0, onBufferOverflow: kotlinx.coroutines.channels.BufferOverflow = kotlinx.coroutines.channels.BufferOverflow.SUSPEND): kotlinx.coroutines.channels.BufferedChannel<E> =
    when (capacity) {
        -2 -> if (onBufferOverflow == kotlinx.coroutines.channels.BufferOverflow.SUSPEND)
            // -2 with SUSPEND gives a buffered channel of the library's default capacity. Any
            // other overflow strategy gives a one-element conflated-buffer channel that applies
            // that strategy.
            kotlinx.coroutines.channels.BufferedChannel(kotlinx.coroutines.channels.Channel.CHANNEL_DEFAULT_CAPACITY, null)
        else
            kotlinx.coroutines.channels.ConflatedBufferedChannel(1, onBufferOverflow, null)
        -1 -> {
            // require throws IllegalArgumentException with this message before any channel is
            // built.
            require(onBufferOverflow == kotlinx.coroutines.channels.BufferOverflow.SUSPEND) {
                "CONFLATED capacity cannot be used with non-default onBufferOverflow"
            }
            // Conflated means a one-element buffer that always drops the oldest element, so send
            // never suspends and receivers see only the latest value.
            kotlinx.coroutines.channels.ConflatedBufferedChannel(1, kotlinx.coroutines.channels.BufferOverflow.DROP_OLDEST, null)
        }
        // 0 is a rendezvous channel with no buffer when senders should suspend. With DROP_OLDEST
        // or DROP_LATEST a one-element buffer is used instead, because a rendezvous has nothing it
        // could drop.
        0 -> if (onBufferOverflow == kotlinx.coroutines.channels.BufferOverflow.SUSPEND)
            kotlinx.coroutines.channels.BufferedChannel(0, null)
        else
            kotlinx.coroutines.channels.ConflatedBufferedChannel(1, onBufferOverflow, null)
        // Int.MAX_VALUE gives an unlimited buffer and ignores onBufferOverflow.
        Int.MAX_VALUE -> kotlinx.coroutines.channels.BufferedChannel(Int.MAX_VALUE, null)
        else -> if (onBufferOverflow == kotlinx.coroutines.channels.BufferOverflow.SUSPEND)
            // Any other capacity is used as given. For example, Channel(5, DROP_LATEST) builds
            // ConflatedBufferedChannel(5, DROP_LATEST), while Channel(5) builds a buffered channel
            // that suspends senders once five elements are waiting.
            kotlinx.coroutines.channels.BufferedChannel(capacity, null)
        else
            kotlinx.coroutines.channels.ConflatedBufferedChannel(capacity, onBufferOverflow, null)
    }

/**
 * A card counts as blocked when its blocked reasons include either no purchasable contracts or a
 * full card. Other reasons, or an empty list, do not block it.
 */
fun CardInfo.isCardBlocked(): Boolean {
    return blockedReasons.contains(Warning.NO_PURCHASABLE_CONTRACTS) || blockedReasons.contains(Warning.CARD_FULL)
}

/**
 * Frame for the card bottom sheet: a Scaffold whose top bar is the sheet header and whose body is
 * TicketCardContent. bottomSheetDataModelState is collected here, so the header recomposes when
 * the model changes. The content slot, item clicks and onDismiss are passed through unchanged.
 */
@Composable
fun OpusBottomSheet(
    opusViewModel: OpusTopAppBarViewModel,
    onBottomSheetItemClick: (String, Int) -> Unit,
    onDismiss: @Composable () -> Unit = {},
    content: (@Composable () -> Unit)
) {
    val bottomSheetDataModelState = opusViewModel.bottomSheetDataModelState.collectAsState()
    // This call runs with null on every composition of the sheet, because nothing guards it.
    opusViewModel.pendingBottomSheet.k(null)
    // The Scaffold's inner padding is ignored, so the Scaffold itself does not push the body below
    // the top bar.
    Scaffold(
        topBar = {
            SheetHeader(bottomSheetDataModelState, opusViewModel)
        },
    ) { _ ->
        TicketCardContent(
            opusViewModel = opusViewModel,
            content = content,
            onItemClick = onBottomSheetItemClick,
            onDismiss = onDismiss,
        )
    }
}

// A context without a job counts as active
public fun CoroutineContext.isContextActive(): Boolean = (this[Job] as Job?)?.isActive ?: true

/**
 * Outlined card row for a saved credit card. Selection changes only the 1dp border colour, a tap
 * anywhere on the full-width card reports selection, and the inner content receives the loading
 * flag and the delete callback.
 */
@Composable
fun CreditCardItem(
    selected: Boolean,
    loading: Boolean,
    creditCardInfo: CreditCardInfoDataModel,
    onSavedCreditCardSelected: () -> Unit,
    onCreditCardDeleted: () -> Unit,
) {
    val borderColor = if (selected) {
        MaterialTheme.appColors.selectedCardBorder
    } else MaterialTheme.appColors.cardBorder

    val cardItemShape = RoundedCornerShape(8.dp)

    val cardItemBorderStroke = BorderStroke(1.dp, SolidColor(borderColor))

    PaymentCardItemContent(
        modifier = Modifier.fillMaxWidth()
            .clickable(onClick = { onSavedCreditCardSelected() }),
        shape = cardItemShape,
        colors = CardDefaults.cardColors(),
        border = cardItemBorderStroke,
    ) {
        CreditCardItemContent(selected, creditCardInfo, loading, onCreditCardDeleted)
    }
}

fun Buffer.looksLikeText(): Boolean {
    return try {
        // copy at most the first 64 bytes of the buffer
        val prefix = Buffer()
        f(0L, this.b.coerceAtMost(64L), prefix)

        // if the first 16 code points of the buffer contain control characters, assume it's not text.
        // this is a bit naive, and can fail with non US-ASCII and UTF-16 text
        for (i in 0 until 16) {
            if (prefix.q()) {
                break
            }
            val codePoint = prefix.k0()
            // Whitespace control characters such as tab, line feed and carriage return are
            // allowed. A code point such as 0 or 0x1B is a control character without being
            // whitespace, so it marks the buffer as not text.
            if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                return false
            }
        }

        // Reaching this point means no inspected code point was a non-whitespace control
        // character.
        true
    } catch (_: EOFException) {
        // if our peeking encounters EOF sooner than expected, then the body can't be text
        false
    }
}

/**
 * Passes the loading flag from buttonData, the enabled flag and the proceed callback to the sheet
 * layout, with paymentScope as its content. Unlike PaymentContent, it passes no button text.
 */
@Composable
fun PaymentSheetContent(
    buttonData: BottomSheetDataModel,
    paymentScope: @Composable () -> Unit,
    isEnabled: Boolean,
    onProceedClick: () -> Unit
) {

    ApplicationScopeHolder.SheetLayout(
        buttonData.isLoading,
        isEnabled,
        onProceedClick
    ) {
        paymentScope()
    }

}

/**
 * Plain wrapper over scope.launch. The new job is a child of the scope's job, context is added on
 * top of the scope's context, and with the default start the block is scheduled at once.
 */
fun launchTask(
    scope: CoroutineScope,
    context: CoroutineContext = EmptyCoroutineContext,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    block: suspend CoroutineScope.() -> Unit
): Job = scope.launch(context, start, block)

// Box that keeps one animated slot per key; the current key is always null here
@Composable
fun FadeInFadeOutBox(
    modifier: Modifier = Modifier,
    content: @Composable (Any?) -> Unit
) {
    // The state is remembered, so its slot list survives recompositions of this box.
    val state = remember { androidx.compose.material.FadeInFadeOutState<Any?>() }
    val items = state.b
    if (state.a != null) {
        state.a = null
        val keys = items.mapTo(ArrayList<Any?>(items.size)) { null }.toMutableList()
        if (!keys.contains(null)) {
            keys.add(null)
        }
        items.clear()
        keys.filterNotNull().forEach { key ->
            b80.B(key)
            items.add(androidx.compose.material.FadeInFadeOutAnimationItem(key) { children -> children() })
        }
    }

    Box(modifier = modifier) {
        state.c = currentRecomposeScope
        for (index in items.indices) {
            val item = items[index]
            key(null) {
                item.a { content(null) }
            }
        }
    }
}

/**
 * True when at least one product's operator contains the option id. An empty product list gives
 * false.
 */
fun hasMatchingOption(products: List<Product>, option: Option): Boolean {
    return products.any { it.operator.contains(option.optionId) }
}

/**
 * Google Pay block: a heading between two dividers, spacing, then either the Google Pay button or
 * a plain fallback view. Both call onClick.
 */
@Composable
fun showGooglePayHeader(
    onClick: () -> Unit,
) {

    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.size(24.dp))

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Each divider has weight 1 with fill, so the two share the width left after the
            // heading, which keeps the heading centered.
            Divider(
                modifier = Modifier.weight(1f, true),
                thickness = 1.dp,
                color = MaterialTheme.appColors.secondaryText
            )
            AppUtils.StyledText(
                text = stringResource(R.string.payment_choice_google_pay_header),
                modifier = Modifier
                    .wrapContentWidth()
                    .padding(horizontal = 8.dp),
                fontSize = 16.sp,
                lineHeight = 24.sp,
                fontWeight = FontWeight(600),
                color = MaterialTheme.appColors.secondaryText
            )
            Divider(
                modifier = Modifier.weight(1f, true),
                thickness = 1.dp,
                color = MaterialTheme.appColors.secondaryText
            )
        }

        Spacer(modifier = Modifier.size(32.dp))

        // API level 29 and below get the fallback view. Newer devices get the PayButton.
        if (Build.VERSION.SDK_INT <= 29) {
            showGooglePayFallback(
                onClick = onClick
            )
        } else {
            showGooglePayButton(
                onClick = onClick
            )
        }
    }
}

// Turns slashes that are not part of a closing tag, and newlines, into <br>
fun String?.toHtmlLineBreaks(): String? {
    // Example: "A/B</p>" followed by a newline and "C" becomes "A<br>B</p><br>C". The first slash
    // follows A and is replaced, the slash after < is kept, and the newline becomes <br>. A null
    // receiver returns null.
    return this
        ?.replace("(?<!<)/".toRegex(), "<br>")
        ?.replace("\\n".toRegex(), "<br>")
}

/**
 * Builds the allowed payment methods JSON for Google Pay and draws the Google Pay button with it.
 * The card method object from GooglePayConfig gets the tokenization specification added under
 * tokenizationSpecification. Its string form is then wrapped in square brackets to make a
 * one-element JSON array.
 */
@Composable
fun showGooglePayButton(
    onClick: () -> Unit
) {

    val allowedPaymentMetdhos =
        GooglePayConfig.cardPaymentMethod(GooglePayConfig.allowedCardNetworks, AuthMethodConstants.allowedAuthMethods)

    val tokenizationSpecification = GooglePayConfig.tokenizationSpecification

    // put adds the key to the object returned above before that object is turned into text.
    allowedPaymentMetdhos.put("tokenizationSpecification", tokenizationSpecification)

    // The string template uses JSONObject.toString, so the result is JSON array text of the form
    // [{...}] with one element.
    val allowedPaymentMethodsJsonArray = "[$allowedPaymentMetdhos]"

    val configuration = LocalConfiguration.current

    // Light button on a dark UI, dark button on a light UI
    val themeMode = if ((configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
        ButtonTheme.Light
    } else {
        ButtonTheme.Dark
    }

    // Remembered against onClick, so PayButton gets the same lambda instance until the callback
    // changes.
    val onClickAction = remember(onClick) { { onClick() } }

    PayButton(
        onClick = onClickAction,
        allowedPaymentMethods = allowedPaymentMethodsJsonArray,
        modifier = Modifier.fillMaxWidth(),
        theme = themeMode,
        type = ButtonType.Plain,
        radius = 8.dp
    )
}

/**
 * Blocks the calling thread until block completes and returns its value. context is added to the
 * event loop that runBlocking sets up, and an exception thrown by block is rethrown here.
 */
fun <T> runBlockingOn(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T =
    runBlocking(context, block)

/**
 * Fallback for older devices: an empty Android View that fills the width and calls onClick when
 * clicked. AndroidView calls the factory only when it creates the view, so the listener keeps the
 * onClick captured at that moment.
 */
@Composable
fun showGooglePayFallback(
    onClick: () -> Unit
) {

    val viewFactory = remember(onClick) {
        { context: Context -> View(context).apply { setOnClickListener { onClick() } } }
    }

    AndroidView(
        factory = viewFactory,
        modifier = Modifier.fillMaxWidth()
    )
}

/**
 * Same as runBlockingOn with no extra context, so it blocks the caller in the same way.
 */
fun <T> runBlockingTask(block: suspend CoroutineScope.() -> T): T =
    runBlockingOn(EmptyCoroutineContext, block)

/**
 * Like PaymentSheetContent, but goes through AppUtils.ButtonSheetLayout, which also receives the
 * button text from buttonData.
 */
@Composable
fun PaymentContent(
    buttonData: BottomSheetDataModel,
    paymentScope: @Composable () -> Unit,
    isEnabled: Boolean,
    onProceedClick: () -> Unit
) {

    AppUtils.ButtonSheetLayout(
        buttonData.buttonText,
        buttonData.isLoading,
        isEnabled,
        onProceedClick
    ) {
        paymentScope()
    }

}

/**
 * Card for paying by credit card. With a registered card, the border uses the primary colour, the
 * title shows the card number string filled with cardCount, and a save checkbox appears. Without
 * one, the border is secondary, the title offers a new card and there is no checkbox. A tap
 * anywhere on the card calls onNewCardSelected.
 */
@Composable
    fun creditCardSection(
        isCardRegistered: Boolean,
        cardCount: Int,
        creditCardCheckboxState: CheckboxState,
        onNewCardSelected: () -> Unit,
        onSaveCardClicked: (Boolean) -> Unit,
    ) {
        val borderColor = if (isCardRegistered) {
            getColorScheme(MaterialTheme).primary
        } else {
            getColorScheme(MaterialTheme).secondary
        }
        val borderColorBrush = SolidColor(borderColor)

        Card(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { onNewCardSelected() },
            shape = RoundedCornerShape(8.dp),
            elevation = CardDefaults.cardElevation(),
            border = BorderStroke(1.dp, borderColorBrush)
        ) {
            Column(
                modifier = Modifier.padding(16.dp)
            ) {
                StyledText(
                    text = if (isCardRegistered) {
                        stringResource(R.string.credit_card_number, cardCount.toString())
                    } else {
                        stringResource(R.string.payment_choice_new_credit_card)
                    }
                )

                if (isCardRegistered) {
                    SaveCheckbox(
                        checkboxState = creditCardCheckboxState,
                        onSaveCardClicked = onSaveCardClicked
                    )
                }
            }
        }
    }

    /**
     * Maps a CardInfo into the CardDataModel the card view shows, resolving each label and
     * accessibility description through context strings. isPurchaseAllowed becomes isVisible. The
     * warning and blocked flags come from the status, the card type and the warning lists.
     */
    fun CardInfo.buildCardInfo(context: Application, isPurchaseAllowed: Boolean): CardDataModel {
        val numeroUsager = "#$serialNumber"
        // The serial's content description is the description prefix, one space, then the serial
        // spelled out one character at a time. For serial "12 34" it ends in "1 2 3 4". A null
        // serial gives an empty string.
        val codeSerie = serialNumber?.let { serial ->
            val part1 =
                context.getString(R.string.card_info_serial_number_content_description)
            val part2 = " "
            val part3 = PaymentComposables.spaceOutCharacters(serial)
            "$part1$part2$part3"
        } ?: ""

        val expiryDate: Long? = expirationDate
        // Both expiry strings use the dd MMM yyyy pattern and are empty when the card has no
        // expiration date.
        val dateExpiration = expiryDate?.let {
            context.getString(
                R.string.card_info_expiration_date,
                formatDate(it, "dd MMM yyyy")
            )
        }.orEmpty()

        val dateExpirationContentDescription = expiryDate?.let {
            context.getString(
                R.string.card_info_expiration_date_content_description,
                formatDate(expiryDate, "dd MMM yyyy")
            )
        } ?: ""

        val hasAlert = isAlerted || isFlagged
        val statut = status
        val labelStatus = getCardStatusText(context)
        val statusContentDescription =
            context.getString(R.string.card_info_status_content_description,
                    getCardStatusText(context)
                )
        val type = cardType

        // Neither when over cardType has an else branch, so a new CardType value needs a case in
        // both.
        val drawableTypeCard = when (cardType) {
            CardType.CPT -> {
                R.drawable.ic_opus
            }

            CardType.CPO -> {
                R.drawable.ic_occasional
            }
        }

        val descriptionTypeCard = when (cardType) {
            CardType.CPT -> context.getString(R.string.card_info_cpt_content_description)
            CardType.CPO -> context.getString(R.string.card_info_cpo_content_description)
        }

        // For a null profile type this calls profileLabel on null, which gives an empty label on
        // CPO cards and the standard label on others.
        val labelProfileCard = profile?.type.profileLabel(
            context = context,
            cardType = cardType
        )

        // Here ?. skips profileLabel when the type is null. The spoken description therefore falls
        // back to the standard profile label, even on a CPO card whose visible label is empty.
        val labelProfileContentDescription =
            context.getString(
                R.string.card_info_profile_content_description,
                profile?.type?.profileLabel(context, cardType)
                    ?: context.getString(R.string.card_info_profile_standard)
            )

        val warnings = this.warnings

        // Only active, unblocked CPT cards without error or blacklist warnings show a warning
        val showWarning =
            (statut == CardStatus.EXPIRED || statut == CardStatus.DEACTIVATED || type == CardType.CPO || isCardBlocked(
            )).not() &&
                    warnings.contains(Warning.ERROR)
                        .not() && warnings.contains(Warning.BLACK_LISTED)
                .not() && isWarningEnabled

        // CPO cards never show the blocked state, even when isCardBlocked is true.
        val showBlocked = isCardBlocked() && cardType != CardType.CPO

        // numeroUsager is the raw serial after a # sign, while codeSerie holds the spaced-out form
        // for accessibility.
        return CardDataModel(
            numeroUsager = numeroUsager,
            codeSerie = codeSerie,
            dateExpiration = dateExpiration,
            dateExpirationContentDescription = dateExpirationContentDescription,
            hasAlert = hasAlert,
            profileType = profile?.type,
            labelProfileCard = labelProfileCard,
            profileContentDescription = labelProfileContentDescription,
            statut = statut,
            labelStatus = labelStatus,
            statusContentDescription = statusContentDescription,
            drawableTypeCard = drawableTypeCard,
            descriptionTypeCard = descriptionTypeCard,
            warnings = warnings,
            cardType = type,
            isVisible = isPurchaseAllowed,
            showWarning = showWarning,
            showBlocked = showBlocked
        )
    }

/**
 * Order summary block: a bold header, then a 12dp-rounded panel on the theme background that holds
 * the total label and the formatted total amount.
 */
@Composable
    fun OrderSummary(
        orderSummary: OrderSummaryDataModel,
        modifier: Modifier = Modifier
    ) {
        Column(modifier = modifier) {
            StyledText(
                text = stringResource(R.string.payment_choice_header),
                fontSize = 18.sp,
                lineHeight = 28.sp,
                fontWeight = FontWeight.Bold
            )
            Spacer(modifier = Modifier.height(24.dp))
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(12.dp))
                    .background(getColorScheme(MaterialTheme).background, RoundedCornerShape(12.dp))
                    .padding(horizontal = 16.dp, vertical = 24.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // mergeDescendants makes the label and the amount one accessibility node, so a
                // screen reader reads them together.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .semantics(mergeDescendants = true) {}
                ) {
                    // Weight 1 lets the label take the remaining width, which pushes the amount to
                    // the end of the row.
                    StyledText(
                        text = stringResource(R.string.payment_choice_total_amount_label),
                        modifier = Modifier.weight(1f),
                        fontSize = 16.sp,
                        lineHeight = 24.sp,
                        fontWeight = FontWeight.Bold
                    )
                    StyledText(
                        text = orderSummary.totalAmount,
                        modifier = Modifier.padding(start = 12.dp),
                        fontSize = 18.sp,
                        lineHeight = 28.sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.End
                    )
                }
            }
        }
    }

    /**
     * Visible profile name for a card. Each listed profile has its own string. A null profile
     * gives an empty string on CPO cards and the standard label otherwise.
     */
    fun ProfileType?.profileLabel(
        context: Application,
        cardType: CardType
    ): String {
        return when (this) {
            ProfileType.AB -> context.getString(R.string.card_info_profile_all_ab)
            ProfileType.ABC -> context.getString(R.string.card_info_profile_all_abc)
            ProfileType.ABCD -> context.getString(R.string.card_info_profile_all_abcd)
            ProfileType.STANDARD -> context.getString(R.string.card_info_profile_standard)
            ProfileType.OUTSIDE -> context.getString(R.string.card_info_profile_outside)
            null -> {
                if (cardType == CardType.CPO) {
                    ""
                } else {
                    context.getString(R.string.card_info_profile_standard)
                }
            }
        }
    }

/**
 * Entry point of the payment choice screen. It collects the view model's four flows as Compose
 * state and passes the values, plus ten view-model method references, to PaymentChoiceContent.
 * Until a flow emits, the screen shows the default instance given as its initial value, such as an
 * empty OrderSummaryDataModel.
 */
@Composable
    fun PaymentChoiceScreen(paymentChoiceViewModel: PaymentChoiceViewModel) {
        val orderSummary by paymentChoiceViewModel.orderSummary
            .collectAsState(initial = OrderSummaryDataModel())
        val paymentMethod by paymentChoiceViewModel.paymentMethod
            .collectAsState(initial = PaymentMethodDataModel())
        val loadingState by paymentChoiceViewModel.loadingState
            .collectAsState(initial = LoadingState())
        val creditCardCheckboxState by paymentChoiceViewModel.creditCardCheckboxState
            .collectAsState(initial = CheckboxState())

        PaymentChoiceContent(
            orderSummary,
            paymentMethod,
            loadingState,
            creditCardCheckboxState,
            paymentChoiceViewModel::onSavedCardSelected,
            paymentChoiceViewModel::onNewCardSelected,
            paymentChoiceViewModel::onPayClicked,
            paymentChoiceViewModel::onSaveCardClicked,
            paymentChoiceViewModel::onTermsClicked,
            paymentChoiceViewModel::onBackClicked,
            paymentChoiceViewModel::onErrorDismissed,
            paymentChoiceViewModel::onRetryClicked,
            paymentChoiceViewModel::onCancelClicked,
            paymentChoiceViewModel::onScreenDisplayed
        )
    }

/**
 * Composables of the payment choice, receipt and summary screens, plus coroutine and lookup helpers
 * and Vorbis comment parsing.
 */
object PaymentComposables {
    /**
     * Bottom actions of the receipt. A null result draws nothing, not even the spacers. An
     * approved payment gets one button to the next step, and a declined one gets restart and
     * cancel buttons side by side.
     */
    @Composable
    @JvmStatic
    fun PaymentReceiptSection(
        approved: Boolean?,
        onNextStep: () -> Unit,
        onRestart: () -> Unit,
        onCancel: () -> Unit
    ) {
        approved?.let {
            Spacer(modifier = Modifier.height(20.dp))
            if (approved) {
                PrimaryButton(
                    text = stringResource(R.string.payment_receipt_approved_next_step),
                    modifier = Modifier.padding(horizontal = 16.dp),
                    onClick = { onNextStep() }
                )
            } else {
                FlowButtons(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    firstTextRes = R.string.payment_receipt_declined_restart,
                    secondTextRes = R.string.generic_cancel,
                    onFirst = { onRestart() },
                    onSecond = { onCancel() }
                )
            }
            Spacer(modifier = Modifier.height(20.dp))
        }
    }

    /**
     * Parses a loading-operation JSON object into a PendingLoadingOperation. The object is turned
     * back into text and read by the app's Json helper. Its operation, key reference and signature
     * form the LoadingOperation, and its warnings are mapped to Warning values. Any exception
     * along the way, a failed cast included, is returned as a Failure holding it instead of being
     * thrown.
     */
    @JvmStatic
    fun parseLoadingOperation(json: JSONObject): Result2<PendingLoadingOperation> {
        return try {
            val lo = Json().fromJson(LoadingOperationResponse::class.java, json.toString()) as LoadingOperationResponse
            val loadingOperation = LoadingOperation(lo.operation64, lo.keyRef, lo.signature)
            val warnings = lo.warnings.toWarningList()
            val response = PendingLoadingOperation(loadingOperation, warnings)
            SuccessResult(response)
        } catch (e: Exception) {
            ErrorResult(e)
        }
    }

    /**
     * Runs the undelivered-element callback and folds any failure into a single exception. With no
     * failure, previous is returned as it was. The first failure, or one that is the same
     * throwable as previous's cause, becomes a new UndeliveredElementException naming the element.
     * Any other failure is added to previous as suppressed, and previous is returned, so one
     * exception is carried across several elements.
     */
    @JvmStatic
    fun handleUndeliveredElement(
        function: Function1<Any?, Any?>,
        element: Any?,
        previous: UndeliveredElementException?
    ): UndeliveredElementException? {
        try {
            function.invoke(element)
        } catch (ex: Throwable) {
            if (previous == null || previous.cause === ex) {
                return UndeliveredElementException(
                    "Exception in undelivered element handler for $element", ex
                )
            }
            previous.addSuppressed(ex)
        }
        return previous
    }

    /**
     * Returns the first product in the offer whose id equals contractCode, or null when none does.
     * Later products with the same id are ignored.
     */
    @JvmStatic
    fun findEntryById(
        offer: ProductFareOffer,
        contractCode: Long
    ): Product? =
        offer.products.firstOrNull { it.id == contractCode }

    /**
     * Runs the combine block built from the arguments inside a FlowCoroutine created on the
     * caller's own context and continuation. startUndispatchedOrReturn runs the block at once on
     * the current thread. It either returns a result directly or suspends the caller until the
     * block finishes.
     */
    @JvmStatic
    suspend fun runCancelAware(
        block: Function0<Any?>,
        onError: Function3<Any?, Any?, Any?, Any?>,
        channel: FlowCollector<Any?>,
        vararg bindings: Flow<*>
    ) {
        val combineBlock = mm.r_2(null, block, onError, channel, bindings)
        suspendCoroutineUninterceptedOrReturn<Unit> { continuation ->
            val flowCoroutine = kotlinx.coroutines.flow.internal.FlowCoroutine(continuation.context, continuation)
            flowCoroutine.startUndispatchedOrReturn(flowCoroutine, combineBlock)
        }
    }

    /**
     * Label for the card status. A null status, or any status other than the four listed, gives an
     * empty string.
     */
    @JvmStatic
    fun getCardStatusLabel(cardInfo: CardInfo, context: Application): String =
        when (cardInfo.cardStatus) {
            CardStatus.REGISTERED -> context.getString(R.string.card_info_status_registered)
            CardStatus.NOT_REGISTERED -> context.getString(R.string.card_info_status_not_registered)
            CardStatus.EXPIRED -> context.getString(R.string.card_info_status_expired)
            CardStatus.DEACTIVATED -> context.getString(R.string.card_info_status_deactivated)
            else -> ""
        }

    /**
     * Uses the fare title when it has at least one character. A null or empty title falls back to
     * the not-available string.
     */
    @JvmStatic
    fun getTitleOrDefault(fare: TransitFare, context: Application): String {
        return if (!fare.title.isNullOrEmpty()) {
            fare.title
        } else {
            context.getString(R.string.not_available_full)
        }
    }

    /** Returns the English text on an English device, the French text otherwise, or an empty string when it is missing. */
    @JvmStatic
    fun localize(string: LocalizedString): String =
        if (isDeviceLanguage(Language.ENGLISH)) string.en ?: "" else string.fr ?: ""

    /**
     * There is no else branch, so each FareStatus value must have its own label case here.
     */
    @JvmStatic
    fun getFareStatusLabel(fare: TransitFare, context: Application): String =
        when (fare.status) {
            FareStatus.NOT_YET_ACTIVE -> context.getString(R.string.fare_status_not_yet_active)
            FareStatus.DEACTIVATED -> context.getString(R.string.fare_status_deactivated)
            FareStatus.EXPIRED -> context.getString(R.string.fare_status_expired)
            FareStatus.VALID -> context.getString(R.string.fare_status_valid)
            FareStatus.EMPTY -> context.getString(R.string.fare_status_empty)
        }

    /**
     * Builds the INFO bottom sheet that describes a card status, with the card id as subtitle and
     * a close button. A null or unknown status leaves the message empty.
     */
    @JvmStatic
    fun buildCardStatusInfo(context: Application, status: CardStatus?, cardId: String?): BottomSheetDataModel {
        val description = when (status) {
            CardStatus.REGISTERED -> context.getString(R.string.card_status_registered)
            CardStatus.NOT_REGISTERED -> context.getString(R.string.card_status_not_registered)
            CardStatus.EXPIRED -> context.getString(R.string.card_status_expired)
            CardStatus.DEACTIVATED -> context.getString(R.string.card_status_invalidated)
            else -> ""
        }

        // Only a not-registered card gets the register action with the external-link icon. Every
        // other status gets null for both, so the sheet offers no such action.
        val (sheetAction, actionIcon) = if (status == CardStatus.NOT_REGISTERED) {
            DialogAction.REGISTER_OPUS_CARD to R.drawable.ic_external_link_compose
        } else {
            null to null
        }

        return BottomSheetDataModel(
            title = context.getString(R.string.card_info_popup_title),
            subtitle = cardId,
            message = description,
            secondaryButtonText = context.getString(R.string.generic_close),
            isPrimaryButtonVisible = true,
            isSecondaryButtonVisible = true,
            severity = DialogSeverity.INFO,
            errorType = ErrorType.CARD_STATUS_INFO,
            sheetSecondaryAction = sheetAction,
            sheetActionIconRes = actionIcon
        )
    }

    /**
     * Throws the job's cancellation exception when the context has a job that is no longer active.
     * A completed job also triggers it, because isActive is false after completion. A context
     * without a job never throws.
     */
    @OptIn(InternalCoroutinesApi::class)
    @JvmStatic
    fun throwIfCancelled(context: CoroutineContext) {
        val job = context[Job]
        if (job != null && !job.isActive) {
            throw job.getCancellationException()
        }
    }

    /**
     * Cancels each current child of the context's job with the default cause and leaves the job
     * itself running. Without a job nothing happens.
     */
    @JvmStatic
    fun cancelChildJobs(context: CoroutineContext) {
        val job = context[Job]
        job?.children?.forEach { it.cancel(null) }
    }

    /**
     * Cancels the context's job with the given exception, or with a default CancellationException
     * when it is null. Does nothing without a job.
     */
    @JvmStatic
    fun cancelJob(context: CoroutineContext, exception: CancellationException?) {
        val job = context[Job]
        job?.cancel(exception)
    }

    /**
     * Returns the context's job, or throws IllegalStateException with a message that names the
     * context.
     */
    @JvmStatic
    fun requireJob(context: CoroutineContext): Job {
        return context[Job]
            ?: error("Current context doesn't contain Job in it: $context")
    }

    /**
     * Attaches each measurable to the reference the state returns for its layout id. A measurable
     * without a layoutId uses the value of j3.w_2() as its id. Only references of type n3.b_2 are
     * updated. Other references are looked up and left as they are.
     */
    @JvmStatic
    fun bindMeasurables(state: j3.l0_2, measurables: List<Measurable>) {
        for (index in measurables.indices) {
            val measurable = measurables[index]
            var id = measurable.layoutId
            if (id == null) {
                measurable.B()
                id = j3.w_2()
            }
            val reference = state.a(id)
            if (reference is n3.b_2) {
                reference.L = measurable
                reference.M?.let { widget -> widget.i0 = measurable }
            }
            measurable.B()
        }
    }

    @JvmStatic
    fun createTaskWithContext(
        function: Function1<Any?, Any?>,
        element: Any?,
        coroutineContext: CoroutineContext
    ): m.c_2 {
        return m.c_2(21, function, element, coroutineContext)
    }

    /**
     * Starts function as a new coroutine in scope, the way launch does with an empty context and
     * the default start. The scope's context becomes the coroutine's context, the coroutine starts
     * straight away, and it is returned as its Job. A failure inside it goes to the context's
     * exception handling rather than to the caller.
     */
    @JvmStatic
    fun startCoroutine(scope: CoroutineScope, function: Function2<Any?, Any?, Any?>): Job {
        val context = EmptyCoroutineContext
        val start = CoroutineStart.DEFAULT
        val newContext = scope.newCoroutineContext(context)
        val coroutine = if (start == CoroutineStart.LAZY) {
            kotlinx.coroutines.LazyStandaloneCoroutine(newContext, function)
        } else {
            kotlinx.coroutines.StandaloneCoroutine(newContext, true)
        }
        coroutine.start(start, coroutine, function)
        return coroutine
    }

    @JvmStatic
    suspend fun animateToValue(
        state: u0.u_2,
        targetValue: Any?,
        targetFrameTimeMillis: Float
    ) {
        val block = u0.c_2(state, targetFrameTimeMillis, null)
        // Reads the state class's static field before the drag starts.
        u0.u_2.n
        state.b(targetValue, MutatePriority.Default, block)
    }

    /**
     * Returns baseColor unchanged unless it equals the theme surface colour, a highlight is given,
     * the theme is dark and highlightProgress is above 0. In that case it returns the surface's
     * content colour, with an alpha that grows with the log of the progress, composited over the
     * surface and packed back into a Long.
     */
    @Composable
    @JvmStatic
    fun blendHighlightColor(baseColor: Long, highlight: androidx.compose.material.ElevationOverlay?, highlightProgress: Float): Long {
        var result = baseColor
        if (Color(result.toULong()) == androidx.compose.material.MaterialTheme.colors.surface && highlight != null) {
            // Dark themes lighten elevated surfaces with a translucent content-colour overlay.
            if (highlightProgress.compareTo(0f) > 0 && !androidx.compose.material.MaterialTheme.colors.isLight) {
                // Example: progress 1 gives (ln 2 × 4.5 + 2) / 100, about 0.051, so roughly five
                // percent of the content colour is blended in. Progress 0 never reaches this line
                // because of the check above.
                val overlayAlpha = (ln(highlightProgress + 1) * 4.5f + 2.0f) / 100.0f
                val background = Color(result.toULong())
                result = contentColorFor(background).copy(alpha = overlayAlpha)
                    .compositeOver(background).value.toLong()
            }
        }
        return result
    }

    /**
     * Builds the modifier chain for a shaped, shadowed surface. It adds a shadow using the
     * elevation as dp without clipping, then the border when one is given, then the background
     * colour in the shape, then a clip to the shape. The colour arrives as the packed Long form of
     * a Color.
     */
    @JvmStatic
    fun drawBorderedBackground(
        modifier: Modifier,
        shape: Shape,
        color: Long,
        border: BorderStroke?,
        elevation: Float
    ): Modifier {
        val shadowed = modifier.shadow(elevation.dp, shape, false)
        val borderModifier: Modifier
        if (border != null) {
            borderModifier = BorderModifierNodeElement(border.width, border.brush, shape)
            Modifier.then(borderModifier)
        } else {
            borderModifier = Modifier
        }
        // The clip comes last, so it cuts only what is drawn inside this chain and leaves the
        // shadow added first unclipped.
        return shadowed.then(borderModifier).background(Color(color.toULong()), shape).clip(shape)
    }

    /**
     * coroutineScope waits for the block and any coroutines it launched before returning.
     * Exceptions other than u0.a_2 still reach the caller.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    suspend fun runSuspendCatching(state: u0.s_2, block: Function2<Any?, Any?, Any?>) {
        try {
            coroutineScope(u0.h_2(state, block, null) as suspend CoroutineScope.() -> Unit)
        } catch (e: u0.a_2) {
            // Deliberately ignored: this exception only ends the running block.
        }
    }

    /**
     * Information bottom sheet body built from a BottomSheetDataModel. It has a header row with an
     * info icon, an optional title and a close icon, then a divider, a subtitle block and a
     * primary button at the bottom. The close icon and the bottom button both call onDismiss. The
     * link calls onItemClick with the model and the link text.
     */
    @OptIn(ExperimentalGlideComposeApi::class)
    @Composable
    @JvmStatic
    fun BottomSheetContent(
            bottomSheetDataModel: BottomSheetDataModel,
            onItemClick: (Any, Any) -> Unit,
            onDismiss: () -> Unit
    ) {
        // navigationBarsPadding comes after verticalScroll, so the bar inset is added inside the
        // scrolling content and the last item can scroll clear of the navigation bar. The shadow
        // and the rounded top background sit outside the scroll.
        Column(
                modifier =
                        Modifier
                                .shadow(elevation = 20.dp, ambientColor = ShadowColor, spotColor = ShadowColor)
                                .fillMaxWidth()
                                .wrapContentHeight()
                                .background(
                                        MaterialTheme.appColors.surface,
                                        RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp)
                                )
                                .verticalScroll(rememberScrollState())
                                .navigationBarsPadding(),
                horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // Header: info icon, title and close button
            Row(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 16.dp),
                    verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                        painter = painterResource(DrawableIds.ic_info_base),
                        contentDescription = "",
                        modifier = Modifier.size(24.dp),
                        tint = MaterialTheme.appColors.iconTint
                )
                Spacer(modifier = Modifier.width(8.dp))
                // Without a title nothing takes the weighted space, so the close icon sits
                // directly after the info icon and its spacer.
                if (bottomSheetDataModel.title != null) {
                    app.ui.text.StyledText(
                            text = bottomSheetDataModel.title!!,
                            modifier = Modifier.weight(1f),
                            fontSize = 18.sp,
                            lineHeight = 28.sp,
                            fontWeight = FontWeight.Bold,
                            color = MaterialTheme.appColors.textPrimary
                    )
                }
                Icon(
                        painter = painterResource(DrawableIds.ic_base_close),
                        contentDescription = "",
                        modifier = Modifier.clickable { onDismiss() }.size(24.dp),
                        tint = MaterialTheme.appColors.iconTint
                )
            }

            HorizontalDivider(thickness = 1.dp)

            Column(
                    modifier =
                            Modifier.fillMaxWidth()
                                    .wrapContentHeight()
                                    .padding(horizontal = 20.dp, vertical = 16.dp),
                    horizontalAlignment = Alignment.Start
            ) {
                // The description and the link are inside this check, so a model without a
                // subtitle shows neither, even when they are set.
                if (bottomSheetDataModel.subtitle != null) {
                    Row(
                            modifier = Modifier.fillMaxWidth(),
                            verticalAlignment = Alignment.CenterVertically
                    ) {
                        val iconUrl = bottomSheetDataModel.iconUrl
                        // If the image at iconUrl fails to load, Glide shows the pastille drawable
                        // in its place.
                        if (iconUrl != null) {
                            GlideImage(
                                    model = iconUrl,
                                    contentDescription = "",
                                    modifier = Modifier.height(16.dp),
                                    contentScale = ContentScale.Fit,
                                    failure = placeholder(DrawableIds.pastille)
                            )
                            Spacer(modifier = Modifier.width(8.dp))
                        }
                        app.ui.text.StyledText(
                                text = bottomSheetDataModel.subtitle!!,
                                modifier = Modifier.weight(1f).padding(end = 16.dp),
                                fontSize = 18.sp,
                                lineHeight = 28.sp,
                                fontWeight = FontWeight.Bold,
                                color = MaterialTheme.appColors.textPrimary
                        )
                    }

                    if (bottomSheetDataModel.description != null) {
                        Spacer(modifier = Modifier.height(24.dp))
                        // The description is set on the TextView once, when AndroidView creates
                        // it. Later changes to the model do not reach the view through this
                        // factory.
                        AndroidView(
                                factory = { context ->
                                    TextView(context).apply { text = bottomSheetDataModel.description }
                                }
                        )
                    }

                    val link = bottomSheetDataModel.link
                    if (link != null) {
                        Spacer(modifier = Modifier.height(24.dp))
                        Row(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.SpaceBetween,
                                verticalAlignment = Alignment.Top
                        ) {
                            Text(
                                    text = toAnnotatedString(link),
                                    modifier = Modifier.clickable { onItemClick(bottomSheetDataModel, link) },
                                    color = MaterialTheme.appColors.textLink,
                                    fontSize = 16.sp,
                                    textAlign = TextAlign.Start,
                                    lineHeight = 24.sp
                            )
                            val linkIcon = bottomSheetDataModel.linkIcon
                            if (linkIcon != null) {
                                Spacer(modifier = Modifier.width(8.dp))
                                Icon(
                                        painter = painterResource(linkIcon),
                                        contentDescription = "",
                                        modifier = Modifier.size(20.dp).semantics { role = Role.Image },
                                        tint = MaterialTheme.appColors.iconSecondary
                                )
                            }
                        }
                    }
                }
            }

            Spacer(modifier = Modifier.height(24.dp))

            // Bottom button
            app.ui.components.PrimaryButton(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    text = bottomSheetDataModel.bottomSheetButtonText,
                    onClick = { onDismiss() }
            )

            Spacer(modifier = Modifier.height(20.dp))
        }
    }

    /**
     * Shows ErrorDialogFragment with errorData stored in its arguments under error_data, which
     * fragment arguments keep across recreation. The fragment is added under the ERROR_FRAGMENT
     * tag.
     */
    @JvmStatic
    fun showErrorDialog(errorData: ErrorData, fragmentManager: FragmentManager) {
        val errorDialogFragment = ErrorDialogFragment().apply {
            val args = Bundle()
            args.putSerializable("error_data", errorData)
            arguments = args
        }
        errorDialogFragment.show(fragmentManager, "ERROR_FRAGMENT")
    }

    /**
     * Opens the terms of use sheet built from the terms_of_use string array. With forceAccept the
     * button reads accept and the drawer handle is hidden. Without it the button reads close and
     * the handle is shown. The sheet is added under the CUSTOM_BOTTOM_SHEET tag.
     */
    @JvmStatic
    fun showTermsOfUse(
        context: Context,
        parentFragmentManager: FragmentManager,
        forceAccept: Boolean
    ) {
        val terms: List<String> = context.resources.getStringArray(ArrayResources.terms_of_use).toList()
        val buttonText = context.getString(
            if (forceAccept) StringResources2.term_of_use_accept else StringResources2.term_of_use_close
        )
        val bottomSheetModel = BottomSheetDataModel(
            title = context.getString(StringResources2.term_of_use_title),
            terms = terms,
            bottomSheetButtonText = buttonText,
            showDrawerHandle = !forceAccept
        )
        BottomSheetDialogFactory.newInstance(bottomSheetModel).show(
            parentFragmentManager,
            "CUSTOM_BOTTOM_SHEET"
        )
    }

    /**
     * New CompletableJob with no parent. It stays active until complete or cancel is called on it.
     */
    @JvmStatic
    fun createJob(): CompletableJob = Job(null)

    // Drops all spaces, then puts a single space between the remaining characters
    @JvmStatic
    fun spaceOutCharacters(characters: String): String {
        val spaceBuf = StringBuilder()
        for (ch in characters) {
            if (ch != ' ') spaceBuf.append(ch)
        }
        var spacedText = ""
        // Example: "AB 12" first becomes "AB12", then "A B 1 2 ", and trim removes the trailing
        // space to give "A B 1 2". An empty or all-space input gives an empty string.
        for (ch in spaceBuf.toString()) {
            spacedText += "$ch "
        }
        return spacedText.trim()
    }


    /**
     * Maps a filter response to a FilterModel. A response without an id gives null, and a missing
     * options list becomes an empty list.
     */
    @JvmStatic
    fun FilterResponse.toFilter(): FilterModel? {
        val id = this.id ?: return null
        val name = this.name?.localize()
        val description = this.description?.localize()
        val uri = this.uri
        // sortedBy puts options with a null id first, but filterNotNull removes them after
        // mapping. Only position 1 puts an option's icon at the bottom left. A null or any other
        // position puts it at the top left.
        val options = this.options?.sortedBy {
            it.id
        }?.map { resp ->
            resp.id?.let { id ->
                Option(
                    id, resp.name?.localize(),
                    resp.description?.localize(),
                    resp.value?.localize(),
                    resp.icon,
                    if (resp.position == null || resp.position != 1) IconPosition.TOP_LEFT else IconPosition.BOTTOM_LEFT
                )
            }
        }?.filterNotNull() ?: listOf()
        return FilterModel(id, name, description, uri, options)
    }


    /**
     * Receipt details: title, amount row, order number, payment mode, card number and transaction
     * type. Then comes the auth code for an approved payment or the response code for a declined
     * one, and finally the reference number. Missing text fields show as empty strings. With no
     * receipt data the column shows only the load error message, centered between two 124dp
     * spacers.
     */
    @JvmStatic
    @Composable
    fun PaymentReceipt(
        receiptData: PaymentReceiptDataModel?,
        isApproved: Boolean,
        modifier: Modifier,
    ) {
        Column(modifier.fillMaxSize()) {
            receiptData?.let { data ->
                app.card.ui.StyledText(
                    data.title ?: "",
                    fontWeight = FontWeight.Bold,
                    color = MaterialTheme.appColors.textPrimary
                )

                Divider(Modifier.padding(vertical = 12.dp))
                Row(Modifier) {
                    app.card.ui.StyledText(
                        if (isApproved)
                            stringResource(R.string.payment_receipt_amount_approved_label)
                        else
                            stringResource(R.string.payment_receipt_amount_declined_label),
                        modifier = modifier.weight(1f),
                        fontWeight = FontWeight.Bold
                    )
                    Spacer(modifier.width(12.dp))
                    app.card.ui.StyledText(data.amount ?: "", fontWeight = FontWeight.Bold)
                }

                Divider(Modifier.padding(vertical = 12.dp))
                app.card.ui.StyledText(stringResource(R.string.payment_receipt_order_no_label), fontWeight = FontWeight.Bold)
                app.card.ui.StyledText(data.orderNumber ?: "")
                Divider(Modifier.padding(vertical = 12.dp))
                app.card.ui.StyledText(stringResource(R.string.payment_receipt_payment_label), fontWeight = FontWeight.Bold)
                Spacer(
                    Modifier
                        .height(8.dp)
                )
                Row(Modifier, verticalAlignment = Alignment.CenterVertically) {
                    app.card.ui.StyledText(
                        stringResource(R.string.payment_receipt_payment_mode_label),
                        modifier = modifier.weight(1f).padding(vertical = 2.dp),
                    )
                    Spacer(
                        modifier
                            .width(12.dp)
                    )
                    // When an icon resource is set, the payment method shows as a 48 by 26 dp icon
                    // described by the method name. Otherwise the method name is shown as plain
                    // text.
                    data.paymentMethodIcon?.let {
                        Icon(
                            painter = painterResource(it),
                            contentDescription = data.paymentMethodName,
                            modifier = Modifier.size(48.dp, 26.dp),
                            tint = Color.Unspecified
                        )
                    } ?: run {
                        app.card.ui.StyledText(data.paymentMethodName)
                    }
                }

                message(
                    label = stringResource(R.string.payment_receipt_card_number_label),
                    value = data.cardNumber ?: "",

                    )

                message(
                    label = stringResource(R.string.payment_receipt_transaction_type_label),
                    value = stringResource(R.string.payment_receipt_transaction_type_value),
                )

                if (isApproved) {
                    message(
                        label = stringResource(R.string.payment_receipt_auth_code_label),
                        value = data.authCode ?: ""
                    )
                }
                if (isApproved == false) {
                    message(
                        label = stringResource(R.string.payment_receipt_response_code_label),
                        value = data.responseCode ?: "",

                        )
                }


                message(
                    label = stringResource(R.string.payment_receipt_reference_no_label),
                    value = data.referenceNumber ?: "",

                    )
            } ?: run {
                Column(
                    Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Spacer(Modifier.height(124.dp))
                    app.card.ui.StyledText(
                        stringResource(R.string.payment_receipt_load_error_message),
                        fontSize = 16.sp,
                        lineHeight = 24.sp,
                        textAlign = TextAlign.Center
                    )
                    Spacer(Modifier.height(124.dp))
                }
            }
        }
    }

    @JvmStatic
    fun ProductResponse.toProduct(): Product? {
        val id = this.id ?: return null
        // cost is the first entry of costs, or 0 when costs is missing or empty.
        val cost = this.costs?.firstOrNull() ?: 0L
        val q = this.maxQuantity
        var qty = 1L
        // qty stays 1 when maxQuantity is null or 0, so there is no division by zero. Otherwise it
        // is origin, or 1 when origin is null, divided by maxQuantity with integer division.
        // Example: origin 10 and maxQuantity 3 give 3, and origin null with maxQuantity 2 gives 0.
        if (q == null || q != 0L) {
            q?.apply {
                qty = (origin
                    ?: 1L) / this
            }
        }
        // Name, description and unit name take the English text when the current language is
        // English and the French text otherwise. A missing name becomes an empty string, which the
        // parsing below turns into an empty name with tariff NONE.
        val nameL = this.name?.let { if (isCurrentLanguage(Language.ENGLISH)) it.en else it.fr } ?: ""

        // The name reads "<name>.<tariff code>#<equivalency id>"
        val cleanHtmlName = HtmlCompat.fromHtml(nameL, HtmlCompat.FROM_HTML_MODE_COMPACT).toString()
        // Example: a cleaned name "Pass.R#12" gives name "Pass", tariff DISCOUNT and equivalency
        // id "12". Without a # the id is null, and without a dot the tariff is NONE.
        val parts = cleanHtmlName.split("#")
        val pNames = parts[0].split(".")
        val eId = parts.getOrNull(1)
        // The letters are tested in the order O, R, E, A and the first match wins, so a code
        // containing both O and R maps to REGULAR.
        val bT = pNames.getOrNull(1)?.let { s ->
            when {
                s.contains("O") -> Tariff.REGULAR
                s.contains("R") -> Tariff.DISCOUNT
                s.contains("E") -> Tariff.STUDENT
                s.contains("A") -> Tariff.OVER_65
                else -> Tariff.NONE
            }
        } ?: Tariff.NONE

        val (name, equiId, baseTariff) = Triple(pNames.getOrNull(0), eId, bT)

        val privilegesId = this.privilegesId

        val cd = this.description?.let { if (isCurrentLanguage(Language.ENGLISH)) it.en else it.fr }

        // Slashes and newlines in the description become <br> through toHtmlLineBreaks. A null
        // description stays null.
        val description = cd.toHtmlLineBreaks()

        val operatorName = this.operatorName
        val durationType = this.durationType
        val durationTypeExt = this.durationTypeExt
        val contractType = this.contractType
        val fareMediumFamilyId = this.fareMediumFamilyId
        val productCode = this.productCode?.toList() ?: listOf()
        val costQty = this.costs?.toList() ?: listOf()
        val expiryDate = this.expiryDate
        val effectiveDate = this.effectiveDate
        val transfersUntil = this.transfersUntil
        // gracePeriod keeps only the first character of the localized unit name. Missing text
        // leaves it null, while an empty string makes first() throw NoSuchElementException.
        val gracePeriod = this.unitName?.let { if (isCurrentLanguage(Language.ENGLISH)) it.en else it.fr }?.let { it.first() }

        val maxQuantity = this.maxQuantity
        val passengerType = this.passengerType
        val destinationQty = this.destinationQty
        val designatedZones = this.designatedZones

        return Product(
            productId = id,
            equivalencyId = equiId,
            tariffType = baseTariff,
            name = name,
            privilegesId = privilegesId,
            description = description,
            operatorName = operatorName,
            durationType = durationType,
            durationTypeExt = durationTypeExt,
            contractType = contractType,
            fareMediumFamilyId = fareMediumFamilyId,
            productCode = productCode,
            costQty = costQty,
            expiryDate = expiryDate,
            effectiveDate = effectiveDate,
            gracePeriod = gracePeriod,
            transfersUntil = transfersUntil,
            maxQuantity = maxQuantity,
            origin = this.origin,
            destinationQty = qty,
            cost = cost,
            passengerType = passengerType,
            reservationSystemProductCode = destinationQty,
            designatedZones = designatedZones,
            optionDisplayInfos = this.optionDisplayInfos,
        )
    }


    /**
     * Payment methods section, in this order: a header, a divider row around the credit card
     * heading, an optional spinner, the saved card item when there is one, the credit card
     * section, the pay button, and the Google Pay block. The Google Pay block appears only when
     * Google Pay is available and loading is false.
     */
    @Composable
    @JvmStatic
    fun PaymentChoiceContent(
        payment: PaymentMethodDataModel,
        loading: Boolean,
        onPayClick: () -> Unit,
        onRegisterPayClick: () -> Unit,
        cardInfo: LoadingState,
        onSaveCardCheckedChange: (Boolean) -> Unit,
        onPayWithGooglePayClick: () -> Unit,
        onRemoveCardClick: () -> Unit,
        onSaveCardInfoChecked: () -> Unit,
        modifier: Modifier = Modifier
    ) = Column(horizontalAlignment = Alignment.CenterHorizontally) {
        app.ui.common.StyledText(
            text = stringResource(R.string.payment_choice_payment_methods_header),
            modifier = Modifier.fillMaxWidth(),
            size = 18.sp,
            lineHeight = 28.sp,
            fontWeight = FontWeight.Bold,
            color = MaterialTheme.appColors.textPrimary
        )

        Spacer(Modifier.height(24.dp))

        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Divider(Modifier.weight(1f), thickness = 1.dp, color = MaterialTheme.appColors.outline)
            app.ui.common.StyledText(
                text = stringResource(R.string.payment_choice_credit_card_header),
                modifier = Modifier.wrapContentWidth().padding(horizontal = 8.dp),
                size = 16.sp,
                lineHeight = 24.sp,
                fontWeight = FontWeight(600),
                color = MaterialTheme.appColors.outline
            )
            Divider(Modifier.weight(1f), thickness = 1.dp, color = MaterialTheme.appColors.outline)
        }

        Spacer(Modifier.height(24.dp))

        // The spinner shows while payment.isLoading is true, above the cards rather than in place
        // of them.
        if (payment.isLoading) {
            LoadingSpinner(24.dp, 2)
            Spacer(Modifier.height(24.dp))
        }

        if (payment.hasCreditCard) {
            CreditCardItem(
                isFetching = payment.isFetchingInfo,
                isDeleting = payment.isDeletingCard,
                info = payment.creditCardInfoDataModel,
                onEdit = onPayWithGooglePayClick,
                onDelete = onSaveCardInfoChecked
            )
            Spacer(Modifier.height(24.dp))
        }

        // The section counts as registered whenever card info is not being fetched, and
        // creditCardIndex fills its card number text.
        creditCardSection(
            !payment.isFetchingInfo,
            payment.creditCardIndex,
            payment.saveCardCheckbox,
            onRemoveCardClick,
            onSaveCardCheckedChange
        )

        Spacer(Modifier.height(24.dp))

        // The pay button's appearance follows the LoadingState passed in as cardInfo.
        PrimaryButton(
            textRes = R.string.payment_choice_pay_by_credit_card_button,
            onClick = onPayClick,
            state = cardInfo
        )

        if (payment.isGooglePayAvailable && !loading) {
            showGooglePayHeader(onRegisterPayClick)
        }
    }

    /**
     * Runs block with context merged into the caller's context, suspends until it finishes and
     * returns its value. A dispatcher in context moves the block onto that dispatcher.
     */
    @JvmStatic
    suspend fun <T> runWithContext(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T =
        withContext(context, block)

    /**
     * Observes the receipt view model's three LiveData values and draws the receipt steps screen.
     * Nothing is drawn until isLoading has emitted, because observeAsState without an initial
     * value starts at null. The message flag starts at true. All three callbacks only hide the
     * bottom sheet.
     */
    @Composable
    @JvmStatic
    fun ReceiptContent(paymentReceiptViewModel: ReceiptViewModel) {
        val receiptPayload by (paymentReceiptViewModel.receiptLiveData as LiveData<PaymentReceiptDataModel>).observeAsState()
        val showBottomSheet by (paymentReceiptViewModel.isLoading as LiveData<Boolean>).observeAsState()
        val receiptMessage by (paymentReceiptViewModel.messageLiveData as LiveData<Boolean>).observeAsState(true)

        showBottomSheet?.let { isBottomSheetVisible ->
            PaymentStepsContent(
                receiptPayload = receiptPayload,
                isApproved = isBottomSheetVisible,
                onGoToParkingsClicked = { paymentReceiptViewModel.hideBottomSheet() },
                onRemindMeTomorrowClicked = { paymentReceiptViewModel.hideBottomSheet() },
                onDismiss = { paymentReceiptViewModel.hideBottomSheet() },
                receiptMessage = receiptMessage
            )
        }
    }

    /** Returns the 1-based value whose ordinal is [ordinal], or the first value when none matches. */
    @JvmStatic
    fun valueForOrdinal(ordinal: Int): Int {
        val values = intArrayOf(1, 2, 3, 4, 5, 6)
        for (value in values) {
            // Example: ordinal 2 matches value 3. Ordinal 6 or -1 matches nothing and falls
            // through to 1.
            if (value - 1 == ordinal) {
                return value
            }
        }
        return 1
    }

    /**
     * Bordered, rounded panel with the payment result badge at the top and, below it, either a
     * loading indicator or the receipt details. The first padding sits outside the background and
     * border, which gives a 16dp margin. The last padding is inside the panel.
     */
    @Composable
    @JvmStatic
    fun showPaymentSummary(
        modifier: Modifier = Modifier,
        receiptPayload: PaymentReceiptDataModel?,
        isReceiptPayload: Boolean,
        isLoading: Boolean,
    ) {
        Column(
            modifier
                .padding(horizontal = 16.dp)
                .fillMaxSize()
                .background(MaterialTheme.appColors.surface, RoundedCornerShape(12.dp))
                .border(1.dp, MaterialTheme.appColors.border, RoundedCornerShape(12.dp))
                .padding(horizontal = 16.dp, vertical = 24.dp)
        ) {
            showPaymentResult(isReceiptPayload)
            Spacer(Modifier.height(16.dp))
            // isReceiptPayload is passed to the receipt as its approved flag.
            if (isLoading) showLoadingIndicator()
            else PaymentReceipt(receiptPayload, isReceiptPayload, modifier)
        }
    }

    /** Returns the size for the given size code; codes 6 and 7 read it from [cla]. */
    @JvmStatic
    fun getSizeForIndex(index: Int, cla: rc1): Int = when {
        index == 1 -> 192
        // shl is an infix call, so it binds more loosely than minus: 576 shl index - 2 shifts 576
        // by index - 2. Index 2 gives 576, 3 gives 1152 and 5 gives 4608.
        index == 2 || index == 3 || index == 4 || index == 5 -> 576 shl index - 2
        index == 6 -> cla.o() + 1
        index == 7 -> cla.s() + 1
        // Index 8 gives 256, and each step doubles it up to index 15, which gives 256 shl 7 =
        // 32768. 0, negative values and values above 15 give -1.
        index == 8 || index == 9 || index == 10 || index == 11 ||
                index == 12 || index == 13 || index == 14 || index == 15 -> 256 shl index - 8
        else -> -1
    }


    /**
     * Draws a row with the title taking the remaining width, a 12dp gap and the subtitle, by
     * driving the Composer by hand. changed holds three bits per parameter after bit 0, in the
     * order modifier, title, subtitle. defaults holds one bit per parameter that should take its
     * default. From these the method builds dirty and skips the body when nothing changed.
     */
    @JvmStatic
    fun showTitledMessage(
        changed: Int,
        defaults: Int,
        composer: Composer,
        modifier: Modifier?,
        title: String,
        subtitle: String
    ) {
        val composerImpl = composer as ComposerImpl
        composerImpl.startRestartGroup(-1199500254)
        // Bit 0 of defaults means modifier was left at its default. Its slot is then marked static
        // with 6, which the skip test treats as unchanged.
        val modifierDefaulted = defaults and 1
        var dirty: Int
        var rowModifier: Modifier?
        if (modifierDefaulted != 0) {
            dirty = changed or 6
            rowModifier = modifier
        } else if ((changed and 0xe) == 0) {
            rowModifier = modifier
            // When the caller has not already decided whether modifier changed, the composer
            // compares it with the previous value: 4 marks it different and 2 marks it the same.
            dirty = (if (composerImpl.changed(modifier)) 4 else 2) or changed
        } else {
            rowModifier = modifier
            dirty = changed
        }
        if ((defaults and 2) != 0) {
            dirty = dirty or 0x30
        } else if ((changed and 0x70) == 0) {
            // The title's slot is bits 4 to 6, so the same test gives 32 when changed and 16 when
            // unchanged. The subtitle's slot below uses 256 and 128.
            dirty = dirty or (if (composerImpl.changed(title)) 32 else 16)
        }
        if ((defaults and 4) != 0) {
            dirty = dirty or 0x180
        } else if ((changed and 0x380) == 0) {
            dirty = dirty or (if (composerImpl.changed(subtitle)) 256 else 128)
        }
        // After masking with 0x2db, 146 = 2 + 16 + 128 is the pattern where all three parameters
        // are unchanged or static and bit 0 is clear. Only then may the body be skipped, and only
        // if the composer allows skipping.
        if ((dirty and 0x2db) == 146 && composerImpl.skipping) {
            composerImpl.skipToGroupEnd()
        } else {
            // The default is applied only here, so a defaulted modifier becomes the empty Modifier
            // for the layout below.
            if (modifierDefaulted != 0) {
                rowModifier = Modifier.Companion
            }
            val verticalAlignment = Alignment.centerVertically
            val dpSide = ConstraintSides.defaultSide
            val paddedModifier = LayoutModifiers.symmetricPadding(rowModifier, 0.0f, 2f, 1)
            composerImpl.startReplaceableGroup(693286680)
            val measurePolicy = Rows.rowMeasurePolicy(Arrangement.start, verticalAlignment, composerImpl)
            composerImpl.startReplaceableGroup(-1323940314)
            val keyHash = composerImpl.compoundKeyHash
            val localMap = composerImpl.currentCompositionLocalMap()
            val nodeFactory = LayoutConstants.nodeFactory
            val materializer = LayoutMaterializer.materializerOf(paddedModifier)
            // The Composer's applier must be an Applier before any node is created. Otherwise
            // AppUtils.invalidApplier is called.
            if (composerImpl.applier !is Applier) {
                AppUtils.invalidApplier()
            }
            composerImpl.startReusableNode()
            // While inserting, a new layout node is created from the factory. On recomposition the
            // existing node is reused, and only its measure policy, locals and key hash are
            // refreshed below.
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            NodeUpdater.set(composerImpl, measurePolicy, LayoutConstants.setMeasurePolicy)
            NodeUpdater.set(composerImpl, localMap, LayoutConstants.setCompositionLocalMap)
            val setKeyHash = LayoutConstants.setCompositeKeyHash
            // The compound key hash is written only when the node is new or the stored value
            // differs, so an unchanged hash is not written again on every recomposition.
            if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                NodeHelpers.updateCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
            }
            NodeHelpers.materialize(0, materializer, ComposableContentSlot(composerImpl), composerImpl, 2058660585)
            // dirty shr 3 and 0xe moves the title's slot from bits 4 to 6 into StyledText's first
            // slot, so the title's unchanged value 16 arrives as 2. Default mask 2044 marks every
            // argument after the first two as default, leaving text and modifier as given.
            AppUtils.StyledText(
                title,
                RowScopeInstance.INSTANCE.weight(rowModifier, 1.0f, true),
                0L, 0L, 0L, null, 0, 0L, 0, 0, null,
                composerImpl,
                dirty shr 3 and 0xe,
                0,
                2044
            )
            LayoutModifiers.spacer(SizeKt.width(rowModifier, 12f), composerImpl)
            // Default mask 2046 marks every argument except the text as default, so the subtitle
            // gets StyledText's own defaults, modifier included.
            AppUtils.StyledText(
                subtitle,
                null,
                0L, 0L, 0L, null, 0, 0L, 0, 0, null,
                composerImpl,
                dirty shr 6 and 0xe,
                0,
                2046
            )
            // Closes the node and its groups in the reverse order they were opened. An unmatched
            // start or end here would misalign the composition's slot table.
            NodeHelpers.endNodeGroups(composerImpl, false, true, false, false)
        }
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            // The restart lambda calls the function again with bit 0 of changed set, which makes
            // the body run instead of skipping when this scope is invalidated.
            scope.updateScope = { restartComposer, _ ->
                showTitledMessage(changed or 1, defaults, restartComposer, rowModifier, title, subtitle)
            }
        }
    }

    // Number of bits needed to represent the value
    @JvmStatic
    fun bitLength(value: Int): Int {
        var remaining = value
        var bits = 0
        // Example: 5 is 101 in binary and needs 3 shifts to reach 0, so it returns 3. 0 and any
        // negative value return 0, because the loop runs only while the value is positive.
        while (remaining > 0) {
            remaining = remaining ushr 1
            bits++
        }
        return bits
    }

    /**
     * Rounded status badge. Approved shows the success background with approved text and a check
     * icon. Declined shows the theme's error container with declined text and an alert icon.
     * approved is the only parameter and occupies bits 1 to 3 of changed.
     */
    @JvmStatic
    fun showPaymentResult(approved: Boolean, composer: Composer, changed: Int) {
        val composerImpl = composer as ComposerImpl
        composerImpl.startRestartGroup(-2096827790)
        // Masked with 0xb, the value must equal 2, meaning approved is known to be unchanged and
        // bit 0 is clear, before the body may be skipped.
        if (((if ((changed and 0xe) == 0) (if (composerImpl.changedBoolean(approved)) 4 else 2) or changed else changed) and 0xb) == 2 &&
            composerImpl.skipping
        ) {
            composerImpl.skipToGroupEnd()
        } else {
            val verticalAlignment = Alignment.centerVertically
            val modifierCompanion = Modifier.Companion
            val spacing = 4f
            val dpSide = ConstraintSides.defaultSide
            val clippedModifier = DrawModifiers.clip(modifierCompanion, RoundedShapes.rounded(spacing))
            // The theme's error colour is read only on the declined branch, so the choice is
            // wrapped in its own replaceable group that keeps the slot layout the same whichever
            // branch runs.
            composerImpl.startReplaceableGroup(-2014647727)
            val backgroundColor = if (approved)
                AppColors.successBackground
            else
                AppTheme.appColors(app.ui.lambda2.MaterialTheme.INSTANCE, composerImpl).errorContainer
            composerImpl.end(false)
            // The background fills the shape clipped to radius 4 before the padding is applied, so
            // the 6 padding sits inside the coloured area.
            val rowModifier = LayoutModifiers.padding(
                FoundationModifiers.background(clippedModifier, backgroundColor, DisruptionRepositoryApi.rectangleShape),
                6f
            )
            composerImpl.startReplaceableGroup(693286680)
            val measurePolicy = Rows.rowMeasurePolicy(Arrangement.start, verticalAlignment, composerImpl)
            composerImpl.startReplaceableGroup(-1323940314)
            val keyHash = composerImpl.compoundKeyHash
            val localMap = composerImpl.currentCompositionLocalMap()
            val nodeFactory = LayoutConstants.nodeFactory
            val materializer = LayoutMaterializer.materializerOf(rowModifier)
            if (composerImpl.applier !is Applier) {
                AppUtils.invalidApplier()
            }
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            NodeUpdater.set(composerImpl, measurePolicy, LayoutConstants.setMeasurePolicy)
            NodeUpdater.set(composerImpl, localMap, LayoutConstants.setCompositionLocalMap)
            val setKeyHash = LayoutConstants.setCompositeKeyHash
            if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                NodeHelpers.updateCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
            }
            NodeHelpers.materialize(0, materializer, ComposableContentSlot(composerImpl), composerImpl, 2058660585)
            val rowScope = RowScopeInstance.INSTANCE
            val messageRes: Int
            // Each branch opens a group with its own key, so switching approved replaces the group
            // instead of reusing slots written by the other branch.
            if (approved) {
                composerImpl.startReplaceableGroup(-1453178853)
                messageRes = StringResources2.payment_receipt_payment_approved
            } else {
                composerImpl.startReplaceableGroup(-1453178785)
                messageRes = StringResources2.payment_receipt_payment_declined
            }
            val message = GfAppUtils.stringResource(messageRes, composerImpl)
            composerImpl.end(false)
            val contentColor = AppColors.onStatusContent
            // Default mask 1918 leaves only the message (first argument) and contentColor (eighth
            // argument) as given. Every other argument takes StyledText's default.
            AppUtils.StyledText(
                message,
                null,
                0L, 0L, 0L, null, 0, contentColor, 0, 0, null,
                composerImpl,
                0,
                0,
                1918
            )
            LayoutModifiers.spacer(SizeKt.width(modifierCompanion, spacing), composerImpl)
            val icon = if (approved) {
                composerImpl.startReplaceableGroup(-1453178563)
                PriceFormatter.loadPainter(DrawableIds.ic_checkmark_circle, composerImpl)
            } else {
                composerImpl.startReplaceableGroup(-1453178505)
                PriceFormatter.loadPainter(DrawableIds.ic_alert_circle, composerImpl)
            }
            composerImpl.end(false)
            // The icon gets an empty description and the same content colour as the message.
            // Default mask 4 leaves its third argument at the default.
            IconButtonComponent.icon(icon, "", null, contentColor, composerImpl, 56, 4)
            NodeHelpers.endNodeGroups(composerImpl, false, true, false, false)
        }
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            scope.updateScope = { restartComposer, _ ->
                showPaymentResult(approved, restartComposer, changed or 1)
            }
        }
    }

    /**
     * Turns a list of KEY=value comment strings into a Metadata object. Picture entries are
     * base64-decoded into picture frames, every other well-formed entry becomes a VorbisComment,
     * and malformed entries are logged and skipped. An empty list, or one where no entry survives,
     * gives null.
     */
    @JvmStatic
    fun parseVorbisComments(list: List<String>): Metadata? {
        val arrayList = ArrayList<Any>()
        for (index in list.indices) {
            val str = list[index]
            val sdkInt = Util.SDK_INT
            // limit = 2 splits only at the first =, so "TITLE=a=b" gives key TITLE and value
            // "a=b". A string without = has one part and is rejected.
            val split = str.split("=", limit = 2).toTypedArray()
            if (split.size != 2) {
                Log2.warn("Failed to parse Vorbis comment: $str")
            } else if (split[0] == "METADATA_BLOCK_PICTURE") {
                // Flag 0 is Base64.DEFAULT. Bad base64 or a bad picture block throws a
                // RuntimeException, which is logged here so the other comments are still kept.
                try {
                    arrayList.add(
                        PictureFrame.fromPictureBlock(
                            ParsableByteArray(
                                Base64.decode(
                                    split[1],
                                    0
                                )
                            )
                        )
                    )
                } catch (e: RuntimeException) {
                    Log2.warnWithCause("Failed to parse vorbis picture", e)
                }
            } else {
                arrayList.add(
                    VorbisComment(
                        split[0],
                        split[1]
                    )
                )
            }
        }
        return if (arrayList.isEmpty()) {
            null
        } else {
            Metadata(arrayList)
        }
    }

    /**
     * A full-width column of fixed height 500 with a 100 spacer above a centered loading
     * indicator. The function has no parameters, so it skips only when changed is 0 and the
     * composer allows skipping.
     */
    @JvmStatic
    fun showLoadingIndicator(composer: Composer, changed: Int) {
        val composerImpl = composer as ComposerImpl
        composerImpl.startRestartGroup(-583878076)
        if (changed == 0 && composerImpl.skipping) {
            composerImpl.skipToGroupEnd()
        } else {
            val modifierCompanion = Modifier.Companion
            val dpSide = ConstraintSides.defaultSide
            val columnModifier = SizeKt.height(modifierCompanion, 500f).then(SizeKt.fillMaxWidth)
            val verticalArrangement = Arrangement.top
            val horizontalAlignment = Alignment.centerHorizontally
            composerImpl.startReplaceableGroup(-483455358)
            val measurePolicy = Columns.columnMeasurePolicy(verticalArrangement, horizontalAlignment, composerImpl)
            composerImpl.startReplaceableGroup(-1323940314)
            val keyHash = composerImpl.compoundKeyHash
            val localMap = composerImpl.currentCompositionLocalMap()
            val nodeFactory = LayoutConstants.nodeFactory
            val materializer = LayoutMaterializer.materializerOf(columnModifier)
            if (composerImpl.applier !is Applier) {
                AppUtils.invalidApplier()
            }
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            NodeUpdater.set(composerImpl, measurePolicy, LayoutConstants.setMeasurePolicy)
            NodeUpdater.set(composerImpl, localMap, LayoutConstants.setCompositionLocalMap)
            val setKeyHash = LayoutConstants.setCompositeKeyHash
            if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                NodeHelpers.updateCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
            }
            NodeHelpers.materialize(0, materializer, ComposableContentSlot(composerImpl), composerImpl, 2058660585)
            val columnScope = ColumnScopeInstance.INSTANCE
            LayoutModifiers.spacer(SizeKt.height(modifierCompanion, 100f), composerImpl)
            AppUtils.LoadingIndicator(50f, 0.0f, composerImpl, 6, 2)
            NodeHelpers.endNodeGroups(composerImpl, false, true, false, false)
        }
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            scope.updateScope = { restartComposer, _ ->
                showLoadingIndicator(restartComposer, changed or 1)
            }
        }
    }

    /**
     * Reads a comment header from packet. It reads a length-prefixed UTF-8 string, a little-endian
     * comment count, that many length-prefixed UTF-8 comments and, when asked to, a framing byte.
     * Each length is a little-endian unsigned 32-bit value read just before its string.
     */
    @JvmStatic
    @Throws(ParserException::class)
    fun readCommentHeader(
        packet: ParsableByteArray,
        stripVectorHeader: Boolean,
        throwOnFailure: Boolean
    ): VorbisCommentHeader {
        var index = 0
        if (stripVectorHeader) {
            isVorbisIdHeader(3, packet, false)
        }
        val string = packet.readString(packet.readLittleEndianUnsignedInt().toInt(), TextCharsets.UTF_8)
        val commentCount = packet.readLittleEndianUnsignedInt()
        val entries = ArrayList<String?>()
        // The unsigned count is held as a Long, so the Int index is compared with it as a Long. A
        // count of zero gives an empty comment array.
        while (index < commentCount) {
            entries.add(packet.readString(packet.readLittleEndianUnsignedInt().toInt(), TextCharsets.UTF_8))
            index++
        }
        // The framing check runs only with throwOnFailure. The lowest bit of the byte after the
        // comments must be 1, otherwise a malformed-container ParserException is thrown. Without
        // throwOnFailure that byte is not read at all.
        if (throwOnFailure && (packet.readUnsignedByte() and 1) == 0) {
            throw ParserException.createForMalformedContainer("framing bit expected to be set", null)
        }
        return VorbisCommentHeader(string, entries.toTypedArray())
    }

    /**
     * Payment step screen, driven by hand through the Composer. It draws a full-size scrolling
     * column on the screen background with the step header, then a 16-padded inner column that
     * holds the order summary, terms, payment choice and a cancel button, separated by 24 spacers.
     * Its fourteen parameters use three bits each: the first ten in changed and the last four in
     * changed1.
     */
    @JvmStatic
    fun showPaymentScreen(
        orderSummaryDataModel: OrderSummaryDataModel,
        paymentMethodDataModel: PaymentMethodDataModel,
        buttonLoadingState: LoadingState,
        termsCheckboxState: CheckboxState,
        onTermsAndConditionIsChecked: Function1<Boolean, Unit>,
        onTermsAndConditionIsClicked: Function0<Unit>,
        onPoliticsIsClicked: Function0<Unit>,
        onSaveCardIsClicked: Function1<Boolean, Unit>,
        onUseRegisteredCardSelected: Function0<Unit>,
        onUseNewCardSelected: Function0<Unit>,
        onCreditCardDeleted: Function0<Unit>,
        onConfirmCreditCardPayment: Function0<Unit>,
        onConfirmGooglePayPayment: Function0<Unit>,
        onCancelOrder: Function0<Unit>,
        composer: Composer,
        changed: Int,
        changed1: Int
    ) {
        val composerImpl = composer as ComposerImpl
        composerImpl.startRestartGroup(-133826808)
        // Each block fills in a slot the caller left undecided: 4 or 2 for slot 0, 32 or 16 for
        // slot 1, and so on, each pair eight times the one before. Data models are compared by
        // equality and callbacks by instance.
        var dirty = if ((changed and 0xe) == 0) {
            (if (composerImpl.changed(orderSummaryDataModel)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x70) == 0) {
            dirty = dirty or (if (composerImpl.changed(paymentMethodDataModel)) 32 else 16)
        }
        if ((changed and 0x380) == 0) {
            dirty = dirty or (if (composerImpl.changed(buttonLoadingState)) 256 else 128)
        }
        if ((changed and 0x1c00) == 0) {
            dirty = dirty or (if (composerImpl.changed(termsCheckboxState)) 2048 else 1024)
        }
        if ((changed and 0xe000) == 0) {
            dirty = dirty or (if (composerImpl.changedInstance(onTermsAndConditionIsChecked)) 16384 else 8192)
        }
        if ((changed and 0x70000) == 0) {
            dirty = dirty or (if (composerImpl.changedInstance(onTermsAndConditionIsClicked)) 131072 else 65536)
        }
        if ((changed and 0x380000) == 0) {
            dirty = dirty or (if (composerImpl.changedInstance(onPoliticsIsClicked)) 1048576 else 524288)
        }
        if ((changed and 0x1c00000) == 0) {
            dirty = dirty or (if (composerImpl.changedInstance(onSaveCardIsClicked)) 8388608 else 4194304)
        }
        if ((changed and 0xe000000) == 0) {
            dirty = dirty or (if (composerImpl.changedInstance(onUseRegisteredCardSelected)) 67108864 else 33554432)
        }
        // The tenth parameter fills bits 28 to 30, the last slot that fits in changed after bit 0,
        // so the remaining four parameters start again in changed1.
        val dirty0 = if ((0x70000000 and changed) == 0) {
            dirty or (if (composerImpl.changedInstance(onUseNewCardSelected)) 536870912 else 268435456)
        } else {
            dirty
        }
        var dirty1 = if ((changed1 and 0xe) == 0) {
            changed1 or (if (composerImpl.changedInstance(onCreditCardDeleted)) 4 else 2)
        } else {
            changed1
        }
        if ((changed1 and 0x70) == 0) {
            dirty1 = dirty1 or (if (composerImpl.changedInstance(onConfirmCreditCardPayment)) 32 else 16)
        }
        if ((changed1 and 0x380) == 0) {
            dirty1 = dirty1 or (if (composerImpl.changedInstance(onConfirmGooglePayPayment)) 256 else 128)
        }
        if ((changed1 and 0x1c00) == 0) {
            dirty1 = dirty1 or (if (composerImpl.changedInstance(onCancelOrder)) 2048 else 1024)
        }
        // 306783378 is 2 + 16 + 128 + … + 268435456, meaning all ten slots in changed are
        // unchanged. 1170 is 2 + 16 + 128 + 1024 for the four slots in changed1. The body is
        // skipped only when both hold and the composer allows it.
        if ((dirty0 and 0x5b6db6db) == 306783378 && (dirty1 and 0x16db) == 1170 && composerImpl.skipping) {
            composerImpl.skipToGroupEnd()
        } else {
            val modifierCompanion = Modifier.Companion
            val fillMaxSize = SizeKt.fillMaxSize
            modifierCompanion.then(fillMaxSize)
            // The scroll state is remembered in this composition, so the scroll position survives
            // recompositions of the screen.
            val screenModifier = FoundationModifiers.verticalScroll(
                FoundationModifiers.background(
                    fillMaxSize,
                    AppTheme.appColors(app.ui.lambda2.MaterialTheme.INSTANCE, composerImpl).screenBackground,
                    DisruptionRepositoryApi.rectangleShape
                ),
                FoundationModifiers.rememberScrollState(composerImpl)
            )
            composerImpl.startReplaceableGroup(-483455358)
            val verticalArrangement = Arrangement.top
            val horizontalAlignment = Alignment.start
            val measurePolicy = Columns.columnMeasurePolicy(verticalArrangement, horizontalAlignment, composerImpl)
            composerImpl.startReplaceableGroup(-1323940314)
            val keyHash = composerImpl.compoundKeyHash
            val localMap = composerImpl.currentCompositionLocalMap()
            val nodeFactory = LayoutConstants.nodeFactory
            val materializer = LayoutMaterializer.materializerOf(screenModifier)
            val applier = composerImpl.applier
            if (applier !is Applier) {
                AppUtils.invalidApplier()
            }
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            val setMeasurePolicy = LayoutConstants.setMeasurePolicy
            NodeUpdater.set(composerImpl, measurePolicy, setMeasurePolicy)
            val setLocalMap = LayoutConstants.setCompositionLocalMap
            NodeUpdater.set(composerImpl, localMap, setLocalMap)
            val setKeyHash = LayoutConstants.setCompositeKeyHash
            if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                NodeHelpers.updateCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
            }
            NodeHelpers.materialize(0, materializer, ComposableContentSlot(composerImpl), composerImpl, 2058660585)
            val columnScope = ColumnScopeInstance.INSTANCE
            PaymentWidgets.stepsHeader(
                GfAppUtils.stringResource(StringResources2.steps_header_step_2_3, composerImpl),
                GfAppUtils.stringResource(StringResources2.steps_header_step_2_3_content_description, composerImpl),
                GfAppUtils.stringResource(StringResources2.steps_header_payment_title, composerImpl),
                null,
                composerImpl,
                0,
                8
            )
            val dpSide = ConstraintSides.defaultSide
            val contentModifier = LayoutModifiers.symmetricPadding(modifierCompanion, 16f, 0.0f, 2)
            composerImpl.startReplaceableGroup(-483455358)
            val contentMeasurePolicy = Columns.columnMeasurePolicy(verticalArrangement, horizontalAlignment, composerImpl)
            composerImpl.startReplaceableGroup(-1323940314)
            val contentKeyHash = composerImpl.compoundKeyHash
            val contentLocalMap = composerImpl.currentCompositionLocalMap()
            val contentMaterializer = LayoutMaterializer.materializerOf(contentModifier)
            if (applier !is Applier) {
                AppUtils.invalidApplier()
            }
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            NodeUpdater.set(composerImpl, contentMeasurePolicy, setMeasurePolicy)
            NodeUpdater.set(composerImpl, contentLocalMap, setLocalMap)
            if (composerImpl.inserting || composerImpl.rememberedValue() != contentKeyHash) {
                NodeHelpers.updateCompositeKeyHash(contentKeyHash, composerImpl, contentKeyHash, setKeyHash)
            }
            NodeHelpers.materialize(0, contentMaterializer, ComposableContentSlot(composerImpl), composerImpl, 2058660585)
            LayoutModifiers.spacer(SizeKt.height(modifierCompanion, 28f), composerImpl)
            // dirty0 and 0xe passes orderSummaryDataModel's slot straight through, and default
            // mask 2 leaves the summary's second argument at its default.
            paymentChoiceSummary(orderSummaryDataModel, null, composerImpl, dirty0 and 0xe, 2)
            val sectionSpacing = 24f
            LayoutModifiers.spacer(SizeKt.height(modifierCompanion, sectionSpacing), composerImpl)
            // Shifting by 9 moves slot 3 (bits 10 to 12, termsCheckboxState) down to slot 0. The
            // four masks then hand slots 3 to 6, the terms state and the three terms callbacks, to
            // ContentScaffold's first four slots. Default mask 16 covers its fifth argument.
            val termsFlags = dirty0 shr 9
            ContentScaffold(
                termsCheckboxState,
                onTermsAndConditionIsChecked,
                onTermsAndConditionIsClicked,
                onPoliticsIsClicked,
                null,
                composerImpl,
                (termsFlags and 0xe) or (termsFlags and 0x70) or (termsFlags and 0x380) or (termsFlags and 0x1c00),
                16
            )
            LayoutModifiers.spacer(SizeKt.height(modifierCompanion, sectionSpacing), composerImpl)
            val paymentEnabled = orderSummaryDataModel.paymentEnabled
            val shiftedDirty1 = dirty1 shl 3
            val shiftedDirty0 = dirty0 shr 6
            // Each slot is moved to its argument position in showPaymentChoice.
            // paymentMethodDataModel goes from slot 1 to 0 and buttonLoadingState from 2 to 4. The
            // three card callbacks go from 7, 8 and 9 to 5, 6 and 7. The two confirm callbacks go
            // from changed1 slots 1 and 2 to slots 2 and 3, and onCreditCardDeleted from changed1
            // slot 0 to slot 8. paymentEnabled gets no bits, and default mask 512 leaves the tenth
            // argument at its default.
            showPaymentChoice(
                paymentMethodDataModel,
                paymentEnabled,
                onConfirmCreditCardPayment,
                onConfirmGooglePayPayment,
                buttonLoadingState,
                onSaveCardIsClicked,
                onUseRegisteredCardSelected,
                onUseNewCardSelected,
                onCreditCardDeleted,
                null,
                composerImpl,
                ((dirty0 shr 3) and 0xe) or (shiftedDirty1 and 0x380) or (shiftedDirty1 and 0x1c00) or
                    ((dirty0 shl 6) and 0xe000) or (shiftedDirty0 and 0x70000) or (shiftedDirty0 and 0x380000) or
                    (shiftedDirty0 and 0x1c00000) or ((dirty1 shl 24) and 0xe000000),
                512
            )
            LayoutModifiers.spacer(SizeKt.height(modifierCompanion, sectionSpacing), composerImpl)
            // (dirty1 shl 12) and 0x1c00000 moves onCancelOrder from changed1 slot 3 to slot 7,
            // its position as the eighth argument. Default mask 891 leaves only the string
            // resource (third argument) and the callback (eighth argument) as given.
            PaymentWidgets.secondaryButton(
                null, null, StringResources2.generic_cancel, null, null, null, null, onCancelOrder, null, null,
                composerImpl,
                (dirty1 shl 12) and 0x1c00000,
                891
            )
            LayoutModifiers.spacer(SizeKt.height(modifierCompanion, 20f), composerImpl)
            // These calls close the inner column's groups and node, then the outer column's,
            // mirroring the order in which they were opened. Changing the order would misalign the
            // slot table.
            composerImpl.end(false)
            composerImpl.end(true)
            NodeHelpers.endNodeGroups(composerImpl, false, false, false, true)
            composerImpl.end(false)
            composerImpl.end(false)
        }
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            // The restart call passes changed with bit 0 set and changed1 as it was, so a
            // restarted screen always runs its body.
            scope.updateScope = { restartComposer, _ ->
                showPaymentScreen(
                    orderSummaryDataModel,
                    paymentMethodDataModel,
                    buttonLoadingState,
                    termsCheckboxState,
                    onTermsAndConditionIsChecked,
                    onTermsAndConditionIsClicked,
                    onPoliticsIsClicked,
                    onSaveCardIsClicked,
                    onUseRegisteredCardSelected,
                    onUseNewCardSelected,
                    onCreditCardDeleted,
                    onConfirmCreditCardPayment,
                    onConfirmGooglePayPayment,
                    onCancelOrder,
                    restartComposer,
                    changed or 1,
                    changed1
                )
            }
        }
    }


    /**
     * Checks a frame header against the stream metadata and verifies its trailing checksum.
     */
    @JvmStatic
    fun isValidPacketHeader(
        packet: rc1,
        format: t0_2,
        expectedHeaderType: Int,
        result: r0_2?,
    ): Boolean {
        val packetBase = packet.b
        val packetHeader = packet.w()
        // The bits above 16 form headerType, which must equal expectedHeaderType exactly. Its
        // lowest bit is then read as the end-of-stream flag.
        val headerType = packetHeader ushr 16

        if (headerType != expectedHeaderType.toLong()) {
            return false
        }

        val isEndOfStream = (headerType and 0x01L) == 0x01L
        // The lower header bits split into fields: channels in bits 12 to 15, windowSize in bits 8
        // to 11, multiplier in bits 4 to 7, elementSize in bits 1 to 3 and nonContiguousWindow in
        // bit 0.
        val channels = (packetHeader shr 12).toInt().and(0x0F)
        val windowSize = (packetHeader shr 8).toInt().and(0x0F)
        val elementSize = (packetHeader shr 1).toInt().and(0x07)
        val nonContiguousWindow = packetHeader.toInt().and(0x01)
        val multiplier = (packetHeader shr 4).toInt().and(0x0F)

        // A multiplier of 0 to 7 must equal format.g minus 1. A multiplier of 8 to 10 needs
        // format.g to be 2, and 11 to 15 always fail. Example: multiplier 1 passes only when
        // format.g is 2.
        when {
            multiplier <= 7 -> if (multiplier != format.g - 1) return false
            multiplier <= 10 -> if (format.g != 2) return false
            else -> return false
        }

        // An elementSize of 0 accepts any format.i, and any other value must equal format.i. A set
        // nonContiguousWindow bit skips every check below and returns false.
        if (elementSize == 0 || elementSize == format.i) {
            if (nonContiguousWindow != 1) {
                try {
                    // The value from packet.y() is stored as is for end-of-stream headers and
                    // multiplied by format.b otherwise. result must be non-null here, or the !!
                    // throws. A NumberFormatException from the read rejects the header.
                    val sampleNumber = packet.y()
                    result!!.a = if (isEndOfStream) sampleNumber else sampleNumber * format.b
                } catch (_: NumberFormatException) {
                    return false
                }

                val blockLength = format.b
                // channels is the code passed to getSizeForIndex. An unknown code (-1) or a size
                // above format.b rejects the header. Example: channels 3 gives 1152, which needs
                // format.b to be at least 1152.
                val elementSizeBasedPEV1 = getSizeForIndex(channels, packet)
                if (elementSizeBasedPEV1 == -1 || elementSizeBasedPEV1 > blockLength) {
                    return false
                }

                val value = windowSize.and(0x0F)
                // A windowSize of 0 needs no check, and 1 to 11 must equal format.f. 12 compares
                // packet.o() times 1000 with format.e. 13 compares packet.s() with it directly and
                // 14 compares packet.s() times 10. 15 rejects the header.
                if (value != 0) {
                    if (value <= 11) {
                        if (value != format.f) return false
                    } else {
                        val expectedBitrate = format.e
                        when (value) {
                            12 -> {
                                val u8 = packet.o()
                                if (u8 * 1000 != expectedBitrate) return false
                            }

                            else -> {
                                if (value > 14) return false
                                val u16 = packet.s()
                                if ((if (value == 14) u16 * 10 else u16) != expectedBitrate) return false
                            }
                        }
                    }
                }

                val last = packet.o()
                val end = packet.b
                val data = packet.a
                val end1 = end - 1
                var crc = 0
                // The loop covers indices from packetBase up to, but not including, end - 1. Each
                // step replaces crc with the li1.l entry at crc xor the unsigned byte, and the
                // final crc must equal last.
                for (i in packetBase until end1) {
                    crc = li1.l[crc xor (data[i].toInt() and 0xFF)]
                }

                if (last != crc) {
                    return false
                }

                return true
            }
        }

        return false
    }

    /**
     * Receipt step of the payment flow: a scrolling area with the step header, result status and
     * payment summary, and below it the receipt action buttons. The scrolling column has weight 1,
     * so it takes the leftover height and the buttons stay at the bottom while the receipt
     * scrolls.
     */
    @Composable
    @JvmStatic
    fun PaymentStepsContent(
        modifier: Modifier = Modifier,
        receipt: PaymentReceiptDataModel?,
        isApproved: Boolean,
        onClickNext: () -> Unit,
        onClickTryAgain: () -> Unit,
        onClickCancel: () -> Unit,
        isCancelable: Boolean,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(MaterialTheme.appColors.background),
            horizontalAlignment = Alignment.Start,
        ) {
            Column(
                modifier = Modifier
                    .weight(1f)
                    .verticalScroll(rememberScrollState()),
            ) {
                Spacer(modifier = Modifier.height(12.dp))
                app.payment.ui.ApplicationScopeHolder.OpusCardUi.StepsHeader(
                    title = stringResource(StringResources2.steps_header_step_2_3),
                    subTitle = stringResource(StringResources2.steps_header_step_2_3_content_description),
                    paymentTitle = stringResource(StringResources2.steps_header_payment_title),
                )
                Spacer(modifier = Modifier.height(28.dp))
                PaymentReceiptStatus(approved = isApproved)
                Spacer(modifier = Modifier.height(32.dp))
                showPaymentSummary(
                    receipt = receipt,
                    isApproved = isApproved,
                    isCancelable = isCancelable,
                )
            }
            PaymentReceiptSection(
                isApproved = isApproved,
                onClickNext = onClickNext,
                onClickTryAgain = onClickTryAgain,
                onClickCancel = onClickCancel,
            )
        }
    }

    /**
     * Checks that data begins with the given header type followed by the expected signature. With
     * quiet set, each failed check returns false. Without it, each failure throws zzcf with a
     * message naming the check.
     */
    @JvmStatic
    @Throws(zzcf::class)
    fun verifyVorbisHeader(headerType: Int, data: rc1, quiet: Boolean): Boolean {
        // 7 matches the seven data.o() calls that a full match makes, one for the type and six for
        // the signature.
        if (data.h() < 7) {
            if (!quiet) {
                throw zzcf.a("too short header: " + data.h(), null)
            }
            return false
        }
        if (data.o() != headerType) {
            if (!quiet) {
                throw zzcf.a("expected header type " + Integer.toHexString(headerType), null)
            }
            return false
        }
        // the header type is followed by the bytes "vorbis"
        if (data.o() == 118 && data.o() == 111 && data.o() == 114 && data.o() == 98 && data.o() == 105 && data.o() == 115) {
            return true
        }
        // Reached when any of the six comparisons fails. && stops at the first mismatch, so the
        // remaining data.o() calls are not made.
        if (!quiet) {
            throw zzcf.a("expected characters 'vorbis'", null)
        }
        return false
    }

    /**
     * Hosts snackbar-style content through HostedContent with the given modifier. The default
     * content casts each value it receives to SnackbarData, so any other value makes it throw
     * ClassCastException.
     */
    @Composable
    @JvmStatic
    fun ContentHost(
        hostState: SnackbarHostState,
        modifier: Modifier = Modifier,
        content: @Composable (Any?) -> Unit = { Snackbar(it as SnackbarData) },
    ) {
        b80.B(hostState.currentSnackbarData)
        val accessibilityManager = LocalAccessibilityManager.current
        // LaunchedEffect keyed on null starts once when this composable enters the composition and
        // is not restarted by recomposition.
        LaunchedEffect(null) {
            accessibilityManager
        }
        b80.B(hostState.currentSnackbarData)
        HostedContent(modifier = modifier, content = content)
    }
}

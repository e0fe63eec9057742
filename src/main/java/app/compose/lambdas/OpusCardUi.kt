/*
 * Reusable Compose pieces for the card-reading and basket screens, all stateless apart from the
 * status bubble's remembered shake offset. Callers pass strings, resource ids or a CardDataModel
 * in, and user actions come back out through the lambda parameters. Accessibility is handled
 * throughout the same way: decorative icons are hidden from screen readers, and visible text gets
 * its own content description. cardInfoPanel places modeInfoRow and cardStatusRow inside a
 * wrapping row. quantityStepper is built from two iconButton calls around a quantity label.
 */
@file:OptIn(ExperimentalComposeUiApi::class, ExperimentalLayoutApi::class)

package app.compose.lambdas

import android.view.HapticFeedbackConstants
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.KeyframesSpec
import androidx.compose.animation.core.keyframes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.traversalIndex
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.components.AccessibleText
import app.ui.components.LoadingState
import app.opus.CardDataModel
import app.theme.ButtonBorderColor
import app.theme.ModeChipColor
import app.theme.StatusChipColor
import app.theme.StepAccentColor
import app.theme.TextOnColor
import app.theme.appColors
import app.widgets.OpusFieldText
import app.widgets.OpusFieldTitle
import app.widgets.TriggerEffect
import kotlinx.coroutines.launch
import quebec.artm.chrono.R
import quebec.artm.chrono.ticketing.domain.model.opus.CardStatus
import quebec.artm.chrono.ticketing.domain.model.opus.CardType
import quebec.artm.chrono.ticketing.domain.model.opus.ProfileType
import quebec.artm.chrono.ticketing.ui.opus.common.compose.BubbleType

/**
 * A CardDataModel built from positional arguments, so each value's meaning follows the
 * CardDataModel constructor order. It uses empty strings, the STANDARD profile, the NOT_REGISTERED
 * status, the ic_opus_card drawable, an empty list and the CPT card type.
 */
val defaultCardInfo = CardDataModel(
    "",
    "",
    "",
    "",
    false,
    ProfileType.STANDARD,
    "",
    "",
    CardStatus.NOT_REGISTERED,
    null,
    null,
    R.drawable.ic_opus_card,
    "",
    emptyList(),
    CardType.CPT,
    false,
    true,
    true
)

// Horizontal shake played on the status bubble
val cardTheme: KeyframesSpec<Float> = keyframes {
    // Over 500 ms the value swings to -10, 10, -10 and 10 at each 100 ms mark, then eases to
    // whatever target animateTo is given. statusBubble reads the value as a dp offset, so the
    // bubble moves at most 10 dp either side.
    durationMillis = 500
    -10f at 100
    10f at 200
    -10f at 300
    10f at 400
}

/**
 * Shows a title, a text, or both, each only when either a literal string or a string resource id
 * was supplied. A literal string takes precedence over the resource id, and each part has its own
 * click callback and loading state.
 */
@Composable
fun opusFieldRow(
    modifier: Modifier = Modifier,
    titleStringResource: Int? = null,
    textStringResource: Int? = null,
    title: String? = null,
    text: String? = null,
    startImage: Int? = null,
    titleOnClick: () -> Unit = {},
    textOnClick: () -> Unit = {},
    titleLoadingState: LoadingState = LoadingState(),
    textLoadingState: LoadingState = LoadingState()
) {
    Column(
        modifier = modifier.fillMaxWidth().wrapContentHeight(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The `!!` calls below are only reached when the literal string is null, and these flags
        // then guarantee that the matching resource id is non-null.
        val hasTitle = titleStringResource != null || title != null
        val hasText = textStringResource != null || text != null
        if (hasTitle) {
            OpusFieldTitle(
                text = title ?: stringResource(titleStringResource!!),
                startImage = startImage,
                onClick = titleOnClick,
                loadingState = titleLoadingState
            )
        }
        if (hasText) {
            if (hasTitle) {
                // The 16 dp gap is only inserted between a title and a text, so a lone text or
                // lone title gets no extra top space.
                Spacer(modifier = Modifier.height(16.dp))
            }
            OpusFieldText(
                text = text ?: stringResource(textStringResource!!),
                onClick = textOnClick,
                loadingState = textLoadingState
            )
        }
    }
}

/**
 * Lays out a short accent line, a rounded pill holding the step label, the bold step title, a line
 * stretching over the remaining width and a trailing ellipse image. The pill's spoken description
 * defaults to the visible step label.
 */
@Composable
fun stepHeader(
    currentStep: String,
    currentStepContentDescription: String = currentStep,
    stepTitle: String,
    modifier: Modifier = Modifier
) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        Spacer(modifier = Modifier.width(16.dp).height(2.dp).background(StepAccentColor))
        AccessibleText(
            text = currentStep,
            modifier = Modifier
                .padding(4.dp)
                .clip(RoundedCornerShape(24.dp))
                .background(StepAccentColor)
                .padding(horizontal = 8.dp, vertical = 4.dp)
                .semantics { contentDescription = currentStepContentDescription },
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            color = TextOnColor
        )
        // Marking the title as a heading lets screen-reader users jump between steps by heading
        // navigation.
        AccessibleText(
            text = stepTitle,
            modifier = Modifier
                .padding(start = 4.dp, end = 16.dp)
                .semantics { heading() },
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            color = MaterialTheme.appColors.primaryText
        )
        // This is the only weighted child in the row, so it takes all leftover width whatever the
        // weight value; the title and pill keep their natural size.
        Spacer(modifier = Modifier.weight(10f).height(2.dp).background(StepAccentColor))
        Image(
            painter = painterResource(R.drawable.ic_right_ellipse),
            contentDescription = null,
            modifier = Modifier.height(32.dp)
        )
    }
}

/**
 * Only the text is clickable and calls onAskHelp. It is read aloud with its own content
 * description rather than the visible wording.
 */
@Composable
fun readCardHelpLink(
    onAskHelp: () -> Unit,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier.wrapContentSize(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        val helpText = stringResource(R.string.read_card_instruction_help)
        val helpContentDescription = stringResource(R.string.read_card_instruction_help_content_description)
        AccessibleText(
            text = helpText,
            modifier = Modifier
                .wrapContentSize()
                .padding(end = 8.dp)
                .clickable { onAskHelp() },
            fontSize = 14.sp,
            lineHeight = 20.sp,
            fontWeight = FontWeight(600),
            textAlign = TextAlign.Start,
            color = MaterialTheme.appColors.helpLink,
            contentDescription = helpContentDescription
        )
        // The external-link icon is hidden from accessibility so the link is announced once,
        // through the text's description.
        Icon(
            painter = painterResource(R.drawable.ic_external_link_compose),
            contentDescription = "",
            modifier = Modifier.semantics { invisibleToUser() },
            tint = MaterialTheme.appColors.helpLink
        )
    }
}

/**
 * A colored rounded row with an icon and a message, whose style is chosen by BubbleType. It shakes
 * sideways and gives haptic feedback through TriggerEffect keyed on withActionIcon.
 */
@Composable
fun statusBubble(
    type: BubbleType,
    titleStringResource: Int,
    textStringResource: Int = titleStringResource,
    withActionIcon: Boolean,
    modifier: Modifier = Modifier
) {
    val scope = rememberCoroutineScope()
    val view = LocalView.current
    // Remembered so the offset and any running animation survive recomposition; it starts at 0,
    // meaning no shift.
    val shakeOffset = remember { Animatable(0f) }
    TriggerEffect(withActionIcon) {
        // animateTo is a suspend call, so it runs in the composition's scope. Starting from 0 and
        // targeting 0, only the keyframe swings move the bubble. The haptic call on the next line
        // fires right away and does not wait for the shake to finish.
        scope.launch { shakeOffset.animateTo(0f, cardTheme) }
        view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
    }

    // The when has one branch for each of WARNING and INFO; the icon choice below follows the same
    // split.
    val backgroundColor = when (type) {
        BubbleType.WARNING -> MaterialTheme.appColors.warningBubble
        BubbleType.INFO -> MaterialTheme.appColors.infoBubble
    }
    val icon = when (type) {
        BubbleType.WARNING -> R.drawable.ic_warning
        BubbleType.INFO -> R.drawable.ic_base_info_full
    }

    Row(
        modifier = modifier
            .offset(x = shakeOffset.value.dp)
            .clip(RoundedCornerShape(12.dp))
            .background(backgroundColor)
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(icon),
            contentDescription = "",
            modifier = Modifier
                .size(28.dp)
                .semantics { invisibleToUser() },
            tint = TextOnColor
        )
        // textStringResource defaults to titleStringResource, so the screen reader says the
        // visible title unless a separate description resource is passed. The semantics
        // description replaces the visible text when spoken.
        val bubbleDescription = stringResource(textStringResource)
        val bubbleText = stringResource(titleStringResource)
        AccessibleText(
            text = bubbleText,
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 12.dp)
                .semantics { contentDescription = bubbleDescription },
            fontSize = 16.sp,
            lineHeight = 24.sp,
            fontWeight = FontWeight(600),
            color = TextOnColor
        )
    }
}

/**
 * A top row holds the card icon beside the title, an optional subtitle and an optional "read
 * another card" action. Below it, a wrapping row of chips shows the mode and the card status,
 * whose info icons call the given callbacks.
 */
@Composable
fun cardInfoPanel(
    cardInfo: CardDataModel,
    onShowCardStatusInfo: () -> Unit,
    onReadAnotherCard: () -> Unit,
    modifier: Modifier = Modifier,
    onShowProfileInfo: () -> Unit,
    showReadAnotherCard: Boolean = true
) {
    Column(modifier = modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(cardInfo.cardIcon),
                contentDescription = "",
                modifier = Modifier.semantics { invisibleToUser() }
            )
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
            ) {
                AccessibleText(
                    text = cardInfo.title,
                    fontSize = 16.sp,
                    lineHeight = 24.sp,
                    fontWeight = FontWeight.Bold,
                    color = MaterialTheme.appColors.primaryText,
                    contentDescription = cardInfo.titleContentDescription
                )
                // The subtitle row is dropped when the subtitle is empty. An expired card shows
                // its subtitle in the alert color.
                if (cardInfo.subtitle.isNotEmpty()) {
                    AccessibleText(
                        text = cardInfo.subtitle,
                        fontSize = 13.sp,
                        lineHeight = 20.sp,
                        fontWeight = FontWeight.Bold,
                        color = if (cardInfo.isExpired) {
                            MaterialTheme.appColors.alertText
                        } else {
                            MaterialTheme.appColors.primaryText
                        },
                        contentDescription = cardInfo.subtitleContentDescription
                    )
                }
                if (showReadAnotherCard) {
                    // The whole row, label plus plus-icon, is one click target for
                    // onReadAnotherCard, and showReadAnotherCard removes it entirely.
                    Row(
                        modifier = Modifier
                            .padding(vertical = 6.dp)
                            .clickable { onReadAnotherCard() },
                        horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        AccessibleText(
                            text = stringResource(R.string.card_info_read_another_card),
                            fontSize = 14.sp,
                            lineHeight = 20.sp,
                            fontWeight = FontWeight.Bold,
                            color = MaterialTheme.appColors.actionText
                        )
                        Icon(
                            painter = painterResource(R.drawable.ic_plus_tiny),
                            contentDescription = "",
                            modifier = Modifier.size(20.dp),
                            tint = MaterialTheme.appColors.actionText
                        )
                    }
                }
            }
        }
        Spacer(modifier = Modifier.height(8.dp))
        // The chips sit side by side and wrap onto a new line when they do not fit, with 8 dp
        // spacing in both directions.
        FlowRow(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // The mode chip appears only when mode is neither null nor empty.
            if (!cardInfo.mode.isNullOrEmpty()) {
                modeInfoRow(
                    mode = cardInfo.mode,
                    modeContentDescription = cardInfo.modeContentDescription,
                    onClick = onShowProfileInfo
                )
            }
            // The status chip depends only on showCardStatus, not on whether a status exists. A
            // null status or description becomes an empty string, giving an empty label or a
            // silent icon.
            if (cardInfo.showCardStatus) {
                cardStatusRow(
                    cardStatus = cardInfo.cardStatus ?: "",
                    cardStatusContentDesc = cardInfo.cardStatusContentDescription ?: "",
                    onClick = onShowCardStatusInfo
                )
            }
        }
    }
}

/**
 * A chip whose label is hidden from accessibility; the info icon carries the spoken description
 * and is the only click target.
 */
@Composable
fun modeInfoRow(
    mode: String,
    modeContentDescription: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = Modifier
            .wrapContentSize()
            .background(ModeChipColor, RoundedCornerShape(4.dp))
            .padding(horizontal = 8.dp, vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Hidden so a screen reader does not read the mode twice, once as text and once through
        // the icon description.
        AccessibleText(
            text = mode,
            modifier = Modifier.semantics { invisibleToUser() },
            fontSize = 13.sp,
            lineHeight = 20.sp,
            fontWeight = FontWeight.Bold,
            color = TextOnColor
        )
        Spacer(modifier = Modifier.width(8.dp))
        Icon(
            painter = painterResource(R.drawable.ic_info),
            contentDescription = modeContentDescription,
            modifier = Modifier
                .clickable { onClick() }
                .size(24.dp),
            tint = TextOnColor
        )
    }
}

/**
 * Same structure as modeInfoRow on the status chip color: the label is hidden from accessibility,
 * and the info icon is the announced click target.
 */
@Composable
fun cardStatusRow(
    modifier: Modifier = Modifier,
    cardStatus: String,
    cardStatusContentDesc: String,
    onClick: () -> Unit
) {
    Row(
        modifier = Modifier
            .wrapContentSize()
            .background(StatusChipColor, RoundedCornerShape(4.dp))
            .padding(horizontal = 8.dp, vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        AccessibleText(
            text = cardStatus,
            modifier = Modifier.semantics { invisibleToUser() },
            fontSize = 13.sp,
            lineHeight = 20.sp,
            fontWeight = FontWeight.Bold,
            color = TextOnColor
        )
        Spacer(modifier = Modifier.width(8.dp))
        Icon(
            painter = painterResource(R.drawable.ic_info),
            contentDescription = cardStatusContentDesc,
            modifier = Modifier
                .clickable { onClick() }
                .size(24.dp),
            tint = TextOnColor
        )
    }
}

/**
 * A square Material button with no elevation and no content padding, so the icon fills the area
 * inside the border. Its disabled container keeps the enabled background, so a disabled button
 * differs only in icon color.
 */
@Composable
fun iconButton(
    modifier: Modifier = Modifier,
    enabled: Boolean,
    onClick: () -> Unit,
    icon: Painter,
    contentDescription: String = ""
) {
    val contentPadding = PaddingValues(0.dp)
    val elevation = ButtonDefaults.buttonElevation(defaultElevation = 0.dp)
    val colors = ButtonDefaults.buttonColors(
        containerColor = MaterialTheme.appColors.buttonBackground,
        contentColor = MaterialTheme.appColors.buttonContent,
        disabledContainerColor = MaterialTheme.appColors.buttonBackground,
        disabledContentColor = MaterialTheme.appColors.buttonDisabledContent
    )
    Button(
        onClick = onClick,
        modifier = modifier
            .background(MaterialTheme.appColors.buttonBackground)
            .width(32.dp)
            .height(32.dp)
            .defaultMinSize(minWidth = 1.dp, minHeight = 1.dp)
            .border(1.dp, ButtonBorderColor, RoundedCornerShape(4.dp))
            .padding(4.dp),
        enabled = enabled,
        colors = colors,
        elevation = elevation,
        contentPadding = contentPadding
    ) {
        Icon(painter = icon, contentDescription = contentDescription)
    }
}

/**
 * The minus button, quantity label and plus button form one traversal group with indexes 0, 1 and
 * 2, so screen readers visit them in that order. Both callbacks receive itemId, so one handler can
 * serve many basket rows.
 */
@Composable
fun quantityStepper(
    modifier: Modifier,
    itemId: Long,
    quantity: Int,
    isDecreaseEnabled: Boolean,
    onDecreaseQuantityIsClicked: (Long) -> Unit,
    isIncreaseEnabled: Boolean,
    onIncreaseQuantityIsClicked: (Long) -> Unit
) {
    Row(
        modifier = modifier.semantics { isTraversalGroup = true },
        verticalAlignment = Alignment.CenterVertically
    ) {
        val minusIcon = painterResource(R.drawable.ic_minus_tiny)
        val removeDescription = stringResource(R.string.opus_basket_order_item_quantity_remove_content_description)
        iconButton(
            modifier = Modifier.semantics { traversalIndex = 0f },
            enabled = isDecreaseEnabled,
            onClick = { onDecreaseQuantityIsClicked(itemId) },
            icon = minusIcon,
            contentDescription = removeDescription
        )
        Spacer(modifier = Modifier.width(12.dp))
        val quantityText = quantity.toString()
        // The quantity is passed as a string format argument; for example, a quantity of 3 fills
        // the description template with "3".
        val quantityDescription = stringResource(
            R.string.opus_basket_order_item_quantity_content_description,
            quantity.toString()
        )
        AccessibleText(
            text = quantityText,
            modifier = Modifier.semantics { traversalIndex = 1f },
            color = colorResource(R.color.darkText),
            contentDescription = quantityDescription
        )
        Spacer(modifier = Modifier.width(12.dp))
        val plusIcon = painterResource(R.drawable.ic_plus_tiny)
        val addDescription = stringResource(R.string.opus_basket_order_item_quantity_add_content_description)
        iconButton(
            modifier = Modifier.semantics { traversalIndex = 2f },
            enabled = isIncreaseEnabled,
            onClick = { onIncreaseQuantityIsClicked(itemId) },
            icon = plusIcon,
            contentDescription = addDescription
        )
    }
}

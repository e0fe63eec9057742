package app.payment.ui

import android.app.Application
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ButtonElevation
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.ticketing.model.CardInfo
import payment2.PaymentCardItemContent
import kotlinx.coroutines.Job
import java.io.EOFException
import kotlin.coroutines.CoroutineContext
import ui.bottomsheet.BottomSheetDataModel
import ui.bottomsheet.DialogSeverity
import ui.bottomsheet.ErrorType
import app.flow3.CreditCardInfoDataModel
import quebec.artm.chrono.ticketing.data.helpers.Warning
import quebec.artm.chrono.ticketing.domain.model.opus.ProfileType
import resources.StringResources
import theme.appColors
import okio.l_2
import app.ui.mapping.OpusTopAppBarViewModel
import app.ui.lambda2.s0_2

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

    // The surface gets an opaque content colour; the original alpha is handed to the content
    // through LocalContentAlpha below.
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
        // Restores the alpha that was stripped from contentColor, so disabled content can still
        // render dimmed.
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
 * A null profile type, or one not listed here, gets the standard profile label.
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
public fun <E> Channel(capacity: Int = 0, onBufferOverflow: kotlinx.coroutines.channels.BufferOverflow = kotlinx.coroutines.channels.BufferOverflow.SUSPEND): km.e_2<E> =
    when (capacity) {
        -2 -> if (onBufferOverflow == kotlinx.coroutines.channels.BufferOverflow.SUSPEND)
            // Default buffer size applies only with SUSPEND; any other policy falls back to
            // capacity 1 with that policy.
            km.e_2(km.h_2.b, null)
        else
            km.p_2(1, onBufferOverflow, null)
        -1 -> {
            // A conflated channel already fixes its overflow policy, so any policy other than
            // SUSPEND throws IllegalArgumentException.
            require(onBufferOverflow == kotlinx.coroutines.channels.BufferOverflow.SUSPEND) {
                "CONFLATED capacity cannot be used with non-default onBufferOverflow"
            }
            // Conflated is built as capacity 1 with DROP_OLDEST.
            km.p_2(1, kotlinx.coroutines.channels.BufferOverflow.DROP_OLDEST, null)
        }
        // Capacity 0 with a policy other than SUSPEND becomes capacity 1 with that policy.
        0 -> if (onBufferOverflow == kotlinx.coroutines.channels.BufferOverflow.SUSPEND)
            km.e_2(0, null)
        else
            km.p_2(1, onBufferOverflow, null)
        // Int.MAX_VALUE ignores onBufferOverflow entirely.
        Int.MAX_VALUE -> km.e_2(Int.MAX_VALUE, null)
        else -> if (onBufferOverflow == kotlinx.coroutines.channels.BufferOverflow.SUSPEND)
            km.e_2(capacity, null)
        else
            km.p_2(capacity, onBufferOverflow, null)
    }

/**
 * A card counts as blocked when either warning is present; an empty blockedReasons list means not
 * blocked.
 */
fun CardInfo.isCardBlocked(): Boolean {
    return blockedReasons.contains(Warning.NO_PURCHASABLE_CONTRACTS) || blockedReasons.contains(Warning.CARD_FULL)
}

@Composable
fun OpusBottomSheet(
    opusViewModel: OpusTopAppBarViewModel,
    onBottomSheetItemClick: (String, Int) -> Unit,
    onDismiss: @Composable () -> Unit = {},
    content: (@Composable () -> Unit)
) {
    val bottomSheetDataModelState = opusViewModel.bottomSheetDataModelState.collectAsState()
    // This runs on every recomposition, not just the first.
    opusViewModel.pendingBottomSheet.k(null)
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
 * The whole card is clickable for selection; selected changes only the border colour here.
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
        colors = s0_2.a(),
        border = cardItemBorderStroke,
    ) {
        CreditCardItemContent(selected, creditCardInfo, loading, onCreditCardDeleted)
    }
}

/**
 * Checks only a copied prefix of at most 64 bytes and at most 16 code points, and returns false if
 * decoding runs out of bytes early.
 */
fun l_2.looksLikeText(): Boolean {
    return try {
        // copy at most the first 64 bytes of the buffer
        val prefix = l_2()
        f(0L, this.b.coerceAtMost(64L), prefix)

        // if the first 16 code points of the buffer contain control characters, assume it's not text.
        // this is a bit naive, and can fail with non US-ASCII and UTF-16 text
        for (i in 0 until 16) {
            if (prefix.q()) {
                break
            }
            val codePoint = prefix.k0()
            // Tab, newline and carriage return are control characters but also whitespace, so they
            // still count as text.
            if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                return false
            }
        }

        // Reached when none of the first 16 code points is a non-whitespace control character, so
        // an empty buffer also counts as text.
        true
    } catch (_: EOFException) {
        // if our peeking encounters EOF sooner than expected, then the body can't be text
        false
    }
}

package app.opus

import android.app.Application
import quebec.artm.chrono.R
import quebec.artm.chrono.ticketing.domain.model.opus.CardStatus
import quebec.artm.chrono.ticketing.domain.model.opus.ProfileType
import ui.bottomsheet.BottomSheetDataModel
import ui.bottomsheet.DialogAction
import ui.bottomsheet.DialogSeverity
import ui.bottomsheet.ErrorType

/**
 * The display card's sheet about the card's status ([app.ui2.CardViewActions] kind 3): what the
 * status means; a card not registered carries the register-card link.
 */
fun statusInfoSheet(context: Application, status: CardStatus?, statusText: String?): BottomSheetDataModel {
    // A null status or any status not listed gives an empty message.
    val description = when (status) {
        CardStatus.REGISTERED -> context.getString(R.string.card_status_registered)
        CardStatus.NOT_REGISTERED -> context.getString(R.string.card_status_not_registered)
        CardStatus.EXPIRED -> context.getString(R.string.card_status_expired)
        CardStatus.DEACTIVATED -> context.getString(R.string.card_status_invalidated)
        else -> ""
    }
    val registerLink = status == CardStatus.NOT_REGISTERED
    return BottomSheetDataModel(
        title = context.getString(R.string.card_info_popup_title),
        subtitle = statusText,
        htmlContent = description,
        secondaryAction = context.getString(R.string.generic_close),
        annotatedStringType = if (registerLink) DialogAction.REGISTER_OPUS_CARD else null,
        annotatedStringIcon = if (registerLink) R.drawable.ic_external_link_compose else null,
        type = DialogSeverity.INFO,
        id = ErrorType.CARD_STATUS_INFO,
    )
}

/** The display card's sheet about the card's profile ([app.ui2.CardViewActions] kind 2). */
fun profileInfoSheet(context: Application, profile: ProfileType?, profileLabel: String?): BottomSheetDataModel {
    // A null profile gets the standard profile's text.
    val profileText = when (profile) {
        ProfileType.ALL_AB -> context.getString(R.string.profil_ab)
        ProfileType.ALL_ABC -> context.getString(R.string.profil_abc)
        ProfileType.ALL_ABCD -> context.getString(R.string.profil_abcd)
        ProfileType.OUTSIDE -> context.getString(R.string.profil_out_of_territory)
        else -> context.getString(R.string.profil_standard)
    }
    return BottomSheetDataModel(
        title = context.getString(R.string.card_info_popup_title),
        subtitle = profileLabel,
        htmlContent = profileText,
        primaryAction = context.getString(R.string.generic_close),
        type = DialogSeverity.INFO,
        id = ErrorType.CARD_PROFILE_INFO,
    )
}

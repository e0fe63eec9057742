package app.db.ext

import app.card.ui.AppUtils
import app.error.ErrorAction
import app.error.ErrorText
import chrono.artm.quebec.chronoutils.common.error.ApiException
import chrono.artm.quebec.chronoutils.common.error.ChronoApiException
import chrono.artm.quebec.chronoutils.common.error.ErrorTextResponse
import quebec.artm.chrono.ticketing.common.Language

/**
 * The error the backend described in its response, as an [ApiException] with its code and texts;
 * any other exception is returned as it is.
 */
fun Exception.toApiException(): Exception {
    val apiError = (this as? ChronoApiException)?.apiError ?: return this
    return ApiException(apiError.resolveErrorCode(), apiError.errorTextResponse?.toErrorText())
}

/** Title and message in the app's language; each action keeps both of its labels. */
private fun ErrorTextResponse.toErrorText(): ErrorText {
    val english = AppUtils.isCurrentLanguage(Language.ENGLISH)
    return ErrorText(
        title = if (english) titleEn else title,
        message = if (english) messageEn else message,
        actions = actions.map { ErrorAction(it.id, it.action, it.actionEn) }
    )
}

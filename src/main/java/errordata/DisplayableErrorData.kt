package errordata

import androidx.annotation.StringRes
import errors.DisplayableError

/**
 * The texts of one error: title, message, close label, and an action label when the error offers
 * one.
 */
data class DisplayableErrorData(
    @StringRes override val title: Int,
    @StringRes override val message: Int,
    @StringRes val closeText: Int,
    @StringRes override val actionText: Int? = null
) : DisplayableError

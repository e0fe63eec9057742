package errors

import androidx.annotation.StringRes

/**
 * An error the error dialog can show: its title, message and optional action label, as string
 * resources.
 */
interface DisplayableError {
    @get:StringRes
    val title: Int

    @get:StringRes
    val message: Int

    @get:StringRes
    val actionText: Int?
}

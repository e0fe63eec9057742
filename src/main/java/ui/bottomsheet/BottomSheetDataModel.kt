/*
 * Carries all the content for one bottom sheet and is parcelable, so it can travel in fragment
 * arguments. Every field has a default, so callers set only what they need.
 */
package ui.bottomsheet

import android.annotation.SuppressLint
import android.os.Parcelable
import app.error.BookingEvent
import java.util.UUID
import kotlinx.parcelize.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class BottomSheetDataModel(
    val title: String? = null,
    val subtitleIcon: String? = null,
    val subtitle: String? = null,
    val htmlContent: String? = null,
    val listMessage: List<String>? = null,
    val primaryAction: String? = null,
    val primaryActionId: BookingEvent? = null,
    val secondaryAction: String? = null,
    val secondaryActionId: BookingEvent? = null,
    val annotatedStringType: DialogAction? = null,
    val annotatedStringData: List<String> = listOf(),
    val annotatedStringIcon: Int? = null,
    val hasHelp: Boolean = false,
    val isCancelable: Boolean = true,
    val isFull: Boolean = true,
    val hasClose: Boolean = true,
    val type: DialogSeverity = DialogSeverity.ERROR,
    val image: Int? = null,
    val id: ErrorType = ErrorType.UNKNOWN,
    val uuid:String=UUID.randomUUID().toString()
) : Parcelable

package app.card.model

import android.content.Context
import androidx.fragment.app.FragmentManager
import app.resources.ArrayResources
import app.resources.StringResources2
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import ui.bottomsheet.BottomSheetActionDialogFragment
import ui.bottomsheet.BottomSheetDataModel

/**
 * What the fare choice's steps call on the shared helper object: kotlinx.coroutines' launch and
 * async of a step in a scope, with their defaults, and the terms-of-use sheet.
 */
object FareScreenHelpers {

    /** [block] launched in [scope]; a null context or start is launch's default ([mask] marks the defaults used). */
    fun launch(
        scope: CoroutineScope,
        context: CoroutineContext?,
        start: CoroutineStart?,
        block: suspend (CoroutineScope) -> Unit,
        mask: Int,
    ): Job = scope.launch(context ?: EmptyCoroutineContext, start ?: CoroutineStart.DEFAULT) { block(this) }

    fun <T> async(scope: CoroutineScope, block: suspend (CoroutineScope) -> T): Deferred<T> =
        scope.async { block(this) }

    /** The terms of use in a sheet; with [forceAccept], one to accept rather than to close. */
    fun showDialog(context: Context, fragmentManager: FragmentManager, forceAccept: Boolean) {
        val sheet = BottomSheetDataModel(
            title = context.getString(StringResources2.term_of_use_title),
            listMessage = context.resources.getStringArray(ArrayResources.terms_of_use).toList(),
            primaryAction = context.getString(
                if (forceAccept) StringResources2.term_of_use_accept else StringResources2.term_of_use_close
            ),
            isCancelable = !forceAccept,
            hasClose = !forceAccept,
        )
        BottomSheetActionDialogFragment.newInstance(sheet).show(fragmentManager, "CUSTOM_BOTTOM_SHEET")
    }

    /** The same sheet, under the name the trip validation's terms link calls it by. */
    fun showTermsOfUse(context: Context, fragmentManager: FragmentManager, forceAccept: Boolean) =
        showDialog(context, fragmentManager, forceAccept)
}

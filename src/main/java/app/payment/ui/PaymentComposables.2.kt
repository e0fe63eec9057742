package app.payment.ui

import android.app.Application
import androidx.compose.foundation.BorderModifierNodeElement
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.db.ext.isDeviceLanguage
import app.json.Json
import quebec.artm.chrono.R
import app.result.Failure as ErrorResult
import app.result.Result2
import app.result.Success as SuccessResult
import app.ticketing.mapper.toWarningList
import app.ticketing.model.CardInfo
import app.ticketing.model.FareStatus
import app.ticketing.model.LoadingOperation
import app.ticketing.model.PendingLoadingOperation
import app.ticketing.model.Product
import app.ticketing.model.ProductFareOffer
import app.ticketing.model.TransitFare
import app.ui.buttons.PrimaryButton
import app.ui.flow.FlowButtons
import dagger.MembersInjector
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.math.ln
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.internal.UndeliveredElementException
import org.json.JSONObject
import quebec.artm.chrono.ticketing.common.Language
import quebec.artm.chrono.ticketing.data.api.model.opus.spirtechresponse.LoadingOperationResponse
import quebec.artm.chrono.ticketing.data.api.model.opus.spirtechresponse.LocalizedString
import quebec.artm.chrono.ticketing.domain.model.opus.CardStatus
import ui.bottomsheet.BottomSheetDataModel
import ui.bottomsheet.DialogAction
import ui.bottomsheet.DialogSeverity
import ui.bottomsheet.ErrorType

abstract class PaymentComposables<T> : MembersInjector<T> {
    companion object {
        @Composable
        @JvmStatic
        fun PaymentReceiptSection(
            approved: Boolean?,
            onNextStep: () -> Unit,
            onRestart: () -> Unit,
            onCancel: () -> Unit
        ) {
            // A null approval draws nothing, not even the spacers. True shows a single next-step
            // button, and false offers restart or cancel.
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

        @JvmStatic
        fun computeRequestDelay(inputData: v6.n_2): Long =
            System.currentTimeMillis() - (inputData.a["INITIAL_DELAY_KEY"] as? Long ?: 0L) - (inputData.a["REQUEST_RECEPTION_TIME_KEY"] as? Long ?: 0L)

        @JvmStatic
        fun parseLoadingOperation(json: JSONObject): Result2<PendingLoadingOperation> {
            // Any exception thrown while parsing or mapping comes back as an ErrorResult, so
            // callers never see a throw from here.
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

        @JvmStatic
        fun handleUndeliveredElement(
            function: Function1<Any?, Any?>,
            element: Any?,
            previous: UndeliveredElementException?
        ): UndeliveredElementException? {
            try {
                function.invoke(element)
            } catch (ex: Throwable) {
                // Returns a new exception wrapping the failure when there is none yet, or when the
                // previous one is caused by this same throwable. Any other failure is added as
                // suppressed to the previous exception, so failures from several elements build up
                // on one exception. On success the previous value comes back unchanged, possibly
                // null.
                if (previous == null || previous.cause === ex) {
                    return UndeliveredElementException(
                        "Exception in undelivered element handler for $element", ex
                    )
                }
                previous.addSuppressed(ex)
            }
            return previous
        }

        @JvmStatic
        fun findEntryById(
            offer: ProductFareOffer,
            contractCode: Long
        ): Product? =
            offer.products.firstOrNull { it.id == contractCode }

        @JvmStatic
        suspend fun runCancelAware(
            block: Function0<Any?>,
            onError: Function3<Any?, Any?, Any?, Any?>,
            channel: FlowCollector<Any?>,
            vararg bindings: Flow<*>
        ) {
            val combineBlock = mm.r_2(null, block, onError, channel, bindings)
            // The value the lambda returns decides whether the caller suspends or carries on at
            // once. The continuation is handed to the started coroutine so that it can resume the
            // caller.
            suspendCoroutineUninterceptedOrReturn<Unit> { continuation ->
                val flowCoroutine = mm.t_2(continuation, continuation.context)
                w6.t0_2.l0(flowCoroutine, flowCoroutine, combineBlock)
            }
        }

        @JvmStatic
        fun getCardStatusLabel(cardInfo: CardInfo, context: Application): String =
            when (cardInfo.cardStatus) {
                CardStatus.REGISTERED -> context.getString(R.string.card_info_status_registered)
                CardStatus.NOT_REGISTERED -> context.getString(R.string.card_info_status_not_registered)
                CardStatus.EXPIRED -> context.getString(R.string.card_info_status_expired)
                CardStatus.DEACTIVATED -> context.getString(R.string.card_info_status_deactivated)
                else -> ""
            }

        @JvmStatic
        fun getTitleOrDefault(fare: TransitFare, context: Application): String {
            // A null or empty title falls back to the placeholder text.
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

        @JvmStatic
        fun getFareStatusLabel(fare: TransitFare, context: Application): String =
            when (fare.status) {
                FareStatus.NOT_YET_ACTIVE -> context.getString(R.string.fare_status_not_yet_active)
                FareStatus.DEACTIVATED -> context.getString(R.string.fare_status_deactivated)
                FareStatus.EXPIRED -> context.getString(R.string.fare_status_expired)
                FareStatus.VALID -> context.getString(R.string.fare_status_valid)
                FareStatus.EMPTY -> context.getString(R.string.fare_status_empty)
            }

        @JvmStatic
        fun buildCardStatusInfo(context: Application, status: CardStatus?, cardId: String?): BottomSheetDataModel {
            // A null status or any status not listed gives an empty message.
            val description = when (status) {
                CardStatus.REGISTERED -> context.getString(R.string.card_status_registered)
                CardStatus.NOT_REGISTERED -> context.getString(R.string.card_status_not_registered)
                CardStatus.EXPIRED -> context.getString(R.string.card_status_expired)
                CardStatus.DEACTIVATED -> context.getString(R.string.card_status_invalidated)
                else -> ""
            }

            // Only NOT_REGISTERED gets a secondary action and icon. The two are chosen as a pair
            // so that an icon never appears without its action.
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

        @OptIn(InternalCoroutinesApi::class)
        @JvmStatic
        fun throwIfCancelled(context: CoroutineContext) {
            val job = context[Job]
            // A context without a Job never throws. An inactive job, whether cancelled or
            // completed, throws its cancellation exception.
            if (job != null && !job.isActive) {
                throw job.getCancellationException()
            }
        }

        @JvmStatic
        fun cancelChildJobs(context: CoroutineContext) {
            val job = context[Job]
            // Only the children are cancelled, and with no cause. The job itself keeps running.
            job?.children?.forEach { it.cancel(null) }
        }

        @JvmStatic
        fun cancelJob(context: CoroutineContext, exception: CancellationException?) {
            val job = context[Job]
            // This does nothing when the context holds no Job.
            job?.cancel(exception)
        }

        @JvmStatic
        fun requireJob(context: CoroutineContext): Job {
            // error() throws IllegalStateException, and the message includes the context.
            return context[Job]
                ?: error("Current context doesn't contain Job in it: $context")
        }

        @JvmStatic
        fun bindMeasurables(state: j3.l0_2, measurables: List<g2.x0_2>) {
            for (index in measurables.indices) {
                val measurable = measurables[index]
                var id = androidx.compose.ui.layout.a_2.f(measurable)
                // A measurable without a layout id gets a generated id so that it can still be
                // looked up in the state.
                if (id == null) {
                    measurable.B()
                    id = j3.w_2()
                }
                val reference = state.a(id)
                // Only references of this type have the measurable attached. Other references are
                // left untouched.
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

        @JvmStatic
        fun startCoroutine(scope: CoroutineScope, function: Function2<Any?, Any?, Any?>): im.q0_2 {
            val context = EmptyCoroutineContext
            val start = CoroutineStart.DEFAULT
            val newContext = im.z_2.b(scope, context)
            val coroutine = if (start == CoroutineStart.LAZY) {
                im.d2_2(newContext, function)
            } else {
                im.q0_2(newContext, true)
            }
            coroutine.k0(start, coroutine, function)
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

        @Composable
        @JvmStatic
        fun blendHighlightColor(baseColor: Long, highlight: u0.g1_2?, highlightProgress: Float): Long {
            var result = baseColor
            // The blend applies only when the base colour equals the theme surface and a highlight
            // is given. Any other colour is returned unchanged.
            if (Color(result.toULong()) == MaterialTheme.colors.surface && highlight != null) {
                // Dark themes lighten elevated surfaces with a translucent content-colour overlay.
                if (highlightProgress.compareTo(0f) > 0 && !MaterialTheme.colors.isLight) {
                    // The overlay alpha grows with the logarithm of the progress. Progress 1 gives
                    // (0.693 × 4.5 + 2) / 100 ≈ 0.051, and progress 10 gives about 0.128.
                    val overlayAlpha = (ln(highlightProgress + 1) * 4.5f + 2.0f) / 100.0f
                    val background = Color(result.toULong())
                    result = contentColorFor(background).copy(alpha = overlayAlpha)
                        .compositeOver(background).value.toLong()
                }
            }
            return result
        }

        @JvmStatic
        fun drawBorderedBackground(
            modifier: Modifier,
            shape: Shape,
            color: Long,
            border: BorderStroke?,
            elevation: Float
        ): Modifier {
            val shadowed = androidx.compose.ui.draw.a_2.h(modifier, elevation, shape, 0L, 0L, 24)
            val borderModifier: Modifier
            // With no border, the empty Modifier is chained, so the background follows the shadow
            // directly.
            if (border != null) {
                borderModifier = BorderModifierNodeElement(border.width, border.brush, shape)
                Modifier.then(borderModifier)
            } else {
                borderModifier = Modifier
            }
            return androidx.compose.ui.draw.a_2.b(
                androidx.compose.foundation.a_2.c(shadowed.then(borderModifier), color, shape),
                shape
            )
        }

        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        suspend fun runSuspendCatching(state: u0.s_2, block: Function2<Any?, Any?, Any?>) {
            try {
                // Only exceptions of this one type are absorbed. Every other exception propagates
                // to the caller.
                coroutineScope(u0.h_2(state, block, null) as suspend CoroutineScope.() -> Unit)
            } catch (e: u0.a_2) {
                // Deliberately ignored: this exception only ends the running block.
            }
        }
    }
}

package app.ticketing.repository

import app.ccm.request.RequestCallback
import app.injection2.NfcCardErrorHandler
import app.logging.ChronoLogEvent
import app.result.Result2
import app.result.Success
import app.ticketing.model.LoadingOperation
import app.ticketing.model.PendingLoadingOperation
import app.ticketing.model.ProductFareOffer
import app.ticketing.model.WarningHolder
import kotlinx.coroutines.CompletableDeferred
import org.json.JSONObject
import quebec.artm.chrono.ticketing.data.helpers.Warning

/**
 * Completes [deferred] with the fare offer for the card of [cardRecords] (990): a load still
 * pending on the card when the answer holds an operation, else the offer with its warnings. A
 * failed request is logged and becomes an offer carrying Warning.ERROR.
 */
class NfcPurchaseOfferErrorHandler(
    private val deferred: CompletableDeferred<Result2<WarningHolder>>,
    private val owner: NfcCardErrorHandler,
    private val cardRecords: JSONObject?
) : RequestCallback {
    override fun onResult(requestType: Int, result: JSONObject?, error: JSONObject?) {
        when {
            error != null -> {
                owner.reportError(error, "getFareOffer: $cardRecords", ChronoLogEvent.OPUS_PURCHASE_OFFER)
                deferred.complete(Success(ProductFareOffer(listOf(), listOf(), listOf(Warning.ERROR))))
            }
            result != null -> {
                val warnings = result.optJSONArray("warnings")?.let { list ->
                    (0 until list.length()).map { i -> Warning.values().firstOrNull { it.name == list.optString(i) } ?: Warning.UNKNOWN }
                } ?: listOf()
                val pending = result.optString("operation64")
                deferred.complete(Success(
                    if (pending.isNotEmpty()) {
                        PendingLoadingOperation(
                            LoadingOperation(pending, result.optString("keyRef"), result.optString("signature")),
                            ArrayList(warnings)
                        )
                    } else {
                        ProductFareOffer(warnings = warnings)
                    }
                ))
            }
        }
    }
}

package app.card.load2

import app.ticketing.model.LoadingOperation
import app.ticketing.model.PendingLoadingOperation
import app.ticketing.model.Product
import app.ticketing.model.ProductFareOffer
import org.json.JSONObject
import quebec.artm.chrono.ticketing.data.helpers.Warning

/** The product of the offer that renews the contract of [contractCode], if the offer has one. */
fun ProductFareOffer.findEntryById(contractCode: Long): Product? =
    products.firstOrNull { it.contractCode == contractCode }

/** The load the server holds for the card (its operation, key reference and signature). */
fun JSONObject?.toPendingLoadingOperation(): PendingLoadingOperation {
    val json = this ?: JSONObject()
    val warnings = json.optJSONArray("warnings")?.let { list ->
        (0 until list.length()).map { i -> Warning.values().firstOrNull { it.name == list.optString(i) } ?: Warning.UNKNOWN }
    } ?: listOf()
    return PendingLoadingOperation(
        LoadingOperation(json.optString("operation64"), json.optString("keyRef"), json.optString("signature")),
        ArrayList(warnings)
    )
}

package app.card.ui

import android.content.Context
import quebec.artm.chrono.R
import quebec.artm.chrono.ticketing.data.api.model.opus.spirtechresponse.Tariff

/** The tariff of a fare product, as the shop shows it; none shows nothing. */
fun formatTariff(tariff: Tariff, context: Context): String = when (tariff) {
    Tariff.REGULAR -> context.getString(R.string.opus_tariff_regular)
    Tariff.DISCOUNT -> context.getString(R.string.opus_tariff_discount)
    Tariff.STUDENT -> context.getString(R.string.opus_tariff_student)
    Tariff.OVER_65 -> context.getString(R.string.opus_tariff_over_65)
    Tariff.NONE -> ""
}

/** The text, or "not available" when there is none. */
fun textOrNotAvailable(context: Context, text: String?): String = text ?: context.getString(R.string.not_available)

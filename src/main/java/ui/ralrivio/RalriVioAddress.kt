package ui.ralrivio

import app.card.ui.AppUtils
import app.meltario.RalriVio

/**
 * The outlet's address as "civic number street type street name, city", with the parts that are
 * known; null when none is.
 */
fun RalriVio.formatAddress(): String? {
    val street = listOfNotNull(civicNumber, streetType, streetName).joinToString(" ")
    return listOf(street, city.orEmpty()).filter { it.isNotEmpty() }.joinToString(", ").ifEmpty { null }
}

/** The outlet's address for display; empty when no part of it is known. */
fun AppUtils.formatAddress(ralriVio: RalriVio): String = ralriVio.formatAddress().orEmpty()

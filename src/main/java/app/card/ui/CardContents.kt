package app.card.ui

import app.ticketing.model.Contract
import app.ticketing.model.SpirtechCard
import app.util4.DateUtil
import org.json.JSONObject
import quebec.artm.chrono.ticketing.domain.model.opus.CardType
import quebec.artm.chrono.ticketing.domain.model.opus.CardValidity
import quebec.artm.chrono.ticketing.domain.model.opus.ContractStatus

/**
 * The contents of a card as the card manager read and decoded them: cardContents (the decoded
 * records: Environment, Contracts with their counters ...), cardInfos and cardRecords.
 */
class CardContents(val content: JSONObject)

private fun JSONObject?.decoded(field: String): Any? =
    this?.optJSONObject(field)?.optJSONObject("Decoded")?.opt("Value")

private fun JSONObject?.date(field: String): Long? =
    (decoded(field) as? String)?.let { DateUtil.parse(it, "dd/MM/yyyy")?.time }

/**
 * The card model: number (the serial number, in decimal), expiry, holder's birth date (registered
 * cards), validity and contracts. A contract's trips left come from its counter; a contract with
 * validity dates and no trip left is a pass, whose count is not shown. The product texts come from
 * the product catalogue, which the contents do not hold.
 */
fun CardContents.toCardModel(now: Long = System.currentTimeMillis()): SpirtechCard {
    val contents = content.optJSONObject("cardContents") ?: JSONObject()
    val environment = contents.optJSONObject("Environment")
    val serial = content.optJSONObject("cardRecords")?.optString("")?.takeIf { it.isNotEmpty() }
        ?: contents.optString("UID").takeIf { it.isNotEmpty() }
    val contractsJson = contents.optJSONArray("Contracts")
    val contracts = contractsJson?.let { list ->
        (0 until list.length()).mapNotNull { i ->
            val contract = list.optJSONObject(i) ?: return@mapNotNull null
            val start = contract.date("ContractValidityStartDate")
            val end = contract.date("ContractValidityEndDate")
            val journeys = (contract.optJSONObject("ADDED_counter").decoded("ContractDataValidityJourneys") as? Number)?.toInt()
            val trips = if (journeys != null && (journeys > 0 || start == null || end == null)) journeys else null
            val status = when {
                (contract.decoded("ContractData_Inhibition") as? Number)?.toInt() == 1 -> ContractStatus.DEACTIVATED
                start != null && start > now -> ContractStatus.NOT_YET_ACTIVE
                end != null && end < now -> ContractStatus.EXPIRED
                trips == 0 -> ContractStatus.EMPTY
                start == null && end == null && trips == null -> ContractStatus.NONE
                else -> ContractStatus.VALID
            }
            Contract(
                id = (contract.decoded("ContractTariff") as? Number)?.toLong() ?: 0L,
                title = null,
                description = null,
                shortDescription = null,
                acronym = null,
                remainingTrip = trips,
                startDate = start,
                endDate = end,
                contractStatus = status
            )
        }
    }
    return SpirtechCard(
        serialNumber = serial?.let { runCatching { it.toLong(16).toString() }.getOrDefault(it) },
        expiryDate = environment.date("EnvApplicationValidityEndDate"),
        birthDate = environment.date("HolderBirthDate"),
        cardValidity = if (content.optJSONObject("cardInfos")?.optBoolean("cardIsInvalidated") == true) CardValidity.INVALIDATED else CardValidity.VALID,
        contracts = contracts,
        cardType = if (contents.has("FixedArea")) CardType.CPO else CardType.CPT,
        // A holder profile's number names one of the card servers' configured profiles ("socials"), which
        // the contents don't hold, so its type stays unknown.
        profile = null
    )
}

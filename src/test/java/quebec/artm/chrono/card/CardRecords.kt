package quebec.artm.chrono.card

import app.util3.BestContractFields
import app.util3.ContractFields
import app.util3.CounterFields
import app.util3.EnvironmentHolderFields
import app.util3.EventLogFields
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import org.json.JSONObject
import stubs.server.StandInCard
import java.time.LocalDate
import java.time.temporal.ChronoUnit

/**
 * Builds card records from field values by the record layouts the app decodes with (each layout's
 * fields, in order; a bitmap field's bits tell which of the entries after it are present, the
 * first entry on the bitmap's last bit), and card images that hold them.
 */
object CardRecords {
    const val AID = "315449432E494341"

    private class Node(val field: JSONObject, val children: List<Node>)

    private fun parse(fields: org.json.JSONArray, start: Int): Pair<Node, Int> {
        val field = fields.getJSONObject(start)
        if (!field.optBoolean("bitmap")) return Node(field, emptyList()) to start + 1
        val count = if (field.has("specialFieldMaxValue")) field.optInt("specialFieldMaxValue") else field.getInt("size")
        var next = start + 1
        // A layout may end before its last bitmap's entries do; the missing ones are absent.
        val children = mutableListOf<Node>()
        while (children.size < count && next < fields.length()) {
            val (child, after) = parse(fields, next)
            children += child
            next = after
        }
        return Node(field, children) to next
    }

    private fun Node.present(values: Map<String, Long>): Boolean =
        if (children.isEmpty()) field.getInt("size") > 0 && field.getString("name") in values
        else children.any { it.present(values) }

    private fun bits(value: Long, size: Int) = (size - 1 downTo 0).map { (value shr it) and 1L == 1L }

    private fun Node.encode(values: Map<String, Long>): List<Boolean> {
        val size = field.getInt("size")
        if (children.isEmpty()) return bits(values.getValue(field.getString("name")), size)
        val presence = children.map { it.present(values) }
        val slice = if (field.has("specialFieldMaxValue")) bits(presence.count { it }.toLong(), size)
        else (size - 1 downTo 0).map { presence.getOrElse(it) { false } }
        return slice + children.filterIndexed { i, _ -> presence[i] }.flatMap { it.encode(values) }
    }

    /** A 29-byte record of [layout] holding [values] (field name to raw value). */
    fun record(layout: JSONObject, values: Map<String, Long>): String {
        val fields = layout.getJSONArray("fields")
        var index = 0
        val out = mutableListOf<Boolean>()
        while (index < fields.length()) {
            val (node, next) = parse(fields, index)
            if (node.children.isNotEmpty() || node.present(values)) out += node.encode(values)
            else out += List(node.field.getInt("size")) { false }
            index = next
        }
        val padded = out + List(29 * 8 - out.size) { false }
        return padded.chunked(8).joinToString("") { byte -> "%02X".format(byte.fold(0) { acc, b -> acc * 2 + if (b) 1 else 0 }) }
    }

    /** Days after 1 January 1997, the cards' date unit. */
    fun days(date: LocalDate): Long = ChronoUnit.DAYS.between(LocalDate.of(1997, 1, 1), date)

    fun environment(validityEnd: LocalDate, birthDate: Long? = null): String = record(
        EnvironmentHolderFields.getEnvironmentHolderModel(),
        buildMap {
            put("EnvVersionNumber", 1L)
            put("EnvNetworkId", 0x124001L)
            put("EnvApplicationIssuerId", 2L)
            put("EnvApplicationValidityEndDate", days(validityEnd))
            if (birthDate != null) put("HolderBirthDate", birthDate)
        }
    )

    fun contract(tariff: Long, start: LocalDate, end: LocalDate): String = record(
        ContractFields.getContractModel(),
        mapOf(
            "ContractProvider" to 2L,
            "ContractTariff" to tariff,
            "ContractValidityStartDate" to days(start),
            "ContractValidityEndDate" to days(end),
        )
    )

    fun counter(trips: Long): String = record(CounterFields.getCounterModel(), mapOf("ContractDataValidityJourneys" to trips))

    fun event(date: LocalDate): String = record(EventLogFields.getEventLogModel(), mapOf("EventDateStamp" to days(date)))

    fun bestContracts(): String = record(BestContractFields.getBestContractListModel(), mapOf("BestContractSize" to 1L))

    /** A card image: its environment record, up to four contracts with their trip counters. */
    fun image(environment: String, contracts: List<Pair<String, String>>, serial: String = "0000000012345678"): StandInCard =
        StandInCard(JsonObject().apply {
            addProperty("aid", AID)
            addProperty("serial", serial)
            addProperty("startup", "0A3C2F05141001")
            addProperty("environment", "85170204041D01100000000000000000")
            add("records", JsonObject().apply {
                add("7", array(environment))
                add("8", array(event(LocalDate.of(2026, 1, 5))))
                add("9", array(*List(4) { contracts.getOrNull(it)?.first ?: "00".repeat(29) }.toTypedArray()))
                (0 until 4).forEach { add((10 + it).toString(), array(contracts.getOrNull(it)?.second ?: counter(0))) }
                add("25", array("00".repeat(29)))
                add("30", array(bestContracts()))
            })
        })

    private fun array(vararg records: String) = JsonArray().apply { records.forEach { add(it) } }
}

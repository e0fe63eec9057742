package quebec.artm.chrono.card

import android.app.Activity
import android.app.PendingIntent
import android.content.Intent
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.os.Bundle
import android.os.Looper
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.ccm.request.CcmManager
import app.meltario.ConfigEntry
import app.payment.NfcPaymentManager
import app.ticketing.model.Option
import app.ticketing.model.Price
import app.ticketing.model.Product
import app.util3.BestContractFields
import app.util3.ContractFields
import app.util3.CounterFields
import app.util3.EnvironmentHolderFields
import app.util3.EventLogFields
import app.util4.HexUtil
import app.util4.SecurePrefs
import com.google.gson.JsonArray
import config.SharedPrefsConfigRepository
import config2.ConfigRepositoryImpl
import databinding.BottomSheetActionDialogBinding
import com.google.gson.JsonObject
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNfcAdapter
import quebec.artm.chrono.R
import quebec.artm.chrono.account.waitUntil
import quebec.artm.chrono.outlets.click
import quebec.artm.chrono.outlets.composeNodes
import quebec.artm.chrono.start.appGraph
import quebec.artm.chrono.start.openNavHost
import quebec.artm.chrono.ticketing.data.api.model.opus.spirtechresponse.Tariff
import quebec.artm.chrono.ticketing.domain.model.opus.IconPosition
import quebec.artm.chrono.ticketing.ui.opus.main.OpusActivity
import quebec.artm.chrono.ticketing.ui.opus.readcard.ReadCardFragment
import stubs.server.StandInCard
import stubs.server.StandInServer
import ui.bottomsheet.BottomSheetActionDialogFragment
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

/**
 * A phone with NFC on; the card reader's manager set up as the app does at its start, without
 * the status request (its configuration check and the read's would be two checks in one run,
 * which the blanked names of the configuration's version and text make fail: README, the card reader).
 */
fun phoneWithNfc(clientId: String = "YOUR_CLIENT_ID"): NfcPaymentManager {
    StandInServer.startForApp()
    val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    shadowOf(app.packageManager).setSystemFeature("android.hardware.nfc", true)
    ShadowNfcAdapter.setNfcHardwareExists(true)
    shadowOf(NfcAdapter.getDefaultAdapter(app)).setEnabled(true)
    NfcPaymentManager.instance = null
    CcmManager.instance = null
    SecurePrefs.instance = null
    nfc.CalypsoCard.nfcAdapter = null
    val server = System.getProperty(StandInServer.BASE_URL_SETTING)
    return NfcPaymentManager.getInstance().apply {
        initialize(app)
        register(clientId, arrayListOf(HexUtil.fromHex(CardRecords.AID)), arrayListOf("$server/svd/svdapi/", "$server/rl/rlapi/"))
    }
}

/** The phone finds a tag (its [techs], IsoDep alone by default): the intent NFC dispatch sends to the app's pending intent. */
fun tapCard(activity: Activity, techs: IntArray = intArrayOf(3)) {
    val tag = Tag.createMockTag(byteArrayOf(1, 2, 3, 4), techs, Array(techs.size) { Bundle() }, 0L)
    val pendingIntent = ShadowNfcAdapter::class.java.getDeclaredField("intent").apply { isAccessible = true }
        .get(shadowOf(NfcAdapter.getDefaultAdapter(activity))) as PendingIntent
    pendingIntent.send(activity, 0, Intent(NfcAdapter.ACTION_TECH_DISCOVERED).putExtra(NfcAdapter.EXTRA_TAG, tag), null, null)
    shadowOf(Looper.getMainLooper()).idle()
}

/** The compose nodes of the host's screen. */
fun NavHostFragment.nodes() = composeNodes(childFragmentManager.primaryNavigationFragment!!.requireView())

/** The backend's configuration entry [key], as the app keeps it once fetched (MainActivity's start). */
fun backendSays(key: String, value: String) = runBlocking {
    ((appGraph().configRepositoryProvider.get() as ConfigRepositoryImpl).configDataSource as SharedPrefsConfigRepository)
        .saveEntries(listOf(ConfigEntry(key, value)))
}

/** The sheet the host's screen shows (OpusBaseFragment), once drawn. */
fun NavHostFragment.sheet(): BottomSheetActionDialogFragment {
    waitUntil { (childFragmentManager.findFragmentByTag("CUSTOM_BOTTOM_SHEET") as? BottomSheetActionDialogFragment)?.view != null }
    return childFragmentManager.findFragmentByTag("CUSTOM_BOTTOM_SHEET") as BottomSheetActionDialogFragment
}

fun BottomSheetActionDialogFragment.buttons() = DataBindingUtil.getBinding<BottomSheetActionDialogBinding>(requireView())!!

/** The card reader as the app opens it (OpusActivity): past the tutorial and the instructions, the read screen's host. */
fun openReadScreen(): NavHostFragment {
    val host = openNavHost(OpusActivity::class.java)
    val activity = host.requireActivity()
    waitUntil { host.navController.currentDestination?.id == R.id.tutorialFragment && host.nodes().isNotEmpty() }
    host.nodes().click(activity.getString(R.string.tutorial_next))
    waitUntil { host.navController.currentDestination?.id == R.id.readCardInstructionFragment && host.nodes().isNotEmpty() }
    host.nodes().click(activity.getString(R.string.read_card_instruction_start))
    waitUntil { host.childFragmentManager.primaryNavigationFragment is ReadCardFragment }
    return host
}

/**
 * The card reader as the app opens it (OpusActivity, CustomApplication's graph) on a phone with NFC on:
 * the tutorial on first use, the instructions, then [card] tapped; its host once the read card shows.
 */
fun readCard(card: StandInCard): NavHostFragment {
    phoneWithNfc()
    StandInCard.inField = card
    val host = openReadScreen()
    tapCard(host.requireActivity())
    waitUntil(20_000) { host.navController.currentDestination?.id == R.id.displayCardFragment && host.nodes().isNotEmpty() }
    return host
}

/** An option of a level of the card servers' fare offer. */
fun option(id: Int) = Option(id, "option $id", null, null, null, IconPosition.TOP_LEFT)

/** A product of the card servers' fare offer, under [options], at [prices]. */
fun product(id: Long, options: List<Int>, prices: List<Long>, available: Long = 10, unitMax: Long? = null) = Product(
    id, null, "product $id", null, Tariff.REGULAR, null, null, null, null, null, null, emptyList(),
    prices.map { Price(it) }, null, null, null, null, 1L, unitMax, available, prices.first(), null, null, null,
    options.map { option(it) },
)

package quebec.artm.chrono.card

import android.content.Intent
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.os.Bundle
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.ccm.request.CcmManager
import app.payment.NfcPaymentManager
import app.util4.HexUtil
import app.util4.SecurePrefs
import com.datatheorem.android.trustkit.TrustKit
import com.datatheorem.android.trustkit.pinning.TrustManagerBuilder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNfcAdapter
import quebec.artm.chrono.CustomApplication
import quebec.artm.chrono.R
import quebec.artm.chrono.account.waitUntil
import quebec.artm.chrono.outlets.click
import quebec.artm.chrono.outlets.composeNodes
import quebec.artm.chrono.outlets.texts
import quebec.artm.chrono.ticketing.ui.opus.main.OpusActivity
import quebec.artm.chrono.ticketing.ui.opus.readcard.ReadCardFragment
import stubs.server.StandInCard
import stubs.server.StandInIsoDep
import stubs.server.StandInServer
import java.time.LocalDate

/**
 * The card reader as the app opens it (OpusActivity, CustomApplication's graph): the tutorial on
 * first use, the instructions, then the stand-in card tapped, read and shown with its fares.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StandInIsoDep::class], application = CustomApplication::class)
class OpusScreensTest {

    @After
    fun tearDown() {
        StandInCard.inField = null
        TrustKit::class.java.getDeclaredField("trustKitInstance").apply { isAccessible = true }.set(null, null)
        TrustManagerBuilder::class.java.getDeclaredField("baselineTrustManager").apply { isAccessible = true }.set(null, null)
    }

    /**
     * A phone with NFC on; the card reader's manager set up as the app does at its start, without
     * the status request (its configuration check and the read's would be two checks in one run,
     * which the blanked names of the configuration's version and text make fail: README, P8).
     */
    private fun phoneWithNfc() {
        StandInServer.startForApp()
        val app = ApplicationProvider.getApplicationContext<CustomApplication>()
        shadowOf(app.packageManager).setSystemFeature("android.hardware.nfc", true)
        ShadowNfcAdapter.setNfcHardwareExists(true)
        shadowOf(NfcAdapter.getDefaultAdapter(app)).setEnabled(true)
        NfcPaymentManager.instance = null
        CcmManager.instance = null
        SecurePrefs.instance = null
        nfc.CalypsoCard.nfcAdapter = null
        val server = System.getProperty(StandInServer.BASE_URL_SETTING)
        NfcPaymentManager.getInstance().apply {
            initialize(app)
            register("YOUR_CLIENT_ID", arrayListOf(HexUtil.fromHex(CardRecords.AID)), arrayListOf("$server/svd/svdapi/", "$server/rl/rlapi/"))
        }
    }

    @Test
    fun readsTheCardOnTheReaderAndShowsItsFares() {
        phoneWithNfc()
        val today = LocalDate.now()
        StandInCard.inField = CardRecords.image(
            CardRecords.environment(today.plusYears(4), 0x19850714),
            listOf(
                CardRecords.contract(301, today.minusDays(3), today.plusDays(20)) to CardRecords.counter(0),
                CardRecords.contract(502, today.minusYears(1), today.plusYears(5)) to CardRecords.counter(8),
            )
        )
        val activity = Robolectric.buildActivity(OpusActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        fun screen() = composeNodes(host.childFragmentManager.primaryNavigationFragment!!.requireView())

        // First use: the tutorial, then the instructions.
        waitUntil { host.navController.currentDestination?.id == R.id.tutorialFragment && screen().isNotEmpty() }
        screen().click(activity.getString(R.string.tutorial_next))
        waitUntil { host.navController.currentDestination?.id == R.id.readCardInstructionFragment && screen().isNotEmpty() }
        screen().click(activity.getString(R.string.read_card_instruction_start))
        waitUntil { host.childFragmentManager.primaryNavigationFragment is ReadCardFragment }

        // The card is tapped.
        val tag = Tag.createMockTag(byteArrayOf(1, 2, 3, 4), intArrayOf(3), arrayOf(Bundle()), 0L)
        val pendingIntent = ShadowNfcAdapter::class.java.getDeclaredField("intent").apply { isAccessible = true }
            .get(shadowOf(NfcAdapter.getDefaultAdapter(activity))) as android.app.PendingIntent
        pendingIntent.send(activity, 0, Intent(NfcAdapter.ACTION_TECH_DISCOVERED).putExtra(NfcAdapter.EXTRA_TAG, tag), null, null)
        shadowOf(Looper.getMainLooper()).idle()

        // Read, then shown: its number and its two fares, eight trips left on the second.
        waitUntil(20_000) { host.navController.currentDestination?.id == R.id.displayCardFragment && screen().any { "# 305419896" in it.texts() } }
        val texts = screen().flatMap { it.texts() }
        assertEquals(2, screen().count { it.config.getOrNull(SemanticsProperties.TestTag) == "fare" })
        assertTrue(texts.any { it.endsWith(" 8") })
    }
}

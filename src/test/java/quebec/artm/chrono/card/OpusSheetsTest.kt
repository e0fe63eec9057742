/*
 * Drives the card reader's activity through its nav host under Robolectric and checks which bottom
 * sheets its screens raise and where their buttons lead. Each test calls phoneWithNfc, opens
 * OpusActivity, then uses waitUntil to wait for both the navigation destination and the composed
 * nodes before acting. StandInCard.inField is static state that the read path sees, so the @After
 * hook resets it.
 */
package quebec.artm.chrono.card

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import android.nfc.NfcAdapter
import androidx.test.core.app.ApplicationProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import quebec.artm.chrono.R
import quebec.artm.chrono.account.waitUntil
import quebec.artm.chrono.outlets.click
import quebec.artm.chrono.start.AppScreen
import quebec.artm.chrono.start.openNavHost
import quebec.artm.chrono.ticketing.ui.opus.main.OpusActivity
import stubs.server.StandInCard
import ui.bottomsheet.ErrorType

/**
 * The card reader's screens show their view model's sheet, and its buttons answer (OpusBaseFragment); their
 * top bar's close ends the card reader.
 */
class OpusSheetsTest : AppScreen() {

    /**
     * Runs after every test, so a card placed in the field by one test cannot make a read succeed
     * in the next.
     */
    @After
    fun noCard() {
        StandInCard.inField = null
    }

    @Test
    fun withNfcOffTheInstructionsAskToTurnItOnAndActivateOpensTheNfcSettings() {
        phoneWithNfc()
        // The adapter is switched off after phoneWithNfc, so the tutorial's next step has to take
        // the disabled-NFC branch.
        shadowOf(NfcAdapter.getDefaultAdapter(ApplicationProvider.getApplicationContext())).setEnabled(false)
        val host = openNavHost(OpusActivity::class.java)
        val activity = host.requireActivity()
        // Both checks are needed: the destination can change before Compose has emitted any nodes,
        // and a click by text on an empty tree finds nothing.
        waitUntil { host.navController.currentDestination?.id == R.id.tutorialFragment && host.nodes().isNotEmpty() }
        host.nodes().click(activity.getString(R.string.tutorial_next))

        val sheet = host.sheet()
        // The sheet is identified by the id in its view model's live data, so wording changes in
        // resources do not affect the assertion.
        assertEquals(ErrorType.NFC_DISABLED, sheet.bottomSheetDialogViewModel.dataLiveData.value!!.id)
        sheet.buttons().primaryButton.performClick()
        // The settings intent may be queued after performClick returns, so the shadow is polled
        // before the intent is consumed.
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals("android.settings.NFC_SETTINGS", shadowOf(activity).nextStartedActivity.action)
    }

    @Test
    fun aReadThatFailsShowsTheErrorAndTryAgainGoesBackToTheInstructions() {
        phoneWithNfc()
        // No card in the field: the read fails with an error the screen shows as the generic one.
        StandInCard.inField = null
        val host = openReadScreen()
        tapCard(host.requireActivity())

        val sheet = host.sheet()
        assertEquals(ErrorType.OPUS_GENERIC_ERROR, sheet.bottomSheetDialogViewModel.dataLiveData.value!!.id)
        sheet.buttons().primaryButton.performClick()
        waitUntil { host.navController.currentDestination?.id == R.id.readCardInstructionFragment }
    }

    @Test
    fun theTopBarsCloseEndsTheCardReader() {
        phoneWithNfc()
        val host = openNavHost(OpusActivity::class.java)
        val activity = host.requireActivity()
        val close = activity.getString(R.string.generic_close)
        // Matches a node whose content description contains the close label and that also has an
        // OnClick action, so a node that only carries the label is skipped.
        fun closeButton() = host.nodes().firstOrNull {
            close in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() && SemanticsActions.OnClick in it.config
        }
        waitUntil { host.navController.currentDestination?.id == R.id.tutorialFragment && closeButton() != null }
        // Invoking the semantics action runs the same handler a tap would, without injecting touch
        // events.
        closeButton()!!.config[SemanticsActions.OnClick].action!!.invoke()
        waitUntil { activity.isFinishing }
    }
}

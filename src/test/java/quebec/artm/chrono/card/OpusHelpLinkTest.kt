/*
 * Opens the card reader through OpusActivity with NFC on and the help URL saved as the backend's
 * English configuration entry. It then steps past the tutorial and clicks the instructions' help
 * text. The check is that the activity started a view intent for exactly that URL.
 */
package quebec.artm.chrono.card

import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import quebec.artm.chrono.R
import quebec.artm.chrono.account.waitUntil
import quebec.artm.chrono.outlets.click
import quebec.artm.chrono.outlets.texts
import quebec.artm.chrono.start.AppScreen
import quebec.artm.chrono.start.openNavHost
import quebec.artm.chrono.ticketing.ui.opus.main.OpusActivity

/** The read-card instructions' help link, as the card reader opens them (OpusActivity). */
class OpusHelpLinkTest : AppScreen() {

    @Test
    fun theHelpLinkOpensTheBackendsHelpPageInTheBrowser() {
        phoneWithNfc()
        // The entry is saved before the activity opens, so the instructions read it from the
        // stored configuration.
        backendSays("CHRONO_NFC_OPUS_HELP_URL_EN", "https://card-service.example/en/help")
        val host = openNavHost(OpusActivity::class.java)
        val activity = host.requireActivity()
        waitUntil { host.navController.currentDestination?.id == R.id.tutorialFragment && host.nodes().isNotEmpty() }
        host.nodes().click(activity.getString(R.string.tutorial_next))
        val help = activity.getString(R.string.read_card_instruction_help)
        // The test waits for the help text itself, not only for the destination, since the nodes
        // can appear after navigation.
        waitUntil { host.navController.currentDestination?.id == R.id.readCardInstructionFragment && host.nodes().any { help in it.texts() } }

        host.nodes().click(help)
        // The browser intent can start after the click returns, so the test waits for it before
        // taking it.
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://card-service.example/en/help", opened.dataString)
    }
}

package quebec.artm.chrono.card

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import quebec.artm.chrono.CustomApplication
import quebec.artm.chrono.account.waitUntil
import quebec.artm.chrono.R
import quebec.artm.chrono.outlets.click
import quebec.artm.chrono.outlets.texts
import quebec.artm.chrono.start.openNavHost
import quebec.artm.chrono.start.screen
import quebec.artm.chrono.ticketing.ui.opus.main.OpusActivity
import quebec.artm.chrono.ticketing.ui.opus.readcard.NfcMode
import quebec.artm.chrono.ticketing.ui.opus.readcard.ReadCardFragment
import app.navigation.GoToLoadCardInstructionFromPaymentChoiceTask
import app.navigation2.NavigationHandler
import quebec.artm.chrono.ticketing.ui.opus.displayCard.DisplayCardFragment
import quebec.artm.chrono.start.resetTrustKit
import stubs.server.StandInCard
import stubs.server.StandInIsoDep
import ui.bottomsheet.DialogAction
import ui.bottomsheet.DisplayBottomSheet
import ui.bottomsheet.ErrorType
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
        resetTrustKit()
    }

    @Test
    fun readsTheCardOnTheReaderAndShowsItsFares() {
        val today = LocalDate.now()
        val host = readCard(CardRecords.image(
            CardRecords.environment(today.plusYears(4), 0x19850714),
            listOf(
                CardRecords.contract(301, today.minusDays(3), today.plusDays(20)) to CardRecords.counter(0),
                CardRecords.contract(502, today.minusYears(1), today.plusYears(5)) to CardRecords.counter(8),
            )
        ))

        // Read, then shown: its number and its two fares, eight trips left on the second.
        waitUntil { host.nodes().any { "# 305419896" in it.texts() } }
        val texts = host.nodes().flatMap { it.texts() }
        assertEquals(2, host.nodes().count { it.config.getOrNull(SemanticsProperties.TestTag) == "fare" })
        assertTrue(texts.any { it.endsWith(" 8") })
        // The card's status and its fares' status in their own words.
        val activity = host.requireActivity()
        assertTrue(activity.getString(R.string.card_info_status_registered) in texts)
        assertEquals(2, texts.count { it == activity.getString(R.string.fare_status_valid) })

        // Another card read in the same run (the card servers' configuration checked again): shown as well.
        host.nodes().click(activity.getString(R.string.card_info_read_another_card))
        waitUntil { host.navController.currentDestination?.id == R.id.readCardInstructionFragment && host.nodes().isNotEmpty() }
        host.nodes().click(activity.getString(R.string.read_card_instruction_start))
        waitUntil { host.childFragmentManager.primaryNavigationFragment is ReadCardFragment }
        tapCard(activity)
        waitUntil(20_000) { host.navController.currentDestination?.id == R.id.displayCardFragment && host.nodes().any { "# 305419896" in it.texts() } }
    }

    @Test
    fun theTutorialTickedByItsWordsIsNotShownTheNextTime() {
        val host = openNavHost(OpusActivity::class.java)
        val activity = host.requireActivity()
        waitUntil { host.navController.currentDestination?.id == R.id.tutorialFragment && host.nodes().isNotEmpty() }
        // "Don't show again" ticked by its words (the row is the checkbox), then on.
        host.nodes().click(activity.getString(R.string.tutorial_dont_show_again))
        host.nodes().click(activity.getString(R.string.tutorial_next))
        waitUntil { host.navController.currentDestination?.id == R.id.readCardInstructionFragment }

        // Opened again: on the instructions.
        val again = openNavHost(OpusActivity::class.java)
        waitUntil { again.navController.currentDestination?.id == R.id.readCardInstructionFragment && again.nodes().isNotEmpty() }
    }

    @Test
    fun theCardsStatusAndItsFaresOpenTheirSheetsTheStatusOfACardNotRegisteredWithTheRegisterCardLink() {
        val today = LocalDate.now()
        val host = readCard(CardRecords.image(
            CardRecords.environment(today.plusYears(4)),
            listOf(CardRecords.contract(502, today.minusYears(1), today.plusYears(5)) to CardRecords.counter(8))
        ))
        val activity = host.requireActivity()
        val viewModel = host.screen<DisplayCardFragment>().viewModel
        fun sheet() = (viewModel.bottomSheetData.value as DisplayBottomSheet).bottomSheetDataModel

        val status = activity.getString(R.string.card_info_status_not_registered)
        host.nodes().click(status)
        assertEquals(ErrorType.CARD_STATUS_INFO, sheet().id)
        assertEquals(status, sheet().subtitle)
        assertEquals(DialogAction.REGISTER_OPUS_CARD, sheet().annotatedStringType)
        // Its link opens the registration page (the sheet's ANNOTED_STRING item).
        backendSays("CHRONO_NFC_READING_REGISTER_CARD_URL_EN", "https://card-service.example/en/register-my-card")
        host.sheet().buttons().linkButton.performClick()
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals("https://card-service.example/en/register-my-card", shadowOf(activity).nextStartedActivity.dataString)

        // The fare's title: the sheet of the fares on the card.
        host.nodes().click(activity.getString(R.string.not_available_full))
        assertEquals(activity.getString(R.string.card_transit_fare_info_title), sheet().title)
    }

    @Test
    fun theLoadingModeStartsWritingThePurchasedFareOnTheCardTapped() {
        phoneWithNfc()
        StandInCard.inField = CardRecords.image(CardRecords.environment(LocalDate.now().plusYears(4)), emptyList())
        val host = openNavHost(OpusActivity::class.java)
        val activity = host.requireActivity() as OpusActivity
        // A payment accepted: the card is to be tapped again for the fares bought.
        (activity.navigator.get() as NavigationHandler).navigate(GoToLoadCardInstructionFromPaymentChoiceTask())
        waitUntil { host.navController.currentDestination?.id == R.id.loadCardInstructionFragment && host.nodes().isNotEmpty() }
        host.nodes().click(activity.getString(R.string.read_card_instruction_start))
        val reader = host.screen<ReadCardFragment>()
        assertEquals(NfcMode.LOADING, reader.nfcMode)

        val titles = mutableListOf<String>()
        reader.viewModel.instructionData.observeForever { titles += it.title }
        tapCard(activity)
        // The load starts (not a read); asking the card servers for the purchase's operation, which
        // this build leaves out (README), it ends on the error sheet.
        waitUntil { reader.viewModel.bottomSheetData.value is DisplayBottomSheet }
        assertTrue(activity.getString(R.string.read_card_loading_started_title) in titles)
        assertFalse(activity.getString(R.string.read_card_reading_started_title) in titles)
        assertEquals(ErrorType.OPUS_GENERIC_ERROR, (reader.viewModel.bottomSheetData.value as DisplayBottomSheet).bottomSheetDataModel.id)
    }
}

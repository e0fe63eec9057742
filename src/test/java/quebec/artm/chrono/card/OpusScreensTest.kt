package quebec.artm.chrono.card

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import quebec.artm.chrono.CustomApplication
import quebec.artm.chrono.account.waitUntil
import quebec.artm.chrono.outlets.texts
import quebec.artm.chrono.start.resetTrustKit
import stubs.server.StandInCard
import stubs.server.StandInIsoDep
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
    }
}

/*
 * Checks how toNfcException turns a card manager error (a JSON object with errorCode, description
 * and an optional retry flag) into the exception type the screen reacts to. Each assertion builds
 * one error and checks its type. The last case also checks that the original error's code and
 * description are kept.
 */
package quebec.artm.chrono.card

import app.nfc.toNfcException
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import quebec.artm.chrono.ticketing.data.datasource.opus.NfcApplicationUnknownException
import quebec.artm.chrono.ticketing.data.datasource.opus.NfcCardChangedException
import quebec.artm.chrono.ticketing.data.datasource.opus.NfcConnectionLostException
import quebec.artm.chrono.ticketing.data.datasource.opus.NfcFatalException
import quebec.artm.chrono.ticketing.data.datasource.opus.NfcNoConnectionAvailable
import quebec.artm.chrono.ticketing.data.datasource.opus.NfcNoPendingOperation
import quebec.artm.chrono.ticketing.data.datasource.opus.NfcUnknownException

/** The card manager's errors as the read-card screen tells them apart. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class NfcErrorsTest {
    /**
     * The retry key is written only when a value is given, so a null leaves it absent rather than
     * false. The description is "d" followed by the code, giving "d-118" for -118.
     */
    private fun error(code: Int, retry: Boolean? = null) =
        JSONObject().put("errorCode", code).put("description", "d$code").apply { if (retry != null) put("retry", retry) }

    @Test
    fun eachErrorOfTheCardManagerGivesItsNfcException() {
        assertTrue(error(-102).toNfcException() is NfcConnectionLostException)
        assertTrue(error(-119, true).toNfcException() is NfcCardChangedException)
        assertTrue(error(-107, false).toNfcException() is NfcApplicationUnknownException)
        assertTrue(error(-149, false).toNfcException() is NfcNoPendingOperation)
        // -100 and -101 give the same exception whether retry is absent or true.
        assertTrue(error(-100).toNfcException() is NfcNoConnectionAvailable)
        assertTrue(error(-101, true).toNfcException() is NfcNoConnectionAvailable)
        // the other errors: final ones are fatal, the rest unknown, with the manager's error kept
        assertTrue(error(-142, false).toNfcException() is NfcFatalException)
        // The cast fails the test if -118 with no retry maps to any other type.
        val unknown = error(-118).toNfcException() as NfcUnknownException
        assertEquals(-118, unknown.nfcError!!.errorCode)
        assertEquals("d-118", unknown.nfcError!!.description)
    }
}

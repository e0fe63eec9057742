/*
 * Checks the record decoder of SessionClient on records built by CardRecords. Each hex record is
 * parsed under a layout alias into a JSON object keyed by field name, with each field's value held
 * under Decoded. The tests cover dates, numbers and network ids coming back in their expected
 * forms. They also check that fields whose bitmap bit is clear are left out of the result, and
 * that an unknown alias or null data is refused with an exception.
 */
package quebec.artm.chrono.card

import androidx.test.core.app.ApplicationProvider
import app.util4.HexUtil
import mapcore.SessionClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.time.LocalDate

/** Decoding the card's records into their named fields (the record decoder of a card session). */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CardDecodeTest {
    /**
     * Only its decode method is used here.
     */
    private val decoder = SessionClient(ApplicationProvider.getApplicationContext())

    /**
     * Reaches a field's decoded value through its Decoded object. This throws when the field is
     * absent, so absence is tested with has instead.
     */
    private fun org.json.JSONObject.value(name: String): Any = getJSONObject(name).getJSONObject("Decoded").get("Value")

    @Test
    fun decodesEnvironmentContractAndCounterRecords() {
        val environment = decoder.decode("alias_EnvironmentHolder", HexUtil.fromHex(CardRecords.environment(LocalDate.of(2030, 12, 31), 0x19850714)))
        assertEquals("31/12/2030", environment.value("EnvApplicationValidityEndDate"))
        assertEquals("14/07/1985", environment.value("HolderBirthDate"))
        // The network id comes back as a string, not a number.
        assertEquals("124001", environment.value("EnvNetworkId"))

        val contract = decoder.decode("alias_Contract", HexUtil.fromHex(CardRecords.contract(301, LocalDate.of(2026, 1, 1), LocalDate.of(2026, 1, 31))))
        assertEquals(2, contract.value("ContractProvider"))
        assertEquals(301, contract.value("ContractTariff"))
        assertEquals("01/01/2026", contract.value("ContractValidityStartDate"))
        assertEquals("31/01/2026", contract.value("ContractValidityEndDate"))

        val counter = decoder.decode("alias_Counter", HexUtil.fromHex(CardRecords.counter(10)))
        assertEquals(10, counter.value("ContractDataValidityJourneys"))
    }

    @Test
    fun fieldsWhoseBitmapBitIsClearAreAbsent() {
        // Built without a birth date, so the record's bitmap leaves that field's bit clear and the
        // decoder omits the key entirely.
        val environment = decoder.decode("alias_EnvironmentHolder", HexUtil.fromHex(CardRecords.environment(LocalDate.of(2030, 12, 31))))
        assertFalse(environment.has("HolderBirthDate"))
        assertTrue(environment.has("EnvApplicationValidityEndDate"))
        // A contract with only ContractTariff set, so the provider and start-date keys are missing
        // from the output.
        val contract = decoder.decode("alias_Contract", HexUtil.fromHex(CardRecords.record(app.util3.ContractFields.getContractModel(), mapOf("ContractTariff" to 7L))))
        assertFalse(contract.has("ContractProvider"))
        assertFalse(contract.has("ContractValidityStartDate"))
        assertEquals(7, contract.value("ContractTariff"))
    }

    @Test
    fun unknownLayoutsAndMissingDataAreRefused() {
        // An alias with no layout and a null record both throw; any Exception subtype satisfies
        // the check.
        assertThrows(Exception::class.java) { decoder.decode("alias_Unknown", ByteArray(29)) }
        assertThrows(Exception::class.java) { decoder.decode("alias_Contract", null) }
    }
}

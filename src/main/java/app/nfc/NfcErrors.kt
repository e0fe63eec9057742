package app.nfc

import org.json.JSONObject
import quebec.artm.chrono.ticketing.data.datasource.opus.NfcApplicationUnknownException
import quebec.artm.chrono.ticketing.data.datasource.opus.NfcCardChangedException
import quebec.artm.chrono.ticketing.data.datasource.opus.NfcConnectionLostException
import quebec.artm.chrono.ticketing.data.datasource.opus.NfcException
import quebec.artm.chrono.ticketing.data.datasource.opus.NfcFatalException
import quebec.artm.chrono.ticketing.data.datasource.opus.NfcNoConnectionAvailable
import quebec.artm.chrono.ticketing.data.datasource.opus.NfcNoPendingOperation
import quebec.artm.chrono.ticketing.data.datasource.opus.NfcUnknownException
import quebec.artm.chrono.ticketing.data.helpers.NfcError

/**
 * The NFC exception that an error of the card manager (errorCode, description, warnings, retry, as
 * ErrorJsonBuilder writes it) stands for.
 */
fun JSONObject.toNfcException(): NfcException {
    val warningList = optJSONArray("warnings")
    val nfcError = NfcError(
        errorCode = optInt("errorCode"),
        description = optString("description"),
        warnings = (0 until (warningList?.length() ?: 0)).map { warningList!!.optString(it) },
        retry = optBoolean("retry", true)
    )
    return when (nfcError.errorCode) {
        // the card left the field
        -102 -> NfcConnectionLostException(nfcError)
        // the effective card serial does not match the one the transaction began with
        -119 -> NfcCardChangedException(nfcError)
        // no matching application on the card
        -107 -> NfcApplicationUnknownException(nfcError)
        // the server has no operation pending for the card
        -149 -> NfcNoPendingOperation(nfcError)
        // no internet, or the server did not answer in time
        -100, -101 -> NfcNoConnectionAvailable(nfcError)
        else -> if (!nfcError.retry) NfcFatalException(nfcError) else NfcUnknownException(nfcError)
    }
}

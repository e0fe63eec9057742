/*
 * Stores the active partner connection state through the injected provider. Reads take the first
 * settings value, cast it to ActivePartnerMessage and copy its three fields into an ActivePartner,
 * while saves build a fresh message from all three fields. Each setter reads the current value,
 * changes one flag with copy and saves the whole record, so a failed read leaves storage
 * untouched.
 */
package app.booking4

import app.meltario.ActivePartner
import app.config.ActiveMessageEntryProvider
import app.result.Failure
import app.result.Result2
import app.result.Success
import chrono.artm.quebec.chronoapiclient.ActivePartnerMessage
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.first

class ActivePartnerMessageRepository @Inject constructor(
    @Named("ActiveMessageEntryProvider") val activeMessageEntryProvider: ActiveMessageEntryProvider
) {

    /**
     * Any exception while reading settings, other than cancellation, is returned as Failure.
     */
    suspend fun fetchActiveMessage(): Result2<ActivePartner> = try {
        val source = activeMessageEntryProvider.observeSettings()
        // first() waits for a single emission; an empty flow or a value of another type throws and
        // ends as Failure.
        val res = source.first() as ActivePartnerMessage
        val partner = ActivePartner(
            meltarioRefreshToken = res.meltarioRefreshToken,
            isMeltarioConnected = res.isMeltarioConnected,
            isBixiConnected = res.isBixiConnected
        )
        Success(partner)
    } catch (e: CancellationException) {
        // Rethrown before the generic catch, so cancellation still stops the coroutine instead of
        // becoming a Failure.
        throw e
    } catch (e: Exception) {
        Failure(e)
    }

    suspend fun saveActiveMessage(activeMessage: ActivePartner) = activeMessageEntryProvider.saveSettings(
        ActivePartnerMessage.newBuilder()
            .setIsBixiConnected(activeMessage.isBixiConnected)
            .setIsMeltarioConnected(activeMessage.isMeltarioConnected)
            .setMeltarioRefreshToken(activeMessage.meltarioRefreshToken)
            .build()
    )

    suspend fun setBixiConnected(isBixiConnected: Boolean) =
        when (val res = fetchActiveMessage()) {
            is Success -> saveActiveMessage(res.value.copy(isBixiConnected = isBixiConnected))
            is Failure -> Failure(res.exception)
        }

    suspend fun setMeltarioConnected(isMeltarioConnected: Boolean) =
        when (val res = fetchActiveMessage()) {
            is Success -> saveActiveMessage(res.value.copy(isMeltarioConnected = isMeltarioConnected))
            is Failure -> Failure(res.exception)
        }
}

/*
 * Coordinates the Meltario session across a network auth source, a stored token, an in-memory
 * connection holder and a profile connected flag. signIn and refreshToken end the same way: the
 * new token is passed to LogoutTask on the IO dispatcher and then saved locally. refreshToken
 * first needs a username from WaitSuspendLambda and the credential from getMeltarioCredential.
 * refreshCommunautos clears the stored token and the connected flag only when its network call
 * succeeds.
 */
package app.repository

import app.booking4.ActivePartnerMessageRepository
import app.booking4.MeltarioAuthRepository as AuthDataSource
import app.booking4.ConnectionStateHolder
import app.booking4.FetchCredentialsAction
import app.booking4.ExchangeAuthCodeAction
import app.booking4.LogoutTask
import app.booking4.RefreshLambda
import app.booking4.TokenRepository
import app.meltario.MeltarioAuthenticationToken
import app.meltario.MeltarioCredential
import app.meltario.MeltarioSecurityCode
import app.repository.MeltarioAuthenticationRepository as MeltarioRepositoryApi
import app.result.Failure
import app.result.Result2
import app.result.Success
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

/**
 * Meltario repository. Signs in and out of Meltario and keeps its credential and token.
 */
class MeltarioRepository @Inject constructor(
    private val networkMeltarioDataSource: AuthDataSource,
    val localMeltarioDataSource: TokenRepository,
    private val inMemoryMeltarioDataSource: ConnectionStateHolder,
    private val localProfileDataSource: ActivePartnerMessageRepository
) : CoroutineScope, MeltarioRepositoryApi {

    /**
     * Coroutines started in this scope run on the IO dispatcher, and the context holds no Job.
     */
    override val coroutineContext: CoroutineContext = Dispatchers.IO

    /**
     * Exchanges the security code for a token, passes the token to LogoutTask, then saves it;
     * Meltario is marked connected only when both the LogoutTask result and the save succeed.
     */
    override suspend fun signIn(
        username: String,
        credential: MeltarioCredential,
        securityCode: MeltarioSecurityCode
    ): Result2<Unit> {

        val authResult =
            withContext(
                Dispatchers.IO,
                { ExchangeAuthCodeAction(
                    networkMeltarioDataSource,
                    credential,
                    username,
                    securityCode,
                )() }
            )

        // A failed exchange marks Meltario as disconnected and passes the original exception on.
        if (authResult is Failure) {
            localProfileDataSource.setMeltarioConnected(false)
            return Failure(authResult.exception)
        }
        val token = (authResult as Success).value
        // The token is saved whatever LogoutTask returns; its result only affects the connected
        // flag and the returned value.
        val logoutResult = withContext(
            Dispatchers.IO,
            { LogoutTask(networkMeltarioDataSource, token).run() }
        )
        val localResult = localMeltarioDataSource.saveToken(token)
        // Example: LogoutTask fails but the save succeeds, so local is false, Meltario is marked
        // disconnected and the failure message reads "Network: false Local: true".
        val local  = logoutResult is Success && localResult is Success

        localProfileDataSource.setMeltarioConnected(local)
        return if (local) Success(Unit) else Failure(RuntimeException("Network: ${logoutResult is Success} Local: ${localResult is Success}"))
    }

    /**
     * Returns the credential held in memory, or else fetches it from the network and keeps it in memory.
     */
    suspend fun getMeltarioCredential(): Result2<MeltarioCredential> {

        // A non-null cached credential is returned without any network call.
        val cached = inMemoryMeltarioDataSource.meltarioCredential
        val cachedResult: Result2<MeltarioCredential> =
            if (cached != null) Success(cached) else Failure(IllegalStateException("no credential available"))
        if (cachedResult is Success) {
            return cachedResult
        }
        val fetchResult = withContext(
            Dispatchers.IO,
            { FetchCredentialsAction(networkMeltarioDataSource)() }
        )
        // Only a successful fetch is cached, so after a failure the next call tries the network
        // again.
        if (fetchResult is Success) {
            inMemoryMeltarioDataSource.saveMeltarioCredential(fetchResult.value)
        }
        return fetchResult
    }

    /**
     * Runs RefreshLambda on the IO dispatcher and returns its result unchanged; only on success is
     * Meltario marked disconnected and the stored token cleared.
     */
    suspend fun refreshCommunautos(): Result2<Unit> {

        val logoutResult = withContext(
            Dispatchers.IO,
            { RefreshLambda(networkMeltarioDataSource)() as Result2<Unit> }
        )
        return if (logoutResult is Success) {
            localProfileDataSource.setMeltarioConnected(false)
            localMeltarioDataSource.clearToken()
            logoutResult
        } else {
            logoutResult
        }
    }

    /**
     * Refresh the token from the network data source
     */
    override suspend fun refreshToken(): Result2<String> {

        // coroutineScope waits for its children before returning, so the username job has finished
        // before the credential job starts and each Deferred is already complete when awaited.
        val username = coroutineScope(
            { async(block = WaitSuspendLambda(this@MeltarioRepository)) }
        )
        val credential = coroutineScope(
            { async { getMeltarioCredential() } }
        )

        val usernameResult = username.await()
        val credentialResult = credential.await()
        val local = usernameResult is Success
        // Example: the username succeeds but the credential fails, so the returned Failure's
        // message contains "RefreshToken: true Credential: false".
        if (!local || credentialResult !is Success) {
            return Failure(Exception("Error(RuntimeException(\"RefreshToken: $local Credential: ${credentialResult is Success}\"))"))
        }
        val authResult = networkMeltarioDataSource.refreshToken(
            usernameResult.value as String,
            credentialResult.value
        )

        if (authResult !is Success) {
            return Failure((authResult as Failure).exception)
        }
        val token = authResult.value
        // Neither the LogoutTask result nor the save result is checked; the access token string is
        // returned in either case.
        withContext(
            Dispatchers.IO,
            { LogoutTask(networkMeltarioDataSource, token).run() }
        )
        localMeltarioDataSource.saveToken(token)
        return Success(
            token.accessToken
        )
    }

    // The session as the sign-in screens and the token interceptors use it.

    /** The in-memory state: the connection's progress, the client credential and the PKCE codes. */
    override val inMemoryDataSource: ConnectionStateHolder
        get() = inMemoryMeltarioDataSource

    /** The stored access token; a failure when signed out. */
    override suspend fun fetchAccessToken(): Result2<String> = localMeltarioDataSource.loadToken()

    /**
     * Same cache-first lookup as getMeltarioCredential, so a cached credential is never refreshed
     * from the network here.
     */
    override suspend fun refreshCredential(): Result2<MeltarioCredential> = getMeltarioCredential()

    override suspend fun setConnectionState(state: ConnectionState) = inMemoryMeltarioDataSource.updateConnectionState(state)

    /** The codes of the sign-in page opened last, for its redirect. */
    override suspend fun getSecurityCode(): Result2<MeltarioSecurityCode> =
        inMemoryMeltarioDataSource.connectionSource?.let { Success(it) } ?: Failure(IllegalStateException("no sign-in started"))

    /**
     * Replaces any earlier codes; getSecurityCode returns these until the next call.
     */
    override suspend fun setSecurityCode(securityCode: MeltarioSecurityCode) {
        inMemoryMeltarioDataSource.connectionSource = securityCode
    }
}

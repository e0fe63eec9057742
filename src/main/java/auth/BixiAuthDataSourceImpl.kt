package auth

import app.data.BixiToken
import app.result.Failure
import app.result.Result2
import app.result.Success
import bixi.api.BixiAuthApi
import chrono.artm.quebec.dralarix.data.model.network.request.LoginBixiResquest
import javax.inject.Inject

/**
 * BixiAuthApi's POST (link) and DELETE (unlink) of /ws/bixi. A refused call arrives as the
 * exception the client's error interceptor throws (ChronoApiException with the backend's code).
 */
class BixiAuthDataSourceImpl @Inject constructor(
    private val bixiAuthApi: BixiAuthApi
) : BixiAuthDataSource {

    override suspend fun authenticate(email: String, password: String): Result2<BixiToken> = try {
        bixiAuthApi.loginBixi(LoginBixiResquest(email, password)).await()
        Success(BixiToken)
    } catch (e: Exception) {
        Failure(e)
    }

    override suspend fun refresh(): Result2<BixiToken> = try {
        bixiAuthApi.getBixi().await()
        Success(BixiToken)
    } catch (e: Exception) {
        Failure(e)
    }
}

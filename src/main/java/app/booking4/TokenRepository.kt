/*
 * Keeps a single authentication token in a settings entry provider and reads it back as a Result.
 * fetchTokenFromServer reads the provider's current message. loadToken and getRefreshToken build
 * on it and reject empty fields. saveToken writes the token, and clearToken and
 * replaceRefreshToken both write through saveToken.
 */
package app.booking4

import app.meltario.MeltarioAuthenticationToken
import app.config.ActiveMessageEntryProvider
import chrono.artm.quebec.chronoapiclient.MeltarioAuthenticationTokenMessage
import app.db.ext.toProtoMessage
import app.result.Failure
import app.result.Result2 as Result
import app.result.Success
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.flow.first

class TokenRepository @Inject constructor(
  @Named("MeltarioAuthenticationTokenMessageEntryProvider") private val meltarioAuthenticationTokenMessageEntryProvider: ActiveMessageEntryProvider
) {

  /**
   * The defaults give empty strings and expiresIn 0, which clearToken stores and loadToken then
   * treats as missing.
   */
  private fun createToken(accessToken: String = "", refreshToken: String = ""): MeltarioAuthenticationToken {
    return MeltarioAuthenticationToken(accessToken = accessToken, expiresIn = 0, refreshToken = refreshToken)
  }

  suspend fun clearToken(): Result<Unit> {
    return saveToken(createToken())
  }

  suspend fun loadToken(): Result<String> {
    return when (val message = fetchTokenFromServer()) {
      is Success -> {
        val token = message.value
        // An empty access token, such as the one clearToken stores, counts as a failure with
        // IllegalStateException.
        if (token.accessToken.isEmpty()) {
          Failure(IllegalStateException())
        } else {
          Success(token.accessToken)
        }
      }

      is Failure -> Failure(message.exception)
    }
  }

  suspend fun fetchTokenFromServer(): Result<MeltarioAuthenticationToken> {
    return try {
      // The cast throws if the provider emits another message type; that exception is caught below
      // like any read failure.
      val message = meltarioAuthenticationTokenMessageEntryProvider.observeSettings().first() as MeltarioAuthenticationTokenMessage
      Success(
        MeltarioAuthenticationToken(
          accessToken = message.accessToken,
          expiresIn = message.expiresIn,
          refreshToken = message.refreshToken
        )
      )
    } catch (e: Exception) {
      Failure(e)
    }
  }

  suspend fun getRefreshToken(): Result<String> {
    return when (val message = fetchTokenFromServer()) {
      is Success -> {
        val token = message.value
        if (token.refreshToken.isEmpty()) {
          Failure(IllegalStateException())
        } else {
          Success(token.refreshToken)
        }
      }

      is Failure -> Failure(message.exception)
    }
  }

  suspend fun saveToken(token: MeltarioAuthenticationToken): Result<Unit> {
    return try {
      meltarioAuthenticationTokenMessageEntryProvider.saveSettings(token.toProtoMessage)
      Success(Unit)
    } catch (e: Exception) {
      Failure(e)
    }
  }

  suspend fun replaceRefreshToken(refreshToken: String): Result<Unit> {
    // If reading fails, a new token with only the refresh token set is saved, so the access token
    // becomes empty; otherwise the other stored fields are kept.
    val token = when (val loadResult = fetchTokenFromServer()) {
      is Success -> {
        loadResult.value.copy(refreshToken = refreshToken)
      }

      is Failure -> createToken(refreshToken = refreshToken)
    }
    return saveToken(token)
  }
}

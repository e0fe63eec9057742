package app.deeplink

import android.net.Uri
import app.result.DataResult
import app.result.Success as SuccessResult
import javax.inject.Inject

class IsTrustedHostUseCase @Inject constructor() : SuspendUseCase<Params, DataResult<Boolean>>() {
    // Only https links whose host is one of the given host names are accepted
    override suspend fun doExecute(parameters: Params): DataResult<Boolean> = try {
        val data = Uri.parse(parameters.incomingUri)
        val isHttps = data.scheme == "https"
        // A URI without a host gives null, which never matches a listed host.
        val isKnownHost = parameters.hostNames.contains(data.host)
        SuccessResult(isHttps && isKnownHost)
    } catch (e: Exception) {
        // A parse failure is reported as an untrusted link, not as an error result.
        SuccessResult(false)
    }
}

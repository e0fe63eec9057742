package app.booking4

import app.result.Failure
import app.result.Success

/**
 * Lambda awaiting the owner's pending request and reporting its outcome.
 *
 * @property owner The [MeltarioAuthRepository] providing the request.
 */
class RefreshLambda(private val owner: MeltarioAuthRepository) {
    /**
     * Awaits the request.
     *
     * @return [Success] with [Unit] if the request completes, or [Failure] if an exception is thrown.
     */
    suspend operator fun invoke(): Any =
        try {
            // Only completion matters: the awaited result is discarded, and any exception it
            // raises is returned as a Failure below.
            owner.meltarioSignupApi.deleteMeltarioAccount().await()
            Success(Unit)
        } catch (exception: Exception) {
            Failure(exception)
        }
}

package app.deeplink

abstract class SuspendUseCase<in P, out R> {
    /**
     * Calling the use case as a function runs doExecute directly, adding nothing around it.
     */
    suspend operator fun invoke(parameters: P): R = doExecute(parameters)

    abstract suspend fun doExecute(parameters: P): R

    /** The same as [invoke], under the name most callers use. */
    suspend fun execute(parameters: P): R = doExecute(parameters)
}

/*
 * Emits the stored loading event into the repository's events flow when invoked.
 */
package app.repo

import data.DbLoadingEvent

internal class EmitValueLambda(
    private val repository: TransitRepository,
    private val emitted: DbLoadingEvent,
) {
    suspend operator fun invoke() {
        repository.events.emit(emitted)
    }
}

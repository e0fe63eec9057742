package app.repo

import data.DirectoryEvent

internal class EmitValueLambda(
    private val repository: TransitRepository,
    private val emitted: DirectoryEvent,
) {
    suspend operator fun invoke() {
        // Does not suspend, since events drops its oldest value when full.
        repository.events.emit(emitted)
    }
}

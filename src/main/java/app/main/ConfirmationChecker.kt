package app.main

class ConfirmationChecker(private val owner: MainViewModel)  {

    suspend fun check() {
        val hasDatabase = owner.dbManager.prepareDatabase()
        // When the database cannot be prepared, a GTFS update is enqueued.
        if (!hasDatabase) {
            owner.gtfsUpdateWorkManager.enqueue("", false)
        }
    }
}

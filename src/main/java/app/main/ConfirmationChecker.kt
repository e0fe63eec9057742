package app.main

class ConfirmationChecker(private val owner: MainViewModel)  {

    suspend fun check() {
        val hasDatabase = owner.dbManager.prepareDatabase()
        // When the database cannot be prepared, the GTFS update work manager is shown.
        if (!hasDatabase) {
            owner.gtfsUpdateWorkManager.show("", false)
        }
    }
}

package app.sdkinfo

import java.util.UUID

class AppInfoRefreshJob (
     private val manager: AppInfoManager
) {
    suspend fun refresh() {
        val currentVersion = manager.version
        val  preferredVersion = manager.store.load()

        // A new app id is issued when none is stored or the stored one belongs to another version
        if (preferredVersion == null || currentVersion != preferredVersion.version) {
            // A random UUID string, unrelated to any earlier id.
            val newId = UUID.randomUUID().toString()
            // Stamped with the current version, so later refreshes at that same version keep this
            // id.
            val newAppInfo = AppInfo(
                sdkAppId = newId,
                manager.version,
            )

            manager.store.save(newAppInfo)
        }
    }
}

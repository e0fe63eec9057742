/*
 * Initializes Realm, builds the owner's configuration, points it at any stored traffic directory
 * path, then saves the built configuration on the owner.
 */
package app.repo

import android.content.Context
import io.realm.Realm
import kotlinx.coroutines.flow.first
import java.io.File

internal class RealmConfigInitializer(
    private val applicationContext: Context,
    private val owner: PredictiveTrafficCache,
) {
    suspend operator fun invoke() {
        // Locking on the Realm class makes concurrent callers initialize Realm one at a time.
        synchronized(Realm::class.java) {
            Realm.init(applicationContext)
        }

        val config = PredictiveTrafficCache.createConfiguration(owner)

        owner.realmConfigurationRepository.realmConfigurationDataSource.configEntityProvider.observeKey("CURRENT_TRAFFIC_DIRECTORY_PATH_KEY")
            .first()?.let { config.directory(File(it)) }

        owner.configuration = config.build()
    }
}

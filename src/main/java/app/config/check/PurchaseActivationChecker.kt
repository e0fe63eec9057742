package app.config.check

import app.config.ConfigKey
import app.deeplink.BaseUseCase as LoginRouter
import kotlinx.coroutines.flow.firstOrNull
import app.repository.ConfigRepository
import javax.inject.Inject

class PurchaseActivationChecker @Inject constructor(
    private val configRepository: ConfigRepository
) : LoginRouter() {
    /**
     * Reads one value of the flag. Only true activates, while false or null yield false.
     */
    suspend fun isPurchaseActivated(): Boolean =
        configRepository.observeConfigValue(ConfigKey.CHRONO_PURCHASE_ACTIVATE).firstOrNull() == true

    /** The same check, under the name the fare list calls it by. */
    suspend fun execute(): Boolean = isPurchaseActivated()
}

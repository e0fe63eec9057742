package chrono.artm.quebec.dralarix.data.model.domain

import chrono.artm.quebec.dralarix.exceptions.BixiErrorCode
import config.annotations.b_2

/**
 * All fields are nullable but have no defaults, so every argument must be passed.
 */
data class BixiCode (
    @b_2("code")
    val code: String?,
    @b_2("heureExpiration")
    val expiredDate: Long?,
    @b_2("erreursBixi")
    val errors: List<BixiErrorCode>?
)

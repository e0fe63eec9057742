package obnevio

import android.os.Bundle

import quebec.artm.chrono.ui.obnevio.ObneVioId

/**
 * lastObneVioId is the previous currentObneVioId, or null if none was ever set.
 */
data class ObneVioDataModel(
    val currentObneVioId: ObneVioId,
    val lastObneVioId: ObneVioId?,
    val args: Bundle?,
)

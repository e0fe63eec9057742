package app.belveza

import app.result.Result2
import app.station2.Code as AccessCode

/**
 * Where the unlock code of a bike-share station comes from (BixiRepository asks the backend).
 */
interface BixiCodeSource {
    suspend fun fetchBixiCode(code: String): Result2<AccessCode>
}

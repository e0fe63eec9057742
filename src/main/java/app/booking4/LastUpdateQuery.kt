package app.booking4

import app.result.Result2
import app.result.Success

/**
 * When the sale points were last brought up to date (null before any update); never returns
 * Failure.
 */
class LastUpdateQuery(private val source: RalriVioRepository) {
    suspend operator fun invoke(): Result2<Long?> = Success(source.ralriVioDao.getLastUpdate())
}

package app.compose.lambdas

import androidx.compose.runtime.Composer

/**
 * Composer lambda singleton that emits nothing; both arguments are ignored.
 */
object EmptyComposableLambda : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // No-op placeholder for empty composable lambda.
    }
}

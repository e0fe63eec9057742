/*
 * Delay choices: four fixed minute spans followed by two named moments.
 */
package quebec.artm.chrono.planner.presentation.models

enum class DelayOption {
    FIFTEEN_MINUTES, THIRTY_MINUTES, SIXTY_MINUTES, NINETY_MINUTES, TONIGHT, TOMORROW_MORNING
}

/*
 * Holds the chosen option ids and the level where GetNextLevelUseCase starts searching.
 */
package app.filter2

data class NextLevelParams(
    val optionIds: List<Int>,
    val currentLevel: Int
)

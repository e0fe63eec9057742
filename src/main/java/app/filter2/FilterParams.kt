/*
 * Holds the chosen option ids and the level index for GetFilteredOptionsUseCase.
 */
package app.filter2

data class FilterParams(
    val optionIds: List<Int>,
    val currentLevel: Int
)

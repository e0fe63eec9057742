/*
 * Text, image and animation flag for the card-reading instruction area.
 */
package app.opus

data class ReadingCardStateDataModel(
    val title: String = "",
    val message: String = "",
    val image: Int? = null,
    val isReadingCardInstructionAnimation : Boolean = false
)

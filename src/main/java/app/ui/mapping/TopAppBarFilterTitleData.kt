package app.ui.mapping

/**
 * Title top bar data.
 *
 * @property icon icon of the title.
 * @property text text of the title.
 */
data class TopAppBarFilterTitleData(
    val icon: String,
    val text: String
) : ConstantsBase(0)

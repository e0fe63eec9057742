package app.ui.mapping

/**
 * State of the top app bar: its buttons, their actions and the title.
 */
data class TopAppBarData(
    val hasGoBack: Boolean = false,
    val hasClose: Boolean = false,
    val onClose: () -> Boolean = DefaultOnCloseLambda,
    val onGoBack: () -> Boolean = DefaultOnGoBackLambda,
    val hideBarToolbar: Boolean = false,
    val isDarkHeader: Boolean = false,
    val titleTopBarData: ConstantsBase? = null,
)

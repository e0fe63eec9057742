/*
 * Base view model that keeps the top app bar state as a TopAppBarData in the visibility value and
 * shows a shared error sheet. Each update builds a new TopAppBarData: changing the buttons keeps
 * the current title, and changing the title keeps the current buttons and actions. The second
 * setTopAppBarTitle overload calls updateTopAppBar first, so it also resets the close action and
 * the toolbar flags to their defaults.
 */
package app.ui.mapping

import android.app.Application
import app.binding.adapters.BaseViewModel
import ui.bottomsheet.BottomSheetDataModel
import ui.bottomsheet.DialogAction
import ui.bottomsheet.ErrorType
import quebec.artm.chrono.R

abstract class OpusTopAppBarViewModel(
    application: Application
) : BaseViewModel(application) {

    /**
     * Updates the top app bar buttons and actions, keeping the current title.
     */
    fun updateTopAppBar(
        hasGoBack: Boolean,
        hasClose: Boolean,
        closeAction: () -> Boolean = AlwaysTrueCloseLambda,
        goBackAction: () -> Boolean = AlwaysTrueGoBackLambda,
        hideBarToolbar: Boolean = false,
        isDarkHeader: Boolean = false,
    ) {
        // Example: with a title shown, updateTopAppBar(true, false) gives a back button, no close
        // button, the default actions and the same title; with no state yet, the title is null.
        val titleData = (visibility.value as TopAppBarData?)?.titleTopBarData
        visibility.value = TopAppBarData(
            hasGoBack = hasGoBack,
            hasClose = hasClose,
            onClose = closeAction,
            onGoBack = goBackAction,
            hideBarToolbar = hideBarToolbar,
            isDarkHeader = isDarkHeader,
            titleTopBarData = titleData,
        )
    }

    /**
     * When a state exists, only its title is replaced; otherwise a new state is built around the
     * title with default buttons and actions.
     */
    fun setTopAppBarTitle(topAppBarTitleData: TopAppBarFilterTitleData) {
        (visibility.value as TopAppBarData?)?.let {
            visibility.value = TopAppBarData(
                hasGoBack = it.hasGoBack,
                hasClose = it.hasClose,
                onClose = it.onClose,
                onGoBack = it.onGoBack,
                hideBarToolbar = it.hideBarToolbar,
                isDarkHeader = it.isDarkHeader,
                titleTopBarData = topAppBarTitleData,
            )
        } ?: run {
            visibility.value = TopAppBarData(
                titleTopBarData = topAppBarTitleData,
            )
        }
    }

    /**
     * The order's screens' top bar: its buttons and back action, the sub header (the title data:
     * the option chosen before) kept only where [showSubHeader].
     */
    fun setTopAppBarTitle(
        hasGoBack: Boolean,
        hasClose: Boolean,
        goBackAction: () -> Boolean = AlwaysTrueGoBackLambda,
        showSubHeader: Boolean = true,
    ) {
        updateTopAppBar(hasGoBack, hasClose, goBackAction = goBackAction)
        if (!showSubHeader) {
            // updateTopAppBar has just stored a TopAppBarData, so this cast finds a value, and
            // removing the title hides the sub header.
            visibility.value = (visibility.value as TopAppBarData).copy(titleTopBarData = null)
        }
    }

    /**
     * Displays the generic error bottom sheet.
     *
     * @param id The error identifier.
     */
    fun showError(id: ErrorType = ErrorType.OPUS_GENERIC_ERROR) {
        // The id goes into the sheet unchanged; the sheet cannot be cancelled and offers help, a
        // retry action and a cancel action.
        val icon = R.mipmap.ic_phone_error
        val title = getString(R.string.read_card_generic_error_title)
        val action = DialogAction.OPUS_GENERIC_ERROR
        val primaryAction = getString(R.string.generic_try_again)
        val secondaryAction = getString(R.string.generic_cancel)

        showBottomSheet(
            BottomSheetDataModel(
                title = title,
                primaryAction = primaryAction,
                secondaryAction = secondaryAction,
                annotatedStringType = action,
                hasHelp = true,
                isCancelable = false,
                isFull = false,
                image = icon,
                id = id
            )
        )
    }

}

/*
 * Opens the URL stored by fetchTextState in a browser; does nothing while it is null.
 */
package app.ui.readcard

import app.navigation.OpenExternalBrowserTask

internal fun NfcStatusViewModel.postTextEvent() {
    pendingText?.let {
        navigationEvents.postValue(OpenExternalBrowserTask(url = it))
    }
}

/*
 * A base dialog fragment that gets its Dagger injection on attach and owns a main-thread coroutine
 * scope, whose running coroutines are cancelled in onDestroy. It gives subclasses helpers for
 * custom dialogs and for navigation. Navigation goes through the hosting NavHostActivity's
 * navigator provider, and nothing happens when the fragment is hosted by any other activity.
 */
package app.binding.adapters

import android.content.Context
import androidx.core.os.bundleOf
import app.navigation.DismissAction
import app.navigation.NavTask as NavigationTask
import dagger.android.AndroidInjector
import error.dialog.CustomDialogFragment
import ui.bottomsheet.ActionType2
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.AndroidSupportInjection
import dagger.android.support.DaggerAppCompatDialogFragment
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren

abstract class BaseBottomSheetFragment : DaggerAppCompatDialogFragment(), CoroutineScope {
    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>
    /**
     * SupervisorJob keeps one failing coroutine from cancelling its siblings in this scope.
     */
    final override val coroutineContext: CoroutineContext =
        Dispatchers.Main.plus(SupervisorJob())

    // Dismiss any custom bottom sheets present
    fun dismissCustomBottomSheets() {
        // Only fragments tagged "CUSTOM_BOTTOM_SHEET" that are base.BaseBottomSheetFragment are closed, and
        // others with that tag are skipped.
        parentFragmentManager.fragments
            .filter { it.tag == "CUSTOM_BOTTOM_SHEET" }
            .forEach { fragment ->
                (fragment as? base.BaseBottomSheetFragment)?.close()
            }
    }

    /**
     * Shows each dialog the screen's view model sets (its customDialog) in a CustomDialogFragment;
     * the dialog's second button ("retry") runs [onRetry], either button closes it.
     */
    fun showCustomDialogs(viewModel: BaseViewModel, onRetry: () -> Unit = {}) {
        // Observing with the fragment as owner means each value set while the fragment is at least
        // started opens a new CustomDialogFragment, shown under the tag "CUSTOM_DIALOG".
        viewModel.customDialog.observe(this) { data ->
            val dialog = CustomDialogFragment().apply { arguments = bundleOf(CustomDialogFragment.ERROR_DATA to data) }
            dialog.show(parentFragmentManager, "CUSTOM_DIALOG")
            // Only ON_SECONDARY_ACTION triggers the callback, and any other action value is
            // ignored here.
            dialog.loadingHelper.observe(viewLifecycleOwner) { if (it == ActionType2.ON_SECONDARY_ACTION) onRetry() }
        }
    }

    fun getNavigator(): DismissAction? {
        // The provided object is cast to DismissAction, so a null activity or a host that is not a
        // NavHostActivity yields null.
        return (activity as? NavHostActivity)?.navigatorProvider?.get() as DismissAction?
    }

    fun navigate(navigationTask: NavigationTask) {
        getNavigator()?.navigate(navigationTask)
    }

    final override fun androidInjector(): AndroidInjector<Any> {
        return androidInjector
    }

    final override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so injected fields are set once attach completes.
        AndroidSupportInjection.inject(this)
        super.onAttach(requireContext())
    }

    final override fun onDestroy() {
        super.onDestroy()
        // cancelChildren stops running coroutines but leaves the SupervisorJob active.
        coroutineContext.cancelChildren()
    }
}

/*
 * Base bottom sheet fragment for the Opus screens that turns its view model's events into screen
 * actions. Subclasses supply the viewModel, and onCreate subscribes to its navigation events and
 * bottom sheet data with this fragment as owner. The injected use cases are reached through the
 * fragment by the lambda classes and by the contact flow below.
 */
package app.ui.mapping

import analytics.Analytics
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.annotation.CallSuper
import app.binding.adapters.BaseBottomSheetFragment
import contact.ContactChoice
import app.contact.ContactSheetParams
import app.contact.OpenContactUsAction
import app.navigation.OpenExternalBrowserTask
import kotlinx.coroutines.launch
import launcher.ActivityResultLauncherAdapter
import card.register.CardRegisterUrlHandler
import usecases.OpenHelpUseCase
import javax.inject.Inject

abstract class OpusBaseFragment : BaseBottomSheetFragment() {

    @Inject
    lateinit var openContactUsActivityUseCase: OpenContactUsAction

    @Inject
    lateinit var openRegisterCardUseCase: CardRegisterUrlHandler

    @Inject
    lateinit var openHelpUseCase: OpenHelpUseCase

    @Inject
    lateinit var eventLogger: Analytics

    /**
     * The launcher is created with this fragment when the fragment itself is constructed.
     */
    val resultLauncher = ActivityResultLauncherAdapter(this, 10)

    abstract val viewModel: OpusTopAppBarViewModel
    /**
     * Ends the host activity; requireActivity throws if the fragment is not attached.
     */
    fun finishActivity() {
        requireActivity().finish()
    }

    /**
     * The activity is finished before the coroutine starts, and the contact flow then gets that
     * same activity and the chosen option.
     */
    fun finishWithResult(contactChoice: ContactChoice) {
        finishActivity()
        launch {
            openContactUsActivityUseCase(
                ContactSheetParams(
                    activity = requireActivity(),
                    contactChoice = contactChoice,
                )
            )
        }
    }

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Null events are ignored; each ContactChoice finishes the activity and opens the contact
        // flow, a page to open (OpenExternalBrowserTask) opens in the browser, the end of the flow
        // (FinishNavTask) finishes the activity, and a navigation task goes to the activity's navigator.
        val bus: (Any?) -> Unit = { event ->
            (event as? ContactChoice)?.let(::finishWithResult)
                ?: (event as? OpenExternalBrowserTask)?.let { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it.url))) }
                ?: (event as? app.navigation.FinishNavTask)?.let { finishActivity() }
                ?: (event as? app.navigation.NavTask)?.let(::navigate)
        }
        // The abstract viewModel is read here, so a subclass must be able to return it by the time
        // onCreate runs.
        viewModel.navigationEvents.observe(this, bus)
        viewModel.bottomSheetData.observe(this, OpusSheetObserver(this))
    }

    companion object {
        const val NO_FLAGS = 0x0
    }
}

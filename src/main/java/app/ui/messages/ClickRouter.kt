/*
 * Routes one shared click listener to many screens: the constructor's target object and action
 * index are fixed, and onClick casts the target to the type that action expects before acting on
 * it. Most branches delegate to a fragment's navigator, view model or binding, while a few act on
 * Material components such as a snackbar, date picker or text field end icon. A target whose type
 * does not match its action fails the cast with a ClassCastException when clicked, so each
 * ClickRouter must pair its target with the matching index.
 */
package app.ui.messages

import app.binding.adapters.PaymentSecretDataModel
import app.analytics.AnalyticParameter
import app.analytics.AnalyticsEvent
import app.dashboard.BixiLinkLambda
import app.bookmark.GoToListFooter
import app.meltario.Place
import app.meltario.PlanningAddress
import app.payment.ui.PaymentComposables
import com.google.android.material.snackbar.Snackbar
import app.itinerary.PlannerFilter
import com.google.android.material.bottomsheet.BottomSheetDialog
import listeners.PlannerScheduleListener
import app.payment3.AddPaymentFragment
import app.review.PlannerTransportFragment
import app.ticket.model.DialogViewModel
import app.ticket.model.IdleState
import app.tutorial2.TutorialFragment2
import app.card.ui.AppUtils

// Shared click listener; the action index picks what the click does on the target.
class ClickRouter(val target: Any, val action: Int) : android.view.View.OnClickListener {
    /**
     * The action value alone selects the branch, and the view argument is never read, so one
     * instance behaves identically whatever view it is attached to.
     */
    override fun onClick(view: android.view.View?) {
        when (action) {
            0 -> (target as Snackbar).dismiss()
            1 -> {
                (target as com.google.android.material.datepicker.MaterialDatePicker<*>).K()
                throw NullPointerException()
            }
            2 -> {
                val teil = target as com.google.android.material.textfield.ClearTextEndIconDelegate
                // A delegate with no edit text does nothing; otherwise the text is cleared before
                // the icon state is refreshed, so the refresh sees the emptied field.
                if (teil.editText != null) {
                    teil.editText.text?.clear()
                    teil.refreshIconState()
                }
            }
            3 -> (target as com.google.android.material.textfield.DropdownMenuEndIconDelegate).showHideDropdown()
            4 -> {
                val w2 = target as com.google.android.material.textfield.PasswordToggleEndIconDelegate
                if (w2.editText != null) {
                    // The caret position is captured before the transformation method is swapped
                    // and restored afterwards; a value below zero, meaning no selection, is not
                    // restored.
                    val cursor = w2.editText.getSelectionEnd()
                    // Toggles between masked and plain text: a password transformation is removed,
                    // and any other state, including none, gets the password transformation.
                    if (w2.editText != null && w2.editText.getTransformationMethod() is android.text.method.PasswordTransformationMethod) {
                        w2.editText.setTransformationMethod(null)
                    } else {
                        w2.editText.setTransformationMethod(android.text.method.PasswordTransformationMethod.getInstance())
                    }
                    if (cursor >= 0) {
                        w2.editText.setSelection(cursor)
                    }
                    w2.refreshIconState()
                }
            }
            5 -> {
                val fragment = target as PlannerTransportFragment
                val binding = fragment.binding!!
                val train = binding.trainSwitch.isChecked
                val bus = binding.busSwitch.isChecked
                val metro = binding.metroSwitch.isChecked
                val flag3 = PlannerTransportFragment.ENABLED
                // The filter is accepted when at least one of the three switches or the static
                // ENABLED flag is true; with all four false a toast is shown and the sheet stays
                // open.
                if (!train && !bus && !metro && !flag3) {
                    android.widget.Toast.makeText(fragment.context, quebec.artm.chrono.R.string.at_least_one_transport, android.widget.Toast.LENGTH_LONG).show()
                    return
                }
                // The listener is optional through the safe cast, so the sheet still closes when
                // the parent fragment does not implement PlannerScheduleListener.
                val listener = fragment.parentFragment as? PlannerScheduleListener
                if (listener != null) {
                    // The filter arguments are passed as metro, bus, train, then the flag, an
                    // order that differs from the order the switches are read above.
                    listener.onResultSelected(PlannerFilter(binding.metroSwitch.isChecked, binding.busSwitch.isChecked, binding.trainSwitch.isChecked, flag3))
                }
                fragment.dismissCustomBottomSheets()
            }
            6 -> {
                val fragment = target as AddPaymentFragment
                val card = fragment.binding.cardInput.paymentMethodCard
                // Nothing is sent unless the card input produces a card; billing details then come
                // from the email and name fields.
                if (card != null) {
                    val billingDetails = com.stripe.android.model.PaymentMethod.BillingDetails.Builder()
                        .setEmail(fragment.binding.emailField.text.toString())
                        .setName(fragment.binding.nameField.text.toString())
                        .build()
                    val params = com.stripe.android.model.PaymentMethodCreateParams.create(card, billingDetails)
                    // The client secret comes from the latest result held by the payment view
                    // model, read as PaymentSecretDataModel.
                    val data = fragment.addPaymentViewModel.result.value as PaymentSecretDataModel?
                    val secretKey = data?.secretClientKey ?: ""
                    val confirmParams = com.stripe.android.model.ConfirmSetupIntentParams.create(params, secretKey)
                    // The call is skipped entirely when the fragment holds no stripe instance.
                    fragment.stripe?.confirmSetupIntent(fragment, confirmParams)
                }
            }
            7 -> {
                val fragment = target as quebec.artm.chrono.ticketing.ui.transitfare.buytransitfare.choosetransitfare.ChooseTransitFareFragment
                PaymentComposables.showTermsOfUse(fragment.requireContext(), fragment.parentFragmentManager, false)
            }
            8 -> {
                // Setting the dialog action to IdleState lets observers of actionLiveData move the
                // dialog back to its idle state.
                val fragment = target as quebec.artm.chrono.ticketing.ui.transitfare.buytransitfare.paytransitfare.PayTransitFareFragment
                (fragment.viewModel.dialogViewModel as DialogViewModel).actionLiveData.value = IdleState
            }
            9 -> {
                val fragment = target as quebec.artm.chrono.ticketing.ui.transitfare.validatetrip.ValidateTripFragment
                PaymentComposables.showTermsOfUse(fragment.requireContext(), fragment.parentFragmentManager, false)
            }
            10 -> (target as quebec.artm.chrono.ui.account.create.CreateAccountFragment).requireActivity().finish()
            11 -> {
                val fragment = target as quebec.artm.chrono.ui.bookmark.list.BookmarkListFragment
                // Emitting GoToListFooter through editEvents leaves the navigation to whoever
                // observes it; the analytics event is logged with no parameters.
                fragment.listViewModel.editEvents.value = GoToListFooter
                fragment.listViewModel.analytics.tracker.logEvent(AnalyticsEvent.FAVORITE_ADDRESS_MYADDRESSES_CLICK_ADD, *emptyArray<AnalyticParameter>())
            }
            12 -> (target as quebec.artm.chrono.ui.meltario.flex.detail.TordeZaFragment).navigator.navigateBack()
            13 -> (target as quebec.artm.chrono.ui.meltario.flex.list.FlexCarsNearbyFragment).navigator.navigateBack()
            14 -> (target as quebec.artm.chrono.ui.meltario.station.MeltarioStationMainFragment).navigator.navigateBack()
            15 -> (target as quebec.artm.chrono.ui.meltario.station.booking.MeltarioStationBookingDetailFragment).navigator.navigateBack()
            16 -> (target as quebec.artm.chrono.ui.meltario.station.booking.MeltarioStationBookingUpdateFragment).navigator.navigateBack()
            17 -> (target as quebec.artm.chrono.ui.meltario.station.vehicle.MeltarioStationVehicleDetailFragment).navigator.navigateBack()
            18 -> {
                val fragment = target as quebec.artm.chrono.ui.nearbyRoute.NearbyRouteFragment
                // Without a refreshed place the click does nothing; the place id fills both of the
                // first two PlanningAddress arguments.
                val place = fragment.nearByRouteViewModel.refreshLiveData.value as Place?
                if (place != null) {
                    val place2 = PlanningAddress(
                        place.placeId,
                        place.placeId, place.address, null, null, 38
                    )
                    // The end point is set to DESTINATION before updatePlanning so the view model
                    // treats the new address as the destination.
                    fragment.searchViewmodel.endPoint = quebec.artm.chrono.ui.planner.toolbar.EndPoint.DESTINATION
                    fragment.searchViewmodel.updatePlanning(
                        chrono.artm.quebec.chronoapiclient.data.domain.Planning(
                            null,
                            place2
                        )
                    )
                    // The planning shown is read back from the view model after the update, not
                    // the local object built above.
                    fragment.navigator.showPlannerResult(fragment.searchViewmodel.planning)
                }
            }
            19 -> (target as quebec.artm.chrono.ui.salepoints.list.SalePointsFragment).navigator.navigateBack()
            20 -> {
                val fragment = target as quebec.artm.chrono.ui.search.SearchIdleFragment
                // The search state is reset before the full-screen search opens, so the new screen
                // starts empty.
                fragment.searchViewModel.reset()
                fragment.navigator.openSearchFullscreen()
            }
            21 -> (target as BottomSheetDialog).dismiss()
            22 -> {
                val fragment = target as TutorialFragment2
                // Rather than navigating, this tutorial step reports through the parent fragment's
                // onActivityResult with an empty Intent; with no parent nothing happens.
                fragment.parentFragment?.onActivityResult(1, 0, android.content.Intent())
            }
            23 -> {
                val fragment = target as quebec.artm.chrono.ui.dralarix.auth.BixiAuthFragment
                val binding = fragment.binding!!
                // The keyboard is hidden first, then both fields are read as plain strings before
                // the login event is logged.
                AppUtils.hideKeyboard(binding.e)
                val username = binding.usernameField.text.toString()
                val password = binding.passwordField.text.toString()
                val viewModel = fragment.bixiAuthViewModel
                viewModel.analytics.tracker.logEvent(AnalyticsEvent.BIXI_LOGIN, *emptyArray<AnalyticParameter>())
                val authViewModel = viewModel.authRepository
                // The status flag is raised before the work starts, and any earlier job is
                // cancelled so a new attempt replaces it instead of running beside it.
                authViewModel.statusData.value = true
                authViewModel.job?.cancel(null)
                authViewModel.job = PaymentComposables.startCoroutine(authViewModel, null, null, BixiLinkLambda(authViewModel, username, password, null), 3)
            }
            else -> {
                // Any index outside 0 to 23 treats the target as a ViewGroup and sends a back key
                // press, down then up, to its root view, mimicking the hardware back button.
                val layout = target as android.view.ViewGroup
                val rootView = layout.rootView
                rootView.dispatchKeyEvent(android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK))
                rootView.dispatchKeyEvent(android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK))
            }
        }
    }
}

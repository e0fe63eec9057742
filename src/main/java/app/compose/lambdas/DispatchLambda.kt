/*
 * Gathers many unrelated one-argument callbacks into one class. Each instance pairs a captured
 * receiver with an integer selector, and invoke casts the argument and the receiver to the types
 * that selector expects before doing that branch's work. The branches cover HTML text views, Opus
 * card flow navigation, payment error resolution, subscription matching, account titles, plate
 * number results, vehicle characteristic screens, help routing, main-screen switches, toolbar
 * visibility and map clearing on navigation. Most branches return Unit: kinds 4 and 25 return a
 * Boolean usable as a predicate, and kind 0 returns a TextView. The only state read and written
 * across calls is lastNavigationId on the MapBehaviorHandler that kind 24 targets, so that branch
 * depends on navigation events arriving in order.
 */
package app.compose.lambdas

import accountui.AccountViewModel
import android.content.Context
import android.content.Intent
import android.os.Build
import android.text.Html
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.widget.TextView
import androidx.activity.result.IntentSenderRequest
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import appnav.NavigationEvent
import com.google.android.gms.common.api.ResolvableApiException
import common.BaseActivity
import communautoactions.CloseAction
import app.meltario.station.NoArgsDirectionFour
import app.meltario.station.NoArgsDirectionThree
import communautoactions.VehicleAction
import communautomodel.VehicleCharacteristic
import communautomodel.VehicleCharacteristicGroup
import components.SemanticsSource
import errors.ErrorStateViewModel
import htmlcontent.HtmlText
import instructions.InstructionsUiState
import instructions.InstructionsViewModel
import intents.openExternalLink
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.launch
import labels.LabelItem
import labels.LabelViewHolder
import links.LinkNavigator
import listing.ItemListViewModel
import mapbehavior.ClearMapRequest
import mapbehavior.MapBehaviorHandler
import mapbehavior.MapMarker
import mapbehavior.MapRequest
import app.map.element.RemoveAllByTypeRequest
import opusflow.OpusFlowFragment
import opusnav.OpusNavigationViewModel
import platenumber.PlateNumberAction
import platenumber.PlateNumberDismissed
import platenumber.PlateNumberSelected
import ui.plate.PlateNumberFragment
import ui.plate.PlateNumberViewModel
import quebec.artm.chrono.R
import quebec.artm.chrono.data.TransportType
import quebec.artm.chrono.ticketing.ui.opus.common.navigation.OpusScreenId
import quebec.artm.chrono.ticketing.ui.opus.displayCard.DisplayCardFragment
import quebec.artm.chrono.ticketing.ui.opus.paymentchoice.PaymentChoiceFragment
import quebec.artm.chrono.ticketing.ui.opus.readcard.ReadCardFragment
import quebec.artm.chrono.ticketing.ui.transitfare.buytransitfare.paytransitfare.PayTransitFareFragment
import quebec.artm.chrono.ticketing.ui.transitfare.buytransitfare.paytransitfare.PaymentMethodType
import quebec.artm.chrono.ui.NavigationId
import quebec.artm.chrono.ui.account.AccountActivity
import quebec.artm.chrono.ui.account.LoginScreenId
import quebec.artm.chrono.ui.account.recoveryPassword.PasswordRecoveryFragment
import quebec.artm.chrono.ui.meltario.station.MeltarioStationMainFragment
import quebec.artm.chrono.ui.meltario.station.MeltarioStationMainViewModel
import quebec.artm.chrono.ui.meltario.station.accessories.CarAccessoriesActivity
import quebec.artm.chrono.ui.meltario.station.characteristics.MeltarioVehicleCharacteristicsActivity
import quebec.artm.chrono.ui.error.ErrorData
import quebec.artm.chrono.ui.error.ErrorResponse
import quebec.artm.chrono.ui.help.HelpActivity
import quebec.artm.chrono.ui.help.HelpType
import quebec.artm.chrono.ui.main.MainFragment
import quebec.artm.chrono.ui.main.MainNavBarFragment
import quebec.artm.chrono.ui.main.MainViewModel
import quebec.artm.chrono.ui.map.MapElementCategory
import quebec.artm.chrono.ui.map.MapElementType
import quebec.artm.chrono.ui.plannedTrip.PlannedTripFragment
import quebec.artm.chrono.ui.planner.toolbar.PlannerToolbarFragment
import quebec.artm.chrono.ui.route.RouteFragment
import quebec.artm.chrono.ui.webview.WebViewActivity
import subscriptions.SubscriptionEntry
import tasks.BackTask
import tasks.CloseFlowTask
import app.navigation.NavTask as NavigationTask
import tasks.OpenLinkTask
import tasks.PreviousScreenTask
import tasks.RestartFlowTask
import theme.ThemeColors
import tripbase.ShowTripError
import tripbase.TripBaseFragment
import tripbase.TripUiEvent
import uicommon.CheckBoxState
import app.ui.events.Event
import utils.launchTask
import app.payment.ui.PaymentComposables.showErrorDialog

// Single-argument callback whose behaviour is selected by [kind]; [target] is the captured receiver.
class DispatchLambda(val target: Any?, val kind: Int) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Every branch does its own casts of p0 and target, so pairing a kind with the wrong receiver
     * or argument type fails with ClassCastException and never yields null. Any kind outside 0 to
     * 28, negative values included, falls to the final else branch.
     */
    override fun invoke(p0: Any?): Any? = when (kind) {
        // Builds a TextView showing the HTML content.
        0 -> {
            // For this kind, p0 must be a Context and target must be an HtmlText.
            val context = p0 as Context
            val holder = target as HtmlText
            TextView(context).apply {
                // The !! throws NullPointerException when the holder has no HTML, so this kind may
                // only run once html is set.
                val html = holder.html!!
                // The two-argument fromHtml with FROM_HTML_MODE_COMPACT exists only from API 24
                // (N). Older devices take the deprecated one-argument form, whose spacing between
                // block elements can differ.
                text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT)
                } else {
                    @Suppress("DEPRECATION")
                    Html.fromHtml(html)
                }
                // The font, the size and the colour are applied after the text. The Kotlin
                // textSize setter maps to setTextSize(float), which reads 16 as scaled pixels.
                typeface = ResourcesCompat.getFont(context, R.font.nunito_regular)
                textSize = 16f
                // The colour is resolved from a theme attribute and not from a fixed colour, so
                // the text follows the active theme.
                setTextColor(ThemeColors.resolveColor(context, R.attr.htmlText))
            }
        }
        // Back press on the card display screen.
        1 -> {
            val this_f = target as DisplayCardFragment
            // On this screen a back press restarts the whole Opus flow instead of popping a single
            // screen.
            this_f.navigate(RestartFlowTask(0))
            Unit
        }
        2 -> {
            // OpenLinkTask, CloseFlowTask and BackTask are handled here. Every other
            // NavigationTask goes unchanged to the fragment's navigate.
            val task = p0 as NavigationTask

            when (task) {
                is OpenLinkTask -> {
                    // The link opens outside the app with the fragment's context. requireContext
                    // throws if the fragment is no longer attached.
                    val context = (target as OpusFlowFragment).requireContext()
                    openExternalLink(context, task.link)
                }

                is CloseFlowTask -> {
                    val this_f = target as OpusFlowFragment
                    this_f.closeFlow()
                }

                is BackTask -> {
                    val this_f = target as OpusFlowFragment
                    val host = this_f.navigationHost()
                    // The safe cast gives null when the host is not an OpusNavigationViewModel or
                    // has no current screen, and null falls to the else branch. For example, back
                    // on ReloadCardScreen restarts the flow, on ReadCardPreloadScreen it moves to
                    // the previous screen, and on any other screen it exits the hosting
                    // BaseActivity.
                    val screenId = (host as? OpusNavigationViewModel)?.currentScreen?.d() as OpusScreenId?
                    when (screenId) {
                        OpusScreenId.ReloadCardScreen -> this_f.navigate(RestartFlowTask(0))
                        OpusScreenId.ReadCardPreloadScreen -> this_f.navigate(PreviousScreenTask(0))
                        else -> (this_f.requireActivity() as BaseActivity).exit()
                    }
                }

                else -> {
                    // Tasks that are not link, close or back tasks are passed on unchanged.
                    val this_f = target as OpusFlowFragment
                    this_f.navigate(task)
                }
            }
            Unit
        }
        // Launches the resolution of a resolvable Google API error.
        3 -> {
            // The resolution's IntentSender is wrapped in an IntentSenderRequest and launched
            // through the fragment's resolutionLauncher, which receives the outcome of the
            // resolution.
            val resolvableApiException = p0 as ResolvableApiException
            val this_f = target as PaymentChoiceFragment
            this_f.resolutionLauncher.launch(
                IntentSenderRequest.Builder(resolvableApiException.resolution.intentSender).build()
            )
            Unit
        }
        // Matches the entry whose id equals the captured id.
        4 -> {
            val existingSubscriptionIdDto = p0 as SubscriptionEntry
            // A null captured id makes the predicate false for every entry. With a captured id of
            // 42, only an entry whose id is 42 matches.
            val map_f = target as Long?
            map_f != null && existingSubscriptionIdDto.id == map_f
        }
        5 -> {
            val it = p0 as Boolean
            // Only true triggers the error display: false does nothing.
            if (it) {
                val this_f = target as ReadCardFragment
                // showCardReadError runs inside launchTask and not directly in this callback.
                launchTask { this_f.showCardReadError() }
            }
            Unit
        }
        6 -> {
            // The argument is cast to Compose's SemanticsPropertyReceiver and handed, together
            // with the captured receiver, to the j3 call below.
            val properties = p0 as androidx.compose.ui.semantics.SemanticsPropertyReceiver
            val context_f = target as j3.k0_2
            j3.m0_2.b.a(properties, context_f)
            Unit
        }
        7 -> {
            val properties = p0 as j3.o_2
            j3.o_2.a(properties, properties.c)
            val view_f = target as j3.p_2
            properties.e.a(view_f.e, 32, 0)
            Unit
        }
        8 -> {
            // The Boolean becomes the checked state of the "don't show again" check box on a copy
            // of the current UI state. When there is no current state, null is passed on instead
            // of a copy.
            val isIncommunication = p0 as Boolean
            val this_f = target as InstructionsViewModel
            this_f.uiState.apply {
                val cardIntellisValidationHistory = d() as InstructionsUiState?
                k(
                    if (cardIntellisValidationHistory != null)
                        cardIntellisValidationHistory.copy(
                            dontShowAgainCheckBoxState = CheckBoxState(isIncommunication, 6)
                        ) else null
                )
            }
            // The choice is saved in a coroutine started only after the UI state has been updated,
            // so the screen reflects the tap before the save runs.
            this_f.launch { this_f.saveDontShowAgainChoice() }
            Unit
        }
        // Back press on the transit fare payment screen.
        9 -> {
            val viewModel = (target as PayTransitFareFragment).viewModel
            // Both conditions must hold to stay on the screen. For example, choosing NEW and then
            // pressing back while adding a card cancels the new card. With any other method, or
            // with NEW but no card being added, a BackTask(0) is handed to navigationTask.
            if (viewModel.selectedPaymentMethod.d() == PaymentMethodType.NEW && viewModel.isAddingNewCard) {
                viewModel.cancelNewCard()
            } else {
                viewModel.navigationTask.k(BackTask(0))
            }
            Unit
        }
        10 -> {
            // The screen id passed in picks the title shown by the account activity.
            val type = p0 as LoginScreenId
            val this_f = target as AccountActivity
            val viewModel = this_f.viewModel as AccountViewModel
            viewModel.title.k(
                when (type) {
                    LoginScreenId.LOGIN -> viewModel.getString(R.string.login_account_title)
                    LoginScreenId.PASSWORD -> viewModel.getString(R.string.password_account_title)
                    LoginScreenId.CREATE -> viewModel.getString(R.string.create_account_title)
                    LoginScreenId.UPDATE -> viewModel.getString(R.string.update_account_title)
                    LoginScreenId.DELETE_REASON -> viewModel.getString(R.string.delete_reason_account_title)
                    LoginScreenId.DELETE -> viewModel.getString(R.string.delete_account_title)
                }
            )
            // PASSWORD, CREATE, DELETE_REASON and DELETE pass false as the first argument to the
            // app bar call. LOGIN and UPDATE pass true.
            if (type != LoginScreenId.LOGIN && type != LoginScreenId.UPDATE) {
                this_f.binding.appBarLayout.f(false, true, true)
            } else {
                this_f.binding.appBarLayout.f(true, true, true)
            }
            Unit
        }
        11 -> {
            // A null error shows nothing.
            val error = p0 as ErrorData?
            error?.let { errorData ->
                showErrorDialog(errorData, (target as PasswordRecoveryFragment).parentFragmentManager)
            }
            Unit
        }
        12 -> {
            // Only these three connection-related responses call onConnectionError. Null and every
            // other response are ignored here.
            val errorResponse = p0 as ErrorResponse?
            if (
                errorResponse == ErrorResponse.ERROR_CONNECTION_LOST ||
                errorResponse == ErrorResponse.ERROR_INTERNET_CONNECTION_LOST ||
                errorResponse == ErrorResponse.ERROR_INTERNET_TIMEOUT
            ) (target as TripBaseFragment).onConnectionError()
            Unit
        }
        13 -> {
            // The cast is to List<*>, so the element types are not checked here. The list is
            // handed to the view model's items as it is.
            val list = p0 as List<*>
            val this_f = target as ItemListViewModel
            this_f.items.k(list)
            Unit
        }
        14 -> {
            // The label item supplies both the visible text and the accessibility description.
            val it = p0 as LabelItem
            val holder = target as LabelViewHolder
            holder.binding.apply {
                label.text = it.text
                // The description is set on the container, not on the label, so accessibility
                // services read the container as one element.
                labelContainer.contentDescription = it.contentDescription
            }
            Unit
        }
        // Returns the chosen plate number to the caller through the fragment result API.
        15 -> {
            val it = p0 as PlateNumberAction?
            if (it is PlateNumberSelected) {
                val this_f = target as PlateNumberFragment
                // A missing argument or key throws IllegalStateException, so the fragment must be
                // created with this key in its arguments.
                val requestKey = this_f.arguments?.getString("meltario_plate_number_key")
                    ?: throw IllegalStateException("A request key is needed to return the plate number")
                // The result bundle holds the plate number under this key, and it is delivered
                // under the request key read above.
                val result = bundleOf("meltario_plate_number_result" to it.plateNumber)
                this_f.setFragmentResult(requestKey, result)
                // The result is set before close, so it is already delivered when the fragment
                // goes away.
                this_f.close()
            } else {
                // Null and any action other than selected or dismissed throw
                // IllegalArgumentException. Only PlateNumberDismissed closes without a result.
                if (it != PlateNumberDismissed) {
                    throw IllegalArgumentException("Unexpected action received")
                }
                (target as PlateNumberFragment).close()
            }
            Unit
        }
        16 -> {
            val it = p0 as String
            val holder = target as PlateNumberViewModel
            // The plate string is wrapped in an Event before it is handed to
            // _onNavigateToCharacteristics.
            holder._onNavigateToCharacteristics.k(Event(it))
            Unit
        }
        17 -> {
            val it = p0 as MeltarioStationMainViewModel.SwitchState
            val mView = target as MeltarioStationMainFragment
            // The switch state's position is used directly as the pager page index. binding!!
            // throws if the view has already been destroyed.
            mView.binding!!.viewPager.setCurrentItem(it.position)
            Unit
        }
        18 -> {
            // A null action is ignored. Of the non-null actions, only CloseAction finishes the
            // activity.
            val vehicleActionDispatcher = p0 as VehicleAction?
            if (vehicleActionDispatcher != null) {
                val activity = target as CarAccessoriesActivity
                if (vehicleActionDispatcher is CloseAction)
                    activity.finish()
            }
            Unit
        }
        19 -> {
            val vehicleActionDispatcher = p0 as VehicleAction?
            if (vehicleActionDispatcher != null) {
                val this_f = target as MeltarioVehicleCharacteristicsActivity
                // CloseAction finishes without saving. Actions other than the three listed do
                // nothing.
                when (vehicleActionDispatcher) {
                    is CloseAction -> this_f.finish()
                    is NoArgsDirectionFour -> {
                        val dataProvider = this_f.meltarioStationDataProvider
                        val adapter = this_f.vehicleCharacteristicsAdapter
                        // Fresh group and characteristic objects are built with id, label and
                        // selection, so later changes to the adapter's items do not alter the list
                        // handed to save.
                        val data = adapter.characteristicsData.map { group ->
                            VehicleCharacteristicGroup(
                                group.title,
                                group.characteristics.map { characteristic ->
                                    VehicleCharacteristic(characteristic.id, characteristic.label, characteristic.isSelected)
                                }
                            )
                        }
                        dataProvider.save(data)
                        // The activity finishes only after save has been called with the copied
                        // selections.
                        this_f.finish()
                    }

                    is NoArgsDirectionThree -> {
                        val adapter = this_f.vehicleCharacteristicsAdapter
                        // Every selection in every group is cleared in place on the adapter's own
                        // data.
                        adapter.characteristicsData.forEach { data ->
                            data.characteristics.forEach { characteristic ->
                                characteristic.isSelected = false
                            }
                        }
                        // The items were changed in place and the adapter was not told of any
                        // single change, so the whole list is redrawn.
                        adapter.notifyDataSetChanged()
                    }

                    else -> {}
                }
            }
            Unit
        }
        20 -> {
            val errorResponse = p0 as ErrorResponse?
            val this_f = target as ErrorStateViewModel
            // The error response is stored before the flow finishes.
            this_f.errorResponse.k(errorResponse)
            // Both flags are false, so the flow ends without finishing the activity and without
            // returning to the main activity.
            this_f.finishFlow(shouldFinishActivity = false, shouldReturnToMainActivity = false)
            Unit
        }
        21 -> {
            // Null and any help type without a branch below do nothing.
            val helpType = p0 as HelpType?
            when (helpType) {
                HelpType.TROUBLESHOOTING -> LinkNavigator.openTroubleshooting(target as HelpActivity)
                HelpType.ABOUT -> {
                    val context: Context = target as HelpActivity
                    // The web view intent carries its URL, title and type as extras. The URL and
                    // the title come from string resources.
                    val intent = Intent(context, WebViewActivity::class.java)
                    intent.putExtra("KEY_URL", context.getString(R.string.url_about))
                    intent.putExtra("KEY_TITLE", context.getString(R.string.menu_about))
                    intent.putExtra("KEY_TYPE", WebViewActivity.WebViewType.ABOUT.value)
                    context.startActivity(intent)
                }
                HelpType.FAQ -> {
                    val this_f = target as HelpActivity
                    // FAQ and BLOG both hand the activity itself to their use case, which does the
                    // navigation.
                    this_f.goToFaqUseCase.execute(this_f)
                }
                HelpType.BLOG -> {
                    val this_f = target as HelpActivity
                    this_f.goToBlogUseCase.execute(this_f)
                }
                else -> {}
            }
            Unit
        }
        22 -> {
            val resolvableApiException = p0 as MainViewModel.SwitchState
            val this_f = target as MainFragment
            // Each switch is checked only when the state matches it, so at most one of the three
            // is on. For a state other than these three, all stay off.
            this_f.binding!!.switchGroup.switchFavorite.setChecked(resolvableApiException == MainViewModel.SwitchState.FAVORITE_VIEW)
            this_f.binding!!.switchGroup.switchTransport.setChecked(resolvableApiException == MainViewModel.SwitchState.TRANSPORT_TYPE_VIEW)
            this_f.binding!!.switchGroup.switchNearBy.setChecked(resolvableApiException == MainViewModel.SwitchState.NEAR_BY_VIEW)
            // The pager moves to the page given by the state's position after the switches are
            // set.
            this_f.binding!!.viewPager.setCurrentItem(resolvableApiException.position)

            // A focus accessibility event is sent from the switch just selected. Any other state
            // sends none.
            when (resolvableApiException) {
                MainViewModel.SwitchState.FAVORITE_VIEW -> {
                    this_f.binding!!.switchGroup.switchFavorite.sendAccessibilityEvent(
                        AccessibilityEvent.TYPE_VIEW_FOCUSED
                    )
                }
                MainViewModel.SwitchState.TRANSPORT_TYPE_VIEW -> {
                    this_f.binding!!.switchGroup.switchTransport.sendAccessibilityEvent(
                        AccessibilityEvent.TYPE_VIEW_FOCUSED
                    )
                }
                MainViewModel.SwitchState.NEAR_BY_VIEW -> {
                    this_f.binding!!.switchGroup.switchNearBy.sendAccessibilityEvent(
                        AccessibilityEvent.TYPE_VIEW_FOCUSED
                    )
                }
                else -> {}
            }
            Unit
        }
        23 -> {
            val it = p0 as MainViewModel.SwitchState
            val this_f = target as MainNavBarFragment
            // These are the same switch rules as kind 22, without moving a pager and without
            // sending accessibility events.
            this_f.binding!!.switchGroup.switchFavorite.setChecked(it == MainViewModel.SwitchState.FAVORITE_VIEW)
            this_f.binding!!.switchGroup.switchTransport.setChecked(it == MainViewModel.SwitchState.TRANSPORT_TYPE_VIEW)
            this_f.binding!!.switchGroup.switchNearBy.setChecked(it == MainViewModel.SwitchState.NEAR_BY_VIEW)
            Unit
        }
        // Decides which map elements to clear when moving from the previous screen to the new one.
        24 -> {
            val event = p0 as NavigationEvent
            val helpActivity_f = target as MapBehaviorHandler
            // previous holds the id that the last call stored at the end of this branch.
            val previous = helpActivity_f.lastNavigationId
            var request: MapRequest? = null
            // Missing pairs leave the request null and post nothing. Arriving at PLANNED_TRIP from
            // any screen other than ROUTE, PLANNER, PLANNER_RESULT or PLANNED_TRIP throws, so any new way into
            // that screen needs a case here.
            when (event.navigationId) {
                NavigationId.MAIN -> when (previous) {
                    // For example, arriving at MAIN from PLANNER posts ClearMapRequest, while
                    // arriving from ROUTE posts nothing.
                    NavigationId.PLANNER, NavigationId.NEARBY, NavigationId.VEHICLE -> request = ClearMapRequest
                    else -> {}
                }
                NavigationId.ROUTE -> when (previous) {
                    NavigationId.PLANNER, NavigationId.NEARBY, NavigationId.VEHICLE, NavigationId.TRIP,
                    NavigationId.PLANNER_RESULT, NavigationId.PLANNED_TRIP -> request = ClearMapRequest
                    // From STOP to ROUTE, the map is cleared only when the selected transport type
                    // is not BUS. With a bus selected, the elements already on the map stay.
                    NavigationId.STOP -> if (helpActivity_f.selectionState.transportType != TransportType.BUS) {
                        request = ClearMapRequest
                    }
                    else -> {}
                }
                // These screens never post a map request, whatever the previous screen was.
                NavigationId.ACCOUNT, NavigationId.SETTINGS, NavigationId.HELP -> {}
                NavigationId.PLANNER -> when (previous) {
                    NavigationId.MAIN, NavigationId.ROUTE, NavigationId.PLANNER_RESULT, NavigationId.PLANNED_TRIP,
                    NavigationId.ADDRESS, NavigationId.POINT_OF_INTEREST, NavigationId.BIKE_STATION,
                    NavigationId.MELTARIO_STATION, NavigationId.PARKING, NavigationId.METRO_STATION,
                    NavigationId.TRAIN_STATION, NavigationId.SALES_POINT, NavigationId.CAR_SHARING,
                    NavigationId.SEARCH -> request = ClearMapRequest
                    else -> {}
                }
                NavigationId.STOP -> when (previous) {
                    NavigationId.ROUTE -> if (helpActivity_f.selectionState.transportType != TransportType.BUS) {
                        request = ClearMapRequest
                    }
                    NavigationId.NEARBY -> request = ClearMapRequest
                    else -> {}
                }
                NavigationId.NEARBY -> when (previous) {
                    NavigationId.MAIN, NavigationId.STOP -> request = ClearMapRequest
                    // From VEHICLE to NEARBY, only the real-time markers are removed and every
                    // other map element stays.
                    NavigationId.VEHICLE -> request = RemoveAllByTypeRequest(MapElementType.MARKER, MapElementCategory.REALTIME)
                    else -> {}
                }
                NavigationId.VEHICLE -> when (previous) {
                    NavigationId.MAIN, NavigationId.ROUTE -> request = ClearMapRequest
                    // For example, with previous VEHICLE and a new TRIP event, the branch posts
                    // RemoveAllByTypeRequest(MARKER, REALTIME) and then records TRIP as the last
                    // id.
                    NavigationId.NEARBY, NavigationId.VEHICLE, NavigationId.TRIP ->
                        request = RemoveAllByTypeRequest(MapElementType.MARKER, MapElementCategory.REALTIME)
                    else -> {}
                }
                NavigationId.TRIP -> when (previous) {
                    NavigationId.VEHICLE, NavigationId.TRIP ->
                        request = RemoveAllByTypeRequest(MapElementType.MARKER, MapElementCategory.REALTIME)
                    else -> {}
                }
                NavigationId.PLANNER_RESULT -> when (previous) {
                    NavigationId.ROUTE, NavigationId.PLANNER -> request = ClearMapRequest
                    else -> {}
                }
                NavigationId.PLANNED_TRIP -> when (previous) {
                    NavigationId.ROUTE, NavigationId.PLANNER -> request = ClearMapRequest
                    // Moving between planner results and a planned trip keeps the map unchanged.
                    NavigationId.PLANNER_RESULT, NavigationId.PLANNED_TRIP -> {}
                    else -> throw IllegalStateException("Map behavior undefined")
                }
                NavigationId.ADDRESS -> when (previous) {
                    NavigationId.PLANNER, NavigationId.PLANNER_RESULT -> request = ClearMapRequest
                    else -> {}
                }
                NavigationId.POINT_OF_INTEREST -> when (previous) {
                    NavigationId.PLANNER, NavigationId.PLANNER_RESULT, NavigationId.SEARCH -> request = ClearMapRequest
                    else -> {}
                }
                NavigationId.BIKE_STATION, NavigationId.MELTARIO_STATION, NavigationId.PARKING,
                NavigationId.METRO_STATION, NavigationId.TRAIN_STATION, NavigationId.SALES_POINT,
                NavigationId.CAR_SHARING -> when (previous) {
                    NavigationId.PLANNER, NavigationId.NEARBY, NavigationId.VEHICLE -> request = ClearMapRequest
                    else -> {}
                }
                NavigationId.SEARCH -> when (previous) {
                    NavigationId.PLANNER, NavigationId.PLANNER_RESULT -> request = ClearMapRequest
                    else -> {}
                }
            }
            // When no pair matched, nothing is posted, but the new id is still recorded below.
            if (request != null) {
                helpActivity_f.mapRequests.k(request)
            }
            // The id is recorded last. When the PLANNED_TRIP case throws, lastNavigationId keeps
            // its old value.
            helpActivity_f.lastNavigationId = event.navigationId
            Unit
        }
        // Gives true when the argument marker and the captured marker share a codeKlass, so it can
        // serve as a match predicate over markers.
        25 -> {
            (p0 as MapMarker).codeKlass == (target as MapMarker).codeKlass
        }
        26 -> {
            // Null and any trip event other than ShowTripError are ignored. Only the error data is
            // passed on.
            val tripError = p0 as TripUiEvent?
            if (tripError is ShowTripError) {
                (target as PlannedTripFragment).showError(tripError.errorData)
            }
            Unit
        }
        // Shows the toolbar switch only on the planner result screen.
        27 -> {
            val notDispatchedEvent = p0 as NavigationEvent
            when (notDispatchedEvent.navigationId) {
                NavigationId.PLANNER_RESULT -> (target as PlannerToolbarFragment).apply {
                    binding!!.toolbar.switchDebug.visibility = View.VISIBLE
                }

                else -> (target as PlannerToolbarFragment).apply {
                    // INVISIBLE is used rather than GONE, so the switch keeps its space and the
                    // rest of the toolbar does not shift.
                    binding!!.toolbar.switchDebug.visibility = View.INVISIBLE
                }
            }
            Unit
        }
        28 -> {
            // The rule is the same as kind 26, applied to the route screen: only ShowTripError
            // shows an error.
            val tripError = p0 as TripUiEvent?
            if (tripError is ShowTripError) {
                (target as RouteFragment).showError(tripError.errorData)
            }
            Unit
        }
        else -> {
            // The argument is cast to Compose's SemanticsPropertyReceiver, and the captured
            // SemanticsSource's semanticsValue is passed along with it.
            o2.k0_2.e(p0 as androidx.compose.ui.semantics.SemanticsPropertyReceiver, (target as SemanticsSource).semanticsValue)
            Unit
        }
    }
}

/*
 * Drives the opus ticketing flow through one NavController: callers hand navigate() a NavTask, and
 * each task type maps to one navigate, pop or graph rewrite. Graph rewrites work by changing the
 * start destination of the nested graphs navigation_order and product_list_graph just before
 * navigating into them, or by inflating nav_graph_opus anew in resetToStart. The constructor
 * registers a DestinationListener in mode 0, so every destination change is published as an
 * OpusScreenId on events. IllegalArgumentException thrown while navigating is logged through the
 * RemoteLogger and not propagated.
 */
package app.navigation2

import androidx.lifecycle.MutableLiveData
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import app.navigation.DefaultNavTask
import app.navigation.DismissAction
import app.navigation.GoBackToPaymentChoiceFromReceiptTask
import app.navigation.GoBackToReadCardFromOrderTask
import app.navigation.GoBackToReadCardInstructionFromDisplayCardTask
import app.navigation.GoBackToReadCardInstructionFromOrderTask
import app.navigation.GoToBasketFromDisplayCardTask
import app.navigation.GoToBasketFromProductListTask
import app.navigation.GoToCreditCardPaymentFromPaymentChoiceTask
import app.navigation.GoToDisplayCardFromReadCardNavTask
import app.navigation.GoToFilterListFromReadCardTask
import app.navigation.GoToLoadCardFromLoadCardInstructionTask
import app.navigation.GoToLoadCardInstructionFromOrderTask
import app.navigation.GoToLoadCardInstructionFromPaymentChoiceTask
import app.navigation.GoToNextFilterListTask
import app.navigation.GoToPaymentChoiceFromBasketTask
import app.navigation.GoToPaymentReceiptFromCreditCardWebViewTask
import app.navigation.GoToPaymentReceiptFromPaymentChoiceTask
import app.navigation.GoToProductListFromFilterListTask
import app.navigation.GoToProductListFromReadCardTask
import app.navigation.GoToReadCardFromInstructionNavTask
import app.navigation.GoToReadCardInstructionFromTutorialTask
import app.navigation.NavTask
import app.navigation.PopBackStackTask
import app.navigation.ResetToReadCardInstructionFromTask
import app.constants.ActionLoadInstructionFragmentToNavigationReadCardGraph as ActionLoadInstructionToReadCardGraph
import app.displaycard.DisplayCardToOrderGraphAction
import app.flow3.ActionPaymentChoiceFragmentToCreditCardWebViewFragment as CreditCardWebViewAction
import app.flow3.PaymentChoiceToReceiptAction
import filters.ActionToFilterListFragment
import filters.ActionToProductListFragment
import app.logging.ChronoLogEvent
import app.logging.RemoteLogger
import app.resources.NavGraphResources
import app.resources.ResourceIds
import app.ticketing.CreditCardWebViewToReceiptAction
import app.ui.readcard.ActionToReadCardGraph
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import quebec.artm.chrono.ticketing.ui.opus.common.navigation.OpusScreenId
import quebec.artm.chrono.ticketing.ui.opus.readcard.NfcMode

class NavigationHandler @Inject constructor(
    val navController: NavController,
    val chronoLog: RemoteLogger
) : DismissAction, CoroutineScope {

    /**
     * Written by the DestinationListener registered in init; events is declared above init, so it
     * is already initialized when the listener first runs.
     */
    val events = MutableLiveData<OpusScreenId>()

    init {
        // Mode 0 makes the listener cast this back to NavigationHandler and write OpusScreenId
        // values to events.
        navController.addOnDestinationChangedListener(DestinationListener(this, 0))
    }

    /**
     * Each read builds a new context on the main dispatcher with a fresh SupervisorJob, so
     * coroutines launched at different times share no parent job.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + SupervisorJob()

    override fun goBack() {
        // Pops one entry; the returned boolean is ignored, so nothing happens when there is
        // nothing to pop.
        navController.popBackStack()
    }

    override fun resetNavigation() {
        // ResetToReadCardInstructionFromTask calls this right after resetToStart, so the action
        // runs against the freshly inflated graph.
        navController.navigate(ActionOnlyNavDirections(ResourceIds.resetStack))
    }

    /**
     * Most branches navigate and return at once; only the tutorial task sets destinationId and
     * falls through to the deferred navigation after the try. A task that matches no branch leaves
     * destinationId null, so nothing happens.
     */
    override fun navigate(navigationTask: NavTask) {
        // Both locals are filled only by the tutorial branch and read by the block after the try.
        var showTutorial = false
        var destinationId: Int? = null

        try {
            when (navigationTask) {
                is ResetToReadCardInstructionFromTask -> {
                    // The graph is rebuilt to start at readCardInstructionFragment before the
                    // resetStack action, so setGraph has already cleared the back stack when the
                    // action runs.
                    resetToStart(showTutorial = false)
                    resetNavigation()
                    return
                }

                is GoToReadCardInstructionFromTutorialTask -> {
                    // Example: showTutorial true skips the graph reset below and only follows the
                    // action; false reinflates the graph first.
                    showTutorial = navigationTask.showTutorial
                    destinationId = ResourceIds.action_tutorialFragment_to_readCardInstructionFragment
                }

                is GoToReadCardFromInstructionNavTask -> {
                    navController.navigate(ActionToReadCardGraph(NfcMode.READING))
                    return
                }

                is GoToDisplayCardFromReadCardNavTask -> {
                    navController.navigate(ActionOnlyNavDirections(ResourceIds.action_readCardFragment_to_displayCardFragment))
                    return
                }

                is GoBackToReadCardInstructionFromDisplayCardTask -> {
                    // popBackStack returns false when readCardInstructionFragment is not on the
                    // back stack; the graph is then rebuilt with it as the start instead.
                    if (!navController.popBackStack(ResourceIds.readCardInstructionFragment, false)) {
                        resetToStart(showTutorial = false)
                        resetNavigation()
                    }
                    return
                }

                is GoToLoadCardInstructionFromOrderTask -> {
                    // GoToLoadCardInstructionFromPaymentChoiceTask uses this same action id.
                    navController.navigate(ResourceIds.action_pop_order_to_load_card_intruction)
                    return
                }

                is GoToLoadCardFromLoadCardInstructionTask -> {
                    navController.navigate(ActionLoadInstructionToReadCardGraph(NfcMode.LOADING))
                    return
                }

                is GoToBasketFromDisplayCardTask -> {
                    // Switching navigation_order's start to payment_method_graph makes the order
                    // graph open on the payment method flow. The change stays on the graph object,
                    // so later entries into navigation_order start there too, until another branch
                    // or resetToStart changes it.
                    val currentGraph = navController.graph
                        .findNode(ResourceIds.navigation_order) as NavGraph
                    currentGraph.setStartDestination(ResourceIds.payment_method_graph)
                    // Passes -1 and an empty array; navigateToProductList sends the same level
                    // value.
                    navController.navigate(DisplayCardToOrderGraphAction(-1, IntArray(0)))
                    return
                }

                is GoToPaymentChoiceFromBasketTask -> {
                    navController.navigate(ResourceIds.action_opusBasketFragment_to_paymentChoiceFragment)
                    return
                }

                is GoToProductListFromReadCardTask -> {
                    navigateToProductList(navigationTask.optionIds)
                    return
                }

                is GoToProductListFromFilterListTask -> {
                    // Builds the generated directions object but navigates by its id and arguments
                    // bundle; the option list is copied into an IntArray for the bundle.
                    ActionToProductListFragment(navigationTask.optionIds.toIntArray()).let { navController.navigate(it.id, it.arguments) }
                    return
                }

                is GoToFilterListFromReadCardTask -> {
                    navigateToFilterList(navigationTask.optionIds, navigationTask.level)
                    return
                }

                is GoToNextFilterListTask -> {
                    // Example: level 3 with optionIds [4, 9] opens the filter list again with
                    // level 3 and [4, 9] as arguments.
                    ActionToFilterListFragment(navigationTask.level, navigationTask.optionIds.toIntArray()).let { navController.navigate(it.id, it.arguments) }
                    return
                }

                is GoToBasketFromProductListTask -> {
                    navController.navigate(ActionOnlyNavDirections(ResourceIds.action_global_payment_method_graph))
                    return
                }

                is GoToCreditCardPaymentFromPaymentChoiceTask -> {
                    // Only the payment URL from paymentInfo is handed to the web view screen.
                    navController.navigate(CreditCardWebViewAction(navigationTask.paymentInfo.paymentUrl))
                    return
                }

                is GoToPaymentReceiptFromPaymentChoiceTask -> {
                    navController.navigate(PaymentChoiceToReceiptAction(navigationTask.isSuccess, navigationTask.isGooglePay))
                    return
                }

                is GoToLoadCardInstructionFromPaymentChoiceTask -> {
                    navController.navigate(ResourceIds.action_pop_order_to_load_card_intruction)
                    return
                }

                is GoToPaymentReceiptFromCreditCardWebViewTask -> {
                    // The second receipt argument is fixed to false here, while the payment choice
                    // path passes isGooglePay.
                    navController.navigate(CreditCardWebViewToReceiptAction(navigationTask.isSuccess, false))
                    return
                }

                is GoBackToPaymentChoiceFromReceiptTask -> {
                    // inclusive false keeps paymentChoiceFragment as the top entry; the result is
                    // ignored, so nothing happens if it is not on the stack.
                    navController.popBackStack(ResourceIds.paymentChoiceFragment, false)
                    return
                }

                is GoBackToReadCardFromOrderTask -> {
                    // inclusive true pops navigation_order itself along with everything above it,
                    // returning to the screen that opened the order.
                    navController.popBackStack(ResourceIds.navigation_order, true)
                    return
                }

                is GoBackToReadCardInstructionFromOrderTask -> {
                    navController.popBackStack(ResourceIds.readCardInstructionFragment, false)
                    return
                }

                is PopBackStackTask -> {
                    goBack()
                    return
                }

                is DefaultNavTask -> {
                    // The order summary (orderSummary(): the payment page's return link), the
                    // payment choice: back to it when it is behind, else the order opened on it.
                    if (navController.currentDestination?.id != ResourceIds.paymentChoiceFragment &&
                        !navController.popBackStack(ResourceIds.paymentChoiceFragment, false)
                    ) {
                        (navController.graph.findNode(ResourceIds.navigation_order) as NavGraph)
                            .setStartDestination(ResourceIds.payment_method_graph)
                        // Reached only when the current screen is not paymentChoiceFragment and
                        // popping back to it failed; the && skips the pop when it is already
                        // current.
                        navController.navigate(ResourceIds.navigation_order)
                        // The order graph is entered first, so this action is resolved from inside
                        // navigation_order.
                        navController.navigate(ResourceIds.action_opusBasketFragment_to_paymentChoiceFragment)
                    }
                    return
                }
            }
        } catch (e: IllegalArgumentException) {
            // Logs with the task's name and returns, so a failed branch never reaches the deferred
            // navigation below.
            chronoLog.log(ChronoLogEvent.OPUS_NAVIGATION, "Error while navigating between fragment: Destination : ${navigationTask.taskName}", e)
            return
        }

        if (destinationId != null) {
            try {
                // With showTutorial false, the graph is first reinflated to start at
                // readCardInstructionFragment; with true, the current graph and back stack are
                // kept.
                if (!showTutorial) {
                    resetToStart(showTutorial)
                }
                navController.navigate(destinationId)
            } catch (e: IllegalArgumentException) {
                // The deferred navigation is logged the same way when its action id is rejected.
                chronoLog.log(ChronoLogEvent.OPUS_NAVIGATION, "Error while navigating between fragment: Destination : ${navigationTask.taskName}", e)
            }
        }
    }

    /** The card reader's tutorial first (OpusActivity's start when it is due): the graph restarts there. */
    fun navigateToPayTutorialPage() = resetToStart(showTutorial = true)

    /**
     * Navigate to the filter list of product.
     */
    fun navigateToFilterList(optionIds: List<Int>, level: Int) {
        // Both nested starts are set: navigation_order opens product_list_graph, which opens
        // filterListFragment. Example: level 2 with optionIds [5, 7] becomes
        // DisplayCardToOrderGraphAction(2, [5, 7]).
        val currentGraph = navController.graph
            .findNode(ResourceIds.navigation_order) as NavGraph
        currentGraph.setStartDestination(ResourceIds.product_list_graph)
        (currentGraph.findNode(ResourceIds.product_list_graph) as NavGraph)
            .setStartDestination(ResourceIds.filterListFragment)
        val action = DisplayCardToOrderGraphAction(level, optionIds.toIntArray())
        navController.navigate(action)
    }

    /**
     * Navigate to the product list.
     */
    fun navigateToProductList(optionIds: List<Int>) {
        // Mirrors navigateToFilterList, but makes productListFragment the inner start and passes
        // -1 as the level.
        val currentGraph = navController.graph
            .findNode(ResourceIds.navigation_order) as NavGraph
        currentGraph.setStartDestination(ResourceIds.product_list_graph)
        (currentGraph.findNode(ResourceIds.product_list_graph) as NavGraph)
            .setStartDestination(ResourceIds.productListFragment)
        val action = DisplayCardToOrderGraphAction(-1, optionIds.toIntArray())
        navController.navigate(action)
    }

    /**
     * Both branches inflate nav_graph_opus anew and differ only in the start destination; setGraph
     * replaces the whole back stack, so no earlier screen remains to go back to.
     */
    fun resetToStart(showTutorial: Boolean) {
        if (showTutorial) {
            // A fresh inflate also drops the start destinations that the order branches changed on
            // the old graph.
            val graph = navController.navInflater.inflate(NavGraphResources.nav_graph_opus)
            graph.setStartDestination(ResourceIds.tutorialFragment)
            navController.setGraph(graph, null)
        } else {
            val graph = navController.navInflater.inflate(NavGraphResources.nav_graph_opus)
            graph.setStartDestination(ResourceIds.readCardInstructionFragment)
            navController.setGraph(graph, null)
        }
    }
}

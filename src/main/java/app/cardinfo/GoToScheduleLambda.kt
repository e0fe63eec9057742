/*
 * Runs as a suspend block to follow the first action of the view model's current card. A SCHEDULE
 * action resolves the route and agency and posts a ScheduleAction. A URL action posts a UrlAction.
 * Any other type, including no action at all, posts Back. Nothing happens when no card is loaded.
 */
package app.cardinfo

import app.meltario.ExtraKey
import chrono.artm.quebec.chronoapiclient.data.domain.ActionType
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import quebec.artm.chrono.ui.error.ErrorData

class GoToScheduleLambda(private val viewModel: CardInfoViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.card?.let {
            var action = it.actions.firstOrNull()// first is not null or assume dismiss
            val actionType: ActionType? = action?.type
            when (actionType) {
                ActionType.SCHEDULE -> {
                    // A null result posts the generic go-to-schedule error, after findRouteAgency
                    // has already posted its own database error.
                    val result = viewModel.findRouteAgency(action!!)
                    result?.let {
                        viewModel.navigationEvents.setValue(
                            ScheduleAction(
                                it.routeId,
                                it.shortName,
                                it.routeGtfsId,
                                it.agencyId
                            )
                        )
                    } ?: kotlin.run { viewModel.messages.setValue(ErrorData.CARD_GO_TO_SCHEDULE_GENERIC_ERROR) }
                }
                ActionType.URL -> {
                    // A URL action with no URL entry in its data sends no navigation event.
                    val url = action!!.data[ExtraKey.URL.label]
                    url?.let {
                        viewModel.navigationEvents.setValue(UrlAction(url))
                    }
                }
                else -> viewModel.navigationEvents.setValue(Back)
            }
        }
    }
}

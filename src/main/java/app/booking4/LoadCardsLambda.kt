/*
 * Rebuilds domain Card objects from the card DAO with nested queries: each stored card, then its
 * action rows, then each action's key/value rows.
 */
package app.booking4

import app.result.Result2 as Result
import chrono.artm.quebec.chronoapiclient.data.domain.Action
import chrono.artm.quebec.chronoapiclient.data.domain.Card
import app.result.Success

class LoadCardsLambda(private val repository: CardRepository) {
    suspend operator fun invoke(): Result<List<Card>> {
        val list = mutableListOf<Card>()
        repository.cardDao.getCards().forEach {
            val actions = mutableListOf<Action>()
            repository.cardDao.getActionsByCardId(it.id).forEach {
                val data = HashMap<String, String>()
                // Here it is the action row, so its id selects that action's data rows.
                repository.cardDao.getDatasByActionsId(it.id).forEach {
                    // A repeated key overwrites the earlier value, so the last row read wins.
                    data[it.key] = it.value
                }
                actions.add(Action(it.type, data))
            }
            list.add(Card(
                it.id,
                it.title,
                it.shortMessage,
                it.message,
                it.date,
                it.iconUrl,
                it.textColor,
                it.backgroundColor,
                it.bgColorSecondary,
                actions
            ))
        }
        // toList hands back a copy, not the mutable builder list.
        return Success(list.toList())

    }
}

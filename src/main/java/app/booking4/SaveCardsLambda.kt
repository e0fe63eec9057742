/*
 * Rebuilds the local card store from a list of domain cards. For each card it maps its fields,
 * actions and action data into entities and saves them together. An empty list leaves the store
 * empty.
 */
package app.booking4

import app.result.Success
import app.entity.CardEntity
import chrono.artm.quebec.chronoapiclient.data.domain.Card
import chrono.artm.quebec.chronoapiclient.data.localDB.entity.ActionEntity
import chrono.artm.quebec.chronoapiclient.data.localDB.entity.DataActionEntity

class SaveCardsLambda(
  private val database: CardRepository,
  private val cards: List<Card>
) {

  // Replaces every stored card with the given ones
  suspend operator fun invoke() = cards.also { database.cardDao.deleteAll() }.forEach {
    val currentCard = with(it) {
      CardEntity(
        id,
        title,
        shortMessage,
        message,
        date,
        iconUrl,
        textColor,
        bgColor,
        bgColorSecondary
      )
    }
    val actionEntities = mutableListOf<ActionEntity>()
    val dataEntities = mutableListOf<DataActionEntity>()
    it.actions.forEach {
      val actionEntity = ActionEntity(cardId = currentCard.id, type = it.type)
      actionEntities.add(actionEntity)
      it.data.forEach { dataEntities.add(DataActionEntity(actionId = actionEntity.id, key = it.key, value = it.value)) }
    }
    // Each card is written in its own DAO call after the delete. An exception partway keeps the
    // cards already written and drops the rest.
    database.cardDao.insertCardWithActions(currentCard, actionEntities, dataEntities)
  }.let { Success(true) }

}

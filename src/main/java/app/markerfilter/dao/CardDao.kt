package app.markerfilter.dao

import app.entity.CardEntity
import chrono.artm.quebec.chronoapiclient.data.localDB.entity.ActionEntity
import chrono.artm.quebec.chronoapiclient.data.localDB.entity.DataActionEntity

/** The home screen's cards with their actions and the actions' data, read and written by CardRepository. */
interface CardDao {
    fun getCards(): List<CardEntity>

    fun getActionsByCardId(cardId: Long): List<ActionEntity>

    fun getDatasByActionsId(actionId: String): List<DataActionEntity>

    fun deleteCardById(id: Long)

    fun deleteAll()

    /** The card, its actions and their data, in one transaction. */
    fun insertCardWithActions(card: CardEntity, actions: List<ActionEntity>, datas: List<DataActionEntity>)
}

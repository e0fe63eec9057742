/*
 * Writes cards, card actions and action key/value data into Room tables, one adapter instance per
 * row type chosen by kind at construction. Room prepares the statement from createQuery and then
 * calls bind once per inserted entity, so the SQL column list and the bind positions must stay in
 * step. Every statement is INSERT OR REPLACE, so a row that collides with an existing key replaces
 * it. Nullable text fields are bound as SQL NULL rather than as empty strings.
 */
package app.markerfilter.dao

import androidx.room.EntityInsertionAdapter
import androidx.sqlite.db.SupportSQLiteStatement
import app.entity.CardEntity
import chrono.artm.quebec.chronoapiclient.data.localDB.database.ChronoDatabase
import chrono.artm.quebec.chronoapiclient.data.localDB.entity.ActionEntity
import chrono.artm.quebec.chronoapiclient.data.localDB.entity.DataActionEntity

// kind 0: cards, 1: actions, other: action data
class CardActionInsertAdapter(
    val dao: CardDao2,
    database: ChronoDatabase,
    val kind: Int,
) : EntityInsertionAdapter<Any>(database) {
    /**
     * The placeholder order here is the contract with bind: the n-th listed column receives
     * whatever bind puts at index n, so index 3 in the card query lands in texteCarte.
     */
    protected override fun createQuery(): String = when (kind) {
        0 -> "INSERT OR REPLACE INTO `card_table` (`id`,`title`,`texteCarte`,`texteLong`,`date`,`urlIcone`,`couleurTexte`,`couleurArrierePlanIcone`,`couleurArrierePlanTexte`) VALUES (?,?,?,?,?,?,?,?,?)"
        1 -> "INSERT OR REPLACE INTO `action_table` (`id`,`cardId`,`type`) VALUES (?,?,?)"
        else -> "INSERT OR REPLACE INTO `data_action_table` (`id`,`actionId`,`key`,`value`) VALUES (?,?,?,?)"
    }

    /**
     * The entity arrives as Any and is cast by kind, so an adapter built with kind 1 must only be
     * given ActionEntity objects; any other type makes the cast throw ClassCastException.
     */
    protected override fun bind(
        statement: SupportSQLiteStatement,
        entity: Any,
    ) {
        when (kind) {
            0 -> {
                val card = entity as CardEntity
                // The card id is a non-null Long, so it is bound directly with no NULL branch.
                statement.bindLong(1, card.id)
                val _tmpTitle: String? = card.title
                if (_tmpTitle == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindString(2, _tmpTitle)
                }
                // Column names differ from property names: shortMessage fills texteCarte and
                // message fills texteLong, matched only by position.
                val _tmpShortMessage: String? = card.shortMessage
                if (_tmpShortMessage == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindString(3, _tmpShortMessage)
                }
                val _tmpMessage: String? = card.message
                if (_tmpMessage == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindString(4, _tmpMessage)
                }
                val _tmpDate: String? = card.date
                if (_tmpDate == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindString(5, _tmpDate)
                }
                val _tmpIconUrl: String? = card.iconUrl
                if (_tmpIconUrl == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindString(6, _tmpIconUrl)
                }
                val _tmpTextColor: String? = card.textColor
                if (_tmpTextColor == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindString(7, _tmpTextColor)
                }
                // backgroundColor goes to couleurArrierePlanIcone at index 8 and bgColorSecondary
                // to couleurArrierePlanTexte at index 9.
                val _tmpBackgroundColor: String? = card.backgroundColor
                if (_tmpBackgroundColor == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindString(8, _tmpBackgroundColor)
                }
                val _tmpBgColorSecondary: String? = card.bgColorSecondary
                if (_tmpBgColorSecondary == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindString(9, _tmpBgColorSecondary)
                }
            }
            1 -> {
                val action = entity as ActionEntity
                val _tmpId: String? = action.id
                if (_tmpId == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindString(1, _tmpId)
                }
                statement.bindLong(2, action.cardId)
                // The action type is stored as the String returned by the owning dao's
                // actionTypeParser; this branch is the only use of dao, and a null result is
                // written as NULL.
                val _tmpType: String? = dao.actionTypeParser.fromActionType(action.type)
                if (_tmpType == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindString(3, _tmpType)
                }
            }
            else -> {
                val data = entity as DataActionEntity
                val _tmpId: String? = data.id
                if (_tmpId == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindString(1, _tmpId)
                }
                val _tmpActionId: String? = data.actionId
                if (_tmpActionId == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindString(2, _tmpActionId)
                }
                val _tmpKey: String? = data.key
                if (_tmpKey == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindString(3, _tmpKey)
                }
                val _tmpValue: String? = data.value
                if (_tmpValue == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindString(4, _tmpValue)
                }
            }
        }
    }
}

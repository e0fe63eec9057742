package app.mapping

import app.cardinfo.CardDataModel
import chrono.artm.quebec.chronoapiclient.data.domain.Card

/** The screens' model of an information card: the card over the map and its detail sheet. */
fun Card.toCardModel(): CardDataModel = CardDataModel(
    id = id,
    title = title,
    iconUrl = iconUrl,
    message = message,
    textColor = textColor,
    bgColor = bgColor,
    bgColorSecondary = bgColorSecondary,
    actions = actions,
)

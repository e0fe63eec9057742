package app.cardinfo

/**
 * What the info card's sheet hands back to the screen that opened it: [Back] when the card is done
 * with (dismissed, or it has no action), or a [NavigateAction] (the card's schedule, its web page).
 */
sealed class CardAction

object Back : CardAction()

abstract class NavigateAction : CardAction()

/** The view model and the sheet name the sheet's actions so. */
typealias NavigationAction = CardAction

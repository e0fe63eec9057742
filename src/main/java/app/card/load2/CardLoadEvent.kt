package app.card.load2

/**
 * What reading or loading the card goes through: the card is being read (DetectCard), a fare is
 * being written (LoadingState), then a read (CardReadingCompleted) or a load
 * (CardLoadingCompleted) is over.
 */
sealed class CardLoadEvent {
    object DetectCard : CardLoadEvent()

    object LoadingState : CardLoadEvent()
}

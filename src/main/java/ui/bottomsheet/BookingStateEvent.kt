package ui.bottomsheet

/**
 * Event a view model emits for its bottom sheet: show one ([DisplayBottomSheet]) or nothing
 * ([NoOpSheetEvent]).
 */
sealed class BookingStateEvent

/** No sheet to show. */
object NoOpSheetEvent : BookingStateEvent()

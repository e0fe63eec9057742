package app.review.prompt

/**
 * A row of a list that the user may drag to another place (the favourites tab's stop and bike
 * station rows, the saved addresses): LineUpDragCallback drags only rows that are Selectable.
 */
interface Selectable

package app.meltario.station

/** The characteristics list's buttons, as its binding posts them: apply the choice. */
object MainButtonEvent : NoArgsDirections()

/** Unchoose every characteristic. */
object SecondaryButtonEvent : NoArgsDirections()

/** Close the list without keeping what changed. */
object DismissEvent : NoArgsDirections()

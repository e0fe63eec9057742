package app.booking

import android.view.View
import quebec.artm.chrono.R

/**
 * One line of a favourite bike station's row (bixi_line1 and bixi_line2 of layout
 * item_lineup_favorite_bixi): [activityName] what is counted, [arrivalFrequencyText] the count, [listener]
 * the unlock button's frame, [cardData] the whole line. The shrinker merged this holder into the
 * card reader's nfc/CalypsoCard.kt, whose field names the row's code reads.
 */
class BixiLine(val holder: Any, itemView: View) {
    val cardData: View = itemView
    val activityName: View = itemView.findViewById(R.id.tv_name)
    val arrivalFrequencyText: View = itemView.findViewById(R.id.tv_value)
    val listener: View = itemView.findViewById(R.id.layout_unlock)
}

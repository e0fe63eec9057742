/*
 * Compose item that renders one entry of the open-hours list with 32 dp start and end padding.
 */
package ui.ralrivio

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.card.ui.AppUtils

@Composable
fun LazyItemScope.OpenHoursItemContent(
        openHours: List<OpenHoursDataModel>,
        modifier: Modifier,
        index: Int
        ) {
    // index must be within openHours, or the lookup throws.
    val openHour = openHours[index]
    AppUtils.OpenHoursSection(openHour, modifier.padding(
            start = 32.dp,
            end = 32.dp
    ))
}

/*
 * Builds the outlet's detail as one lazy list from the view model's detailData. The header item
 * holds the name, address, distance and action buttons, whose click handlers come from the view
 * model's emitState. The opening-hours title and one row per day follow only when the model has
 * hours. The public OpenHoursSection draws a single day with a divider under it.
 */
package ui.ralrivio

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Button
import androidx.compose.material.Divider
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.card.ui.AppUtils
import app.ralrivio.CallButtonContent
import app.theme.getColorScheme
import quebec.artm.chrono.R

/**
 * The outlet's detail: its name, address and distance, the call (when it has a phone number),
 * directions and add-to-favourites actions, then its opening hours (when it has any). Nothing is
 * shown until the view model has published the outlet.
 */
@Composable
fun AppUtils.RalriVioDetailScreen(viewModel: RalriVioDetailViewModel) {
    // Observed with no initial value, so detail is null until the view model's first emission.
    val detail by viewModel.detailData.observeAsState()
    val colors = MaterialTheme.getColorScheme
    LazyColumn(modifier = Modifier.fillMaxSize().background(colors.screenBackground)) {
        // Returning from the builder adds no items, which leaves the list empty while detail is
        // still null.
        val model = detail ?: return@LazyColumn
        item {
            // emitState is called here, during composition, and the function it returns becomes
            // the click handler. Each ActionId is therefore bound once per recomposition, not
            // looked up on each click.
            RalriVioDetail(
                model,
                onCall = viewModel.emitState(ActionId.CALL_PHONE),
                onGoTo = viewModel.emitState(ActionId.GO_TO),
                onAddFavorite = viewModel.emitState(ActionId.ADD_FAVORITE),
            )
        }
        // When hasOpenHours is false, both the hours title and the rows are left out, not only the
        // rows.
        if (model.hasOpenHours) {
            item {
                Text(
                    text = stringResource(R.string.sale_point_detail_hours_title),
                    color = colors.titleText,
                    fontWeight = FontWeight.Bold,
                    modifier = Modifier.padding(start = 32.dp, end = 32.dp, top = 16.dp, bottom = 8.dp),
                )
            }
            // Items are keyed by index. Each row gets the whole list and its own position, so the
            // row content picks its day from the list.
            items(model.openHours.size) { index ->
                OpenHoursItemContent(model.openHours, Modifier.fillMaxWidth(), index)
            }
        }
    }
}

/** One day's row of the opening hours: the day, then its hours (one line per opening). */
@Composable
fun AppUtils.OpenHoursSection(openHour: OpenHoursDataModel, modifier: Modifier) {
    val colors = MaterialTheme.getColorScheme
    Column(modifier = modifier) {
        Row(modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
            // weight(1f) lets the day take the free width, which pushes the hours against the
            // row's end.
            Text(text = openHour.day, color = colors.textPrimary, modifier = Modifier.weight(1f))
            Text(text = openHour.hours, color = colors.textSecondary)
        }
        // The divider sits under each day's row, including the last one.
        Divider(color = colors.cardBorder)
    }
}

/**
 * Lays out the header: name and address as one accessibility node, the distance, then a row with
 * the optional call button and the directions button, and the add-to-favourites link under it. It
 * takes the three click handlers from the caller instead of the view model, so it only draws the
 * model.
 */
@Composable
private fun RalriVioDetail(
    model: RalriVioDetailDataModel,
    onCall: () -> Unit,
    onGoTo: () -> Unit,
    onAddFavorite: () -> Unit,
) {
    val colors = MaterialTheme.getColorScheme
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 32.dp, vertical = 24.dp)) {
        // mergeDescendants makes the name and address one focusable node, and
        // headerContentDescription is what a screen reader announces for it.
        Column(modifier = Modifier.semantics(mergeDescendants = true) { contentDescription = model.headerContentDescription }) {
            Text(text = model.name, color = colors.titleText, fontSize = 22.sp, fontWeight = FontWeight.Bold)
            Text(text = model.address, color = colors.textSecondary)
        }
        // The distance has its own description, so it can be read with words that differ from the
        // displayed text.
        Text(
            text = model.distance,
            color = colors.textSecondary,
            modifier = Modifier.semantics { contentDescription = model.displayedDistanceContentDescription },
        )
        Spacer(modifier = Modifier.height(16.dp))
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Without a phone number, the row holds only the directions button.
            if (model.hasPhoneNumber) {
                OutlinedButton(
                    onClick = onCall,
                    modifier = Modifier.semantics { contentDescription = model.callContentDescription },
                    content = CallButtonContent.CALL_BUTTON_CONTENT,
                )
            }
            Button(onClick = onGoTo) {
                Text(text = stringResource(R.string.sale_point_detail_go_to))
            }
        }
        // Placed below the button row, not inside it, so it never competes for the row's width.
        TextButton(onClick = onAddFavorite) {
            Text(text = stringResource(R.string.sale_point_detail_add_favorite), color = colors.link)
        }
    }
}

/*
 * Renders the result of a card read from three LiveData fields of ReadCardViewModel: dialogData
 * supplies the card, stateData supplies its fare list, and navigationData supplies the dialog.
 * Each value is cast to the type this screen expects, and any other value is treated as absent, so
 * that part of the screen is simply not drawn. Taps go back to the view model through
 * CardViewActions, selected by an integer code, and through FareSelectedLambda. Closing the dialog
 * clears navigationData. TransitFareCard draws each fare.
 */
package quebec.artm.chrono.ticketing.ui.opus.displayCard

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.opus.CardDataModel
import app.opus.CardTransitFareDataModel
import app.opus.ReadCardViewModel
import app.theme.AppTheme
import app.ui2.CardViewActions
import app.ui2.FareSelectedLambda
import dialog.CustomDialogDataModel
import quebec.artm.chrono.R

/**
 * The card read: its number, expiry, profile and status, then its fares (trips left, validity,
 * status, renew), reading another card, and buying another fare when the card can be reloaded.
 */
@Composable
fun DisplayCardContent(modifier: Modifier, viewModel: ReadCardViewModel) {
    // Each observed value is null until its LiveData holds one, so the header, list and dialog
    // stay empty until then.
    val card by viewModel.dialogData.observeAsState()
    val fares by viewModel.stateData.observeAsState()
    val dialog by viewModel.navigationData.observeAsState()
    AppTheme {
        Column(modifier = modifier.padding(16.dp)) {
            (card as? CardDataModel)?.let { cardInfo ->
                Row {
                    // visual must be a drawable resource id, because painterResource takes one.
                    Image(painter = painterResource(cardInfo.visual), contentDescription = cardInfo.visualContentDescription)
                    Column(modifier = Modifier.padding(horizontal = 16.dp)) {
                        Text(cardInfo.serialNumber, fontWeight = FontWeight.Bold)
                        Text(cardInfo.expiryText)
                        // The profile and the status each open their sheet (the status one has the
                        // register-card link for a card not registered).
                        cardInfo.profileLabel?.let { Text(it, modifier = Modifier.clickable(onClick = CardViewActions(viewModel, 2))) }
                        cardInfo.statusText?.let { Text(it, modifier = Modifier.clickable(onClick = CardViewActions(viewModel, 3))) }
                    }
                }
                // CardViewActions codes on this screen: 0 is read another card, 1 is buy another
                // fare, 2 is the profile, and 3 is the status. This button sits inside the card
                // block, so it appears only once a card is shown.
                TextButton(onClick = CardViewActions(viewModel, 0)) {
                    Text(stringResource(R.string.card_info_read_another_card))
                }
            }
            Text(stringResource(R.string.display_card_transit_fare_list_header), fontSize = 28.sp, fontWeight = FontWeight.Bold)
            // A null or non-list stateData value shows no fares. The cast does not check the
            // element type.
            @Suppress("UNCHECKED_CAST")
            LazyColumn(modifier = Modifier.weight(1f, fill = false)) {
                items((fares as? List<CardTransitFareDataModel>).orEmpty()) { fare -> TransitFareCard(fare, viewModel) }
            }
            // Shown only when a card is present and its flag is exactly true; a missing card or a
            // false flag hides it.
            if ((card as? CardDataModel)?.isPurchaseFareAllowed == true) {
                Button(modifier = Modifier.fillMaxWidth(), onClick = CardViewActions(viewModel, 1)) {
                    Text(stringResource(R.string.display_card_buy_another_fare))
                }
            }
        }
        (dialog as? CustomDialogDataModel)?.let { data ->
            AlertDialog(
                onDismissRequest = { viewModel.navigationData.value = null },
                confirmButton = {
                    TextButton(onClick = { viewModel.navigationData.value = null }) {
                        // The only button clears navigationData, which is all that closing does.
                        // Its label uses the secondary action first, then the primary action, then
                        // a generic close.
                        Text(data.secondaryAction ?: data.primaryAction ?: stringResource(R.string.generic_close))
                    }
                },
                title = { data.title?.let { Text(it) } },
                text = { data.subtitle?.let { Text(it) } }
            )
        }
    }
}

/**
 * Draws one fare. Both taps go through FareSelectedLambda: code 1 with the fare's contractCode for
 * the title, and code 0 with its productId for renew. Each tap is skipped, or its button hidden,
 * when that id is null.
 */
@Composable
private fun TransitFareCard(fare: CardTransitFareDataModel, viewModel: ReadCardViewModel) {
    Card(modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp).testTag("fare")) {
        Column(modifier = Modifier.padding(16.dp)) {
            // The fare's title opens its sheet (what the fare is).
            Text(fare.title, fontWeight = FontWeight.Bold, modifier = Modifier.clickable { fare.contractCode?.let(FareSelectedLambda(viewModel, 1)) })
            Text(fare.acronym)
            // An empty string hides the remaining-trips line just as null does.
            fare.remainingTrip?.takeIf { it.isNotEmpty() }?.let {
                Text(stringResource(R.string.card_transit_fare_remaining_trip_label_text) + " " + it)
            }
            if (fare.hasValidityText) {
                // When hasValidityText is true but the text is null, a blank line is shown
                // instead.
                Text(fare.validityDateText ?: "")
            }
            // The status line is always present and is blank when statusText is null.
            Text(fare.statusText ?: "")
            // A fare the fare offer sells again can be renewed: into the basket.
            if (fare.isRenewable && fare.productId != null) {
                TextButton(onClick = { FareSelectedLambda(viewModel, 0)(fare.productId) }) {
                    Text(stringResource(R.string.card_transit_fare_renew_text))
                }
            }
        }
    }
}

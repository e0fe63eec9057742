/*
 * Compose UI for the read-card screen. ReadCardScreen turns three LiveData streams of the view
 * model into state and passes them to ReadCardContent. ReadCardContent draws the card panel, a
 * bold header, a lazy fare list and, only when the card allows it, a buy-more button. Callbacks
 * built from the view model go down unchanged to the panel, the list and the button. Each fare row
 * is drawn by showTransitFare; the other helpers pick a colour per fare status and show a dialog
 * or a success bubble.
 */
package app.ui2

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.LiveData
import app.common.PriceFormatter
import app.compose.lambdas.GeneratedComposables
import app.compose.lambdas.TransitFareCardBody
import app.compose.text.TextComposables
import app.resources.DrawableIds
import app.resources.StringResources2
import app.theme.getColorScheme
import quebec.artm.chrono.ticketing.domain.model.opus.CardStatus
import quebec.artm.chrono.ticketing.domain.model.opus.CardType
import quebec.artm.chrono.ticketing.domain.model.opus.FareStatus
import quebec.artm.chrono.ticketing.domain.model.opus.ProfileType
import quebec.artm.chrono.ticketing.ui.common.error.CustomDialogDataModel
import quebec.artm.chrono.ticketing.ui.opus.common.compose.BubbleType
import quebec.artm.chrono.ticketing.ui.opus.readcard.CardDataModel
import quebec.artm.chrono.ticketing.ui.opus.readcard.CardTransitFareDataModel
import app.opus.ReadCardViewModel

/**
 * Fixed sample data: a list with exactly one fare whose status is FareStatus.VALID and whose two
 * trailing numbers are 1234 and 789.
 */
val previewTransitFares: List<CardTransitFareDataModel> = run {
    val cardType = CardType.CPT
    val profileType = ProfileType.STANDARD
    CardDataModel(
        "# 1234567",
        "",
        "Expire:2023-09-03",
        "",
        true,
        profileType,
        "Tout mode abc",
        "",
        CardStatus.REGISTERED,
        "Enregistré",
        "",
        DrawableIds.ic_opus,
        "",
        true,
        true,
        emptyList(),
        cardType,
        true,
        true,
        true
    )
    listOf(
        CardTransitFareDataModel(
            "Un titre",
            "une description",
            "",
            "Société de transport de la STM",
            "",
            true,
            "",
            "3",
            "Valid du 2023-09-03 au 2023-09-05",
            FareStatus.VALID,
            "Valid",
            "",
            true,
            1234L,
            789L
        )
    )
}

/**
 * Draws one fare as a full-width card with 6 dp rounded corners and default elevation, with the
 * content drawn by TransitFareCardBody.
 */
@Composable
fun showTransitFare(
    transitFare: CardTransitFareDataModel,
    cardInfo: CardDataModel,
    onRenewFare: (CardTransitFareDataModel) -> Unit,
    onShowTitleInfo: (CardTransitFareDataModel) -> Unit
) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(6.dp),
        elevation = CardDefaults.cardElevation()
    ) {
        // The title-info callback is passed ahead of the renew callback, which is the reverse of
        // this function's own parameter order, so the two handlers must stay in these positions.
        TransitFareCardBody(transitFare, cardInfo, onShowTitleInfo, onRenewFare)
    }
}

/**
 * Observes the view model and fills in the callbacks for ReadCardContent by position.
 */
@Composable
fun ReadCardScreen(readCardViewModel: ReadCardViewModel) {
    // Fares come from stateData and start as an empty list, so the list shows its empty case until
    // the first value arrives.
    val transitFares by (readCardViewModel.stateData as LiveData<List<CardTransitFareDataModel>>)
        .observeAsState(emptyList())
    // The card info comes from dialogData and starts from GeneratedComposables.defaultCardInfo, so
    // the panel always has a non-null model.
    val cardInfo by (readCardViewModel.dialogData as LiveData<CardDataModel>)
        .observeAsState(GeneratedComposables.defaultCardInfo)
    // The dialog model comes from navigationData and has no initial value, so it stays null until
    // the LiveData emits.
    val dialogData by (readCardViewModel.navigationData as LiveData<CustomDialogDataModel>).observeAsState()
    // In order, the callbacks fill onReadAnotherCard, onBuyMoreTitle, onRenewFare,
    // onShowTitleInfo, onShowProfileInfo and onShowCardStatusInfo, so reordering these arguments
    // rewires the actions.
    ReadCardContent(
        cardInfo, dialogData, transitFares,
        CardViewActions(readCardViewModel, 0),
        CardViewActions(readCardViewModel, 1),
        FareSelectedLambda(readCardViewModel, 0),
        FareSelectedLambda(readCardViewModel, 1),
        CardViewActions(readCardViewModel, 2),
        CardViewActions(readCardViewModel, 3)
    )
}

/**
 * The screen's layout has no state of its own except the expanded flag; everything else comes from
 * the parameters.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ReadCardContent(
    cardInfo: CardDataModel,
    dialogData: CustomDialogDataModel?,
    transitFares: List<CardTransitFareDataModel>,
    onReadAnotherCard: () -> Unit,
    onBuyMoreTitle: () -> Unit,
    onRenewFare: (CardTransitFareDataModel) -> Unit,
    onShowTitleInfo: (CardTransitFareDataModel) -> Unit,
    onShowProfileInfo: () -> Unit,
    onShowCardStatusInfo: () -> Unit
) {
    Column(modifier = Modifier
        .fillMaxSize()
        .background(MaterialTheme.getColorScheme.screenBackground)
        .padding(horizontal = 16.dp)) {

        Spacer(modifier = Modifier.height(8.dp))
        GeneratedComposables.cardInfoPanel(
            cardInfo,
            onShowCardStatusInfo,
            onReadAnotherCard,
            null,
            onShowProfileInfo
        )
        Spacer(modifier = Modifier.height(24.dp))

        val text = stringResource(StringResources2.display_card_transit_fare_list_header)
        TextComposables.styledText(
            text = text,
            fontSize = 28.sp,
            lineHeight = 40.sp,
            fontWeight = FontWeight.Bold
        )

        // Kept across recompositions and starting at false, this flag is shared with the list's
        // header item through TransitFareListContent.
        val expanded = remember { mutableStateOf(false) }

        // Providing null for the overscroll configuration turns off the overscroll effect for the
        // fare list only.
        CompositionLocalProvider(LocalOverscrollConfiguration provides null) {
            // The list content is rebuilt from the current fares, dialog data and card info on
            // each recomposition of this column.
            LazyColumn(
                content = TransitFareListContent(
                    0,
                    this@Column,
                    expanded,
                    transitFares,
                    onRenewFare,
                    onShowTitleInfo,
                    dialogData,
                    cardInfo
                )
            )
        }

        // The button and the spacers around it appear only when cardInfo.canBuyMoreFares is true.
        if (cardInfo.canBuyMoreFares) {
            Spacer(modifier = Modifier.height(16.dp))
            GeneratedComposables.actionButton(
                null,
                StringResources2.display_card_buy_another_fare,
                null,
                null,
                null,
                DrawableIds.ic_base_arrow_right,
                onBuyMoreTitle
            )
            Spacer(modifier = Modifier.height(20.dp))
        }
    }
}

/**
 * Shows the dialog and the loaded-card message independently, so both can appear at once.
 */
@Composable
fun showLoadingAndSuccess(
    dialogData: CustomDialogDataModel?,
    cardInfo: CardDataModel,
    hideDialog: Boolean,
    onDialogDismiss: () -> Unit
) {
    // The dialog is drawn only when it is not hidden and a dialog model exists; a null model draws
    // nothing.
    if (!hideDialog && dialogData != null) {
        // Because the wrapper is remembered with onDialogDismiss as its key, it is rebuilt only
        // when a different callback is passed.
        val onDismiss = remember(onDialogDismiss) { { onDialogDismiss() } }
        PriceFormatter.customDialog(dialogData, null, onDismiss, Modifier.fillMaxWidth())
    }

    // The success bubble, with a 24 dp gap above it, appears only when the card reports that it
    // has been loaded.
    if (cardInfo.hasLoadedCard) {
        Spacer(modifier = Modifier.height(24.dp))
        GeneratedComposables.messageBubble(
            BubbleType.SUCCESS,
            StringResources2.display_card_has_loaded_card,
            0, false
        )
    }
}

/**
 * Maps a fare status to a theme colour.
 */
@Composable
fun fareStatusColor(status: FareStatus): Color {
    // This when has no else branch, so adding a FareStatus value stops compilation until it is
    // mapped here.
    return when (status) {
        // Deactivated, empty and expired fares all share the inactive colour.
        FareStatus.DEACTIVATED, FareStatus.EMPTY, FareStatus.EXPIRED -> MaterialTheme.getColorScheme.fareInactive
        FareStatus.VALID -> MaterialTheme.getColorScheme.fareValid
        FareStatus.NOT_YET_ACTIVE -> MaterialTheme.getColorScheme.fareNotYetActive
    }
}

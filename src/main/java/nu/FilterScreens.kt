package nu

import android.net.Uri
import android.widget.ImageView
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import dialog.CustomDialogDataModel
import coil.compose.AsyncImage
import app.card.ui.AppText
import app.compose.lambdas.AppButton
import quebec.artm.chrono.R
import filters.FilterDataModel
import filters.OpusFilterViewModel
import filters.OptionDataModel
import quebec.artm.chrono.ticketing.domain.model.opus.IconPosition
import app.theme.appColors

const val DEFAULT_INDEX: Int = 0

/**
 * Filter header showing the title, the description and, when present, the map image.
 *
 * @param filter filter data model
 */
@Composable
fun FilterSummary(
    filter: FilterDataModel
) {
    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp)
    ) {
        // An empty title or description is skipped along with its spacer, so no gap is left where
        // the text would be.
        filter.title
            .takeIf { it.isNotEmpty() }
            ?.let { title ->
                Spacer(Modifier.height(24.dp))
                AppText(
                    text = title,
                    fontSize = 28.sp,
                    lineHeight = 40.sp,
                    fontWeight = FontWeight.Bold,
                    color = MaterialTheme.appColors.textPrimary
                )
            }
        filter.description
            .takeIf { it.isNotEmpty() }
            ?.let { description ->
                Spacer(Modifier.height(10.dp))
                AppText(
                    text = description,
                    fontSize = 16.sp,
                    lineHeight = 24.sp,
                    fontWeight = FontWeight.Bold,
                    color = MaterialTheme.appColors.textSecondary
                )
            }
    }
    // The image sits outside the padded column, so it spans the full width without the 16dp side
    // padding. A null or empty value skips both the image and its spacer.
    filter.image
        ?.takeIf { it.isNotEmpty() }
        ?.let { image ->
            Spacer(Modifier.height(8.dp))
            AsyncImage(
                model = image,
                contentDescription = stringResource(R.string.filters_fare_selector_map_content_description),
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                contentScale = ContentScale.FillWidth
            )
        }
}

/**
 * Sample options and filter for previews.
 */
private val sampleOptionA = OptionDataModel(
    id = 123,
    title = "a very very very very very long title",
    description = " a short description",
    capacities = "a very long detail",
    image = "an url",
    indexImagePosition = IconPosition.TOP_LEFT
)

/**
 * This option has no image and a different icon position, so previews cover rows with and without
 * an image.
 */
private val sampleOptionB = OptionDataModel(
    id = 1234,
    title = "a very very very very very long title 2",
    description = " a short description 2",
    capacities = "a very long detail 2",
    image = null,
    indexImagePosition = IconPosition.BOTTOM_LEFT
)

/**
 * image is null, so previews of this filter show no header image.
 */
val sampleFilter = FilterDataModel(
    title = "a very very very very very long title",
    description = "Lorem Ipsum is simply dummy text of the printing and " +
        "typesetting industry. Lorem Ipsum has been the " +
        "industry's standard dummy text ever since the 1500s, " +
        "when an unknown printer took a galley of type and " +
        "scrambled",
    options = listOf(
        sampleOptionA,
        sampleOptionB
    ),
    image = null
)

/**
 * Filter screen bound to [filterListViewModel]: collects the filter and the dialog state
 * and forwards the user actions to the view model.
 *
 * @param filterListViewModel source of the filter and dialog state
 * @param onAskHelp callback for ask help
 */
@Composable
fun FilterListScreen(
    filterListViewModel: OpusFilterViewModel,
    onAskHelp: () -> Unit
) {
    // Until the first emission the screen shows this empty filter. Because it has no options, the
    // list shows the empty-state item rather than a blank area.
    val filter by filterListViewModel.filters.collectAsState(
        initial = FilterDataModel(
            title = "",
            description = "",
            options = emptyList(),
            image = null
        )
    )
    // Without an initial value, collectAsState starts from the current value of the errorDialog
    // state flow.
    val dialog by filterListViewModel.errorDialog.collectAsState()

    FilterContent(
        filter = filter,
        dialog = dialog,
        onSelected = { filterListViewModel.selectOption(it) },
        onCancelOrder = {
            filterListViewModel.cancelOrder()
        },
        onAskHelp = onAskHelp,
        onShowOptionInfo = { optionToShowInfo ->
            filterListViewModel.showOptionInfo(optionToShowInfo)
        }
    )
}

/**
 * Shows [image] in an Android [ImageView].
 *
 * @param image image URI
 * @param modifier [Modifier] for the view
 */
@Composable
fun FilterImage(
    image: String,
    modifier: Modifier
) {
    // The URI is applied only in factory, which runs once when the view is created.
    AndroidView(
        factory = { context ->
            ImageView(context).apply { setImageURI(Uri.parse(image)) }
        },
        modifier = modifier
    )
}

/**
 * Selectable option card; a click marks it selected and reports [option] to [onSelected].
 *
 * @param option option shown in the card
 * @param onSelected selected-option callback
 * @param onShowOptionInfo callback for show option info
 */
@Composable
fun FilterOptionRow(
    option: OptionDataModel,
    onSelected: (OptionDataModel) -> Unit,
    onShowOptionInfo: (OptionDataModel) -> Unit
) {
    // This uses plain remember, so each row keeps its own flag. Nothing here sets it back to
    // false, and the flag is lost when the row leaves composition, for example when it scrolls out
    // of the list.
    val selected = remember { mutableStateOf(false) }
    val color = if (selected.value)
        MaterialTheme.appColors.primary
    else
        MaterialTheme.appColors.secondary
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .clickable {
                selected.value = true
                onSelected(option)
            },
        shape = RoundedCornerShape(6.dp),
        elevation = CardDefaults.cardElevation()
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = option.title,
                color = color,
                modifier = Modifier.weight(1f)
            )
            // The icon button consumes its own click, so tapping the info icon does not select the
            // card.
            IconButton(onClick = { onShowOptionInfo(option) }) {
                Icon(imageVector = Icons.Outlined.Info, contentDescription = null)
            }
        }
    }
}

/**
 * Filter screen content: the lazy list of the filter header, options and footer,
 * followed by the cancel button.
 *
 * @param filter filter data model
 * @param dialog dialog to show, if any
 * @param onSelected selected-option callback
 * @param onCancelOrder callback for cancel order
 * @param onAskHelp callback for ask help
 * @param onShowOptionInfo callback for show option info
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun FilterContent(
    filter: FilterDataModel,
    dialog: CustomDialogDataModel?,
    onSelected: (OptionDataModel) -> Unit,
    onCancelOrder: () -> Unit,
    onAskHelp: () -> Unit,
    onShowOptionInfo: (OptionDataModel) -> Unit
) {

    Column(
        Modifier
            .fillMaxSize()
            .background(MaterialTheme.appColors.backgroundPrimary)
    ) {
        // no overscroll effect on the option list
        CompositionLocalProvider(LocalOverscrollConfiguration provides null) {
            // weight(1f) gives the list whatever height is left after the spacers and the button,
            // which keeps the cancel button below the list at the bottom of the screen.
            LazyColumn(
                modifier = Modifier.weight(1f),
                content = LazyFilterContent(filter, onSelected, onShowOptionInfo, 0, dialog, onAskHelp)
            )
        }
        Spacer(Modifier.height(12.dp))
        AppButton(
            modifier = Modifier.padding(horizontal = 16.dp),
            textRes = R.string.generic_cancel,
            onClick = onCancelOrder
        )
        Spacer(Modifier.height(20.dp))
    }
}

/**
 * Centered message shown when the filter has no options.
 *
 * @param modifier optional [Modifier]
 */
@Composable
fun EmptyFilterState(
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(MaterialTheme.appColors.backgroundPrimary),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The 48dp side padding narrows the centered message, and the 120dp top padding pushes it
        // down from the header.
        AppText(
            text = stringResource(R.string.filter_option_empty),
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 48.dp, top = 120.dp, end = 48.dp),
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )
    }
}

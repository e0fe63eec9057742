/*
 * Builds the first step of a three-step purchase flow, in which the user picks fare products and
 * sets how many of each to buy. ProductListScreen collects the screen state and the product list
 * from ProductListViewModel and hands them to ProductListContent, along with the view model's
 * handlers. ProductListContent stacks a step header and a title above a scrolling list of
 * ProductItem cards, or EmptyProductList when there are none. Each card reports taps back through
 * those handlers, and the footer changes with isThirdPartyBooking.
 */
package app.ui.pages

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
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
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import quebec.artm.chrono.R
import checkout.OrderBottomBar
import designsystem.AppText
import products.Product
import products.list.ProductListScreenState
import products.list.ProductListViewModel
import theme.appColors
import transaction.SecondaryButton
import transaction.StepsHeader

/**
 * Sample product whose quantity 1 equals its minQuantity 1. In ProductItem its minus button would
 * therefore be disabled and its plus button enabled, since 1 differs from maxQuantity 12.
 */
private val previewProduct = Product(
    productId = 123,
    title = "a long title",
    titleContentDescription = "",
    shortDescription = "a short description",
    description = " a short description",
    tariff = "Ordinaire",
    amount = "3.45$",
    quantity = 1,
    maxQuantity = 12,
    minQuantity = 1,
    isSingleQuantity = false
)

/**
 * Shows a centred, bold message in place of the list when there are no products to display.
 */
@Composable
fun EmptyProductList(modifier: Modifier = Modifier) {
    val productsEmpty = stringResource(R.string.product_list_empty)
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(MaterialTheme.appColors.background),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The same string resource serves as both the visible text and the content description, so
        // a screen reader speaks exactly what is shown.
        AppText(
            text = stringResource(R.string.product_list_empty),
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 48.dp, top = 120.dp, end = 48.dp),
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            contentDescription = productsEmpty
        )
    }
}

/**
 * Draws one product card, and every user action on it calls back with the whole Product. The card
 * itself does not change quantity; it waits for the caller to supply an updated product.
 */
@Composable
fun ProductItem(
    product: Product,
    onSelected: (Product) -> Unit,
    onDecreaseQuantity: (Product) -> Unit,
    onIncreaseQuantity: (Product) -> Unit,
    onShowProductInfo: (Product) -> Unit,
   ) {
    // Any quantity above zero marks the product as chosen, and the count text takes the selected
    // colour. A quantity of 0 uses the default colour.
    val primaryColor =
        if (product.quantity > 0) MaterialTheme.appColors.productSelected else MaterialTheme.appColors.productDefault

    val shape: Shape = RoundedCornerShape(6.dp)

    // Tapping anywhere on the card that is not a button reports the product as selected.
    val clickModifier = Modifier
        .fillMaxWidth()
        .clickable(
            onClick = {
                onSelected(product)
            }
        )

    Card(
        modifier = clickModifier,
        shape = shape,
        elevation = CardDefaults.cardElevation()
    ) {
        Column {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = product.title,
                    style = MaterialTheme.typography.bodyLarge,
                    modifier = Modifier.weight(1f),
                )
                // The info button calls onShowProductInfo instead of onSelected, because it takes
                // the tap before the card's own click handler.
                IconButton(onClick = { onShowProductInfo(product) }) {
                    Icon(
                        imageVector = Icons.Outlined.Info,
                        contentDescription = null
                    )
                }
            }

            // Products flagged isSingleQuantity show no quantity stepper at all, so only the title
            // row and info button appear.
            if (!product.isSingleQuantity) {
                Row(modifier = Modifier.fillMaxWidth()) {
                    // quantity is widened to Long so it can be compared with minQuantity. The
                    // check is strict equality, so the minus button is disabled only when the two
                    // values match exactly.
                    val isMinQuantity = product.quantity.toLong() == product.minQuantity
                    IconButton(
                        onClick = { onDecreaseQuantity(product) },
                        modifier = Modifier.align(Alignment.CenterVertically),
                        enabled = !isMinQuantity
                    ) {
                        Text(text = "-")
                    }
                    Text(
                        text = product.quantity.toString(),
                        style = MaterialTheme.typography.bodyLarge,
                        modifier = Modifier.align(Alignment.CenterVertically),
                        color = primaryColor
                    )
                    // This works like the minimum check: with quantity 12 and maxQuantity 12, the
                    // plus button is disabled, and at 11 it is enabled.
                    val isMaxQuantity = product.quantity.toLong() == product.maxQuantity
                    IconButton(
                        onClick = { onIncreaseQuantity(product) },
                        modifier = Modifier.align(Alignment.CenterVertically),
                        enabled = !isMaxQuantity
                    ) {
                        Text(text = "+")
                    }
                }
            }
        }
    }
}


/**
 * Links the view model to the stateless content composable, which lets ProductListContent be
 * rendered without a view model.
 */
@Composable
fun ProductListScreen(
    productListViewModel: ProductListViewModel
) {
    // A default ProductListScreenState and an empty list serve as the values until the flows first
    // emit. Until then, the content shows the empty-list message.
    val screenState by productListViewModel.screenState
        .collectAsState(initial = ProductListScreenState())

    val product = productListViewModel.products
        .collectAsState(initial = emptyList())

    // isThirdPartyBooking is read from the collected screen state and also passed on its own, so
    // both arguments always come from the same snapshot.
    @Suppress("UNCHECKED_CAST") ProductListContent(
        productList = product.value,
        onSelected = productListViewModel::onSelected,
        onIncreaseQuantity = productListViewModel::onPlusQuantity,
        onDecreaseQuantity = productListViewModel::onMinusQuantity,
        onBuyTitle = productListViewModel::onBuyTickets,
        onCancelOrder = productListViewModel::onCancel,
        onShowProductInfo = productListViewModel::onShowProductInfo,
        screenState = screenState,
        isThirdPartyBooking = screenState.isThirdPartyBooking
    )
}

/**
 * Lays out the page as a column. The weighted middle section takes all height left over by the
 * header and the footer, which keeps the footer pinned to the bottom while the list scrolls.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ProductListContent(
    productList: List<Product>,
    onSelected: (Product) -> Unit,
    onIncreaseQuantity: (Product) -> Unit,
    onDecreaseQuantity: (Product) -> Unit,
    onCancelOrder: () -> Unit,
    onBuyTitle: () -> Unit,
    onShowProductInfo: (Product) -> Unit,
    screenState: ProductListScreenState,
    isThirdPartyBooking: Boolean
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.appColors.background)
    ) {
        Spacer(modifier = Modifier.height(20.dp))
        StepsHeader(
            stepsTitle = stringResource(id = R.string.steps_header_step_1_3),
            stepsTitleContentDescription = stringResource(id = R.string.steps_header_step_1_3_content_description),
            stepsHeader = stringResource(id = R.string.steps_header_fare_choice_title)
        )
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .padding(horizontal = 16.dp)
        ) {
            Spacer(modifier = Modifier.height(24.dp))
            val productListHeader = stringResource(R.string.product_list_header)
            AppText(
                text = productListHeader,
                fontSize = 28.sp,
                lineHeight = 40.sp,
                fontWeight = FontWeight.Bold
            )
            Spacer(modifier = Modifier.height(16.dp))
            // An empty list swaps the LazyColumn for the empty-state message inside the same
            // weighted area. The header and footer stay visible either way.
            if (productList.isEmpty()) {
                EmptyProductList()
            } else {
                // Lists the products without the overscroll effect
                CompositionLocalProvider(LocalOverscrollConfiguration provides null) {
                    LazyColumn {
                        items(productList) { product ->
                            ProductItem(
                                product = product,
                                onSelected = onSelected,
                                onDecreaseQuantity = onDecreaseQuantity,
                                onIncreaseQuantity = onIncreaseQuantity,
                                onShowProductInfo = onShowProductInfo
                            )
                        }
                    }
                }
            }
        }

        // The plain cancel button appears only when this is not a third-party booking. In the
        // other case, OrderBottomBar below provides cancel along with buy, so exactly one of the
        // two footers is shown.
        if (!isThirdPartyBooking) {
            Spacer(modifier = Modifier.height(12.dp))
            SecondaryButton(
                modifier = Modifier.padding(horizontal = 16.dp),
                textRes = R.string.generic_cancel,
                onClick = onCancelOrder
            )
            Spacer(modifier = Modifier.height(20.dp))
        }

        // Offsets equal to the bar's full height make it slide up from fully below its own bounds
        // when shown, and slide back down out of view when hidden.
        AnimatedVisibility(
            visible = isThirdPartyBooking,
            enter = slideInVertically(initialOffsetY = { fullHeight -> fullHeight }),
            exit = slideOutVertically(targetOffsetY = { fullHeight -> fullHeight })
        ) {
            // The bar gets the whole screen state so it can render order details, and it uses the
            // same onCancelOrder handler as the plain cancel button.
            OrderBottomBar(
                screenState = screenState,
                onBuyTitle = onBuyTitle,
                onCancelOrder = onCancelOrder
            )
        }
    }
}

/*
 * Renders one of two slot contents, chosen by an opcode fixed at construction: the inside of a
 * button (optional spinner, title, optional trailing icon) or a product card with details and
 * quantity controls. The private constructor keeps both payloads as untyped source and lambda
 * fields. Each public constructor fixes which types those fields hold and which opcode is set, and
 * invoke casts them back to match. Callers build an instance with one public constructor and call
 * it from composition like a composable function.
 */
package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import products.list.ProductDataModel
import quebec.artm.chrono.R
import app.theme.OnAccentColor
import app.theme.appColors
import app.ui.quantity.QuantityStepper
import app.ui.text.AppText

/**
 * Shared storage for both variants. Because invoke casts source and lambda, the opcode must match
 * their contents: 0 means LoadingState and String, and any other value means ProductDataModel and
 * a (ProductDataModel) -> Unit.
 */
class ContentSlotLambda private constructor(
    private val source: Any,
    private val lambda: Any,
    private val modifier: Modifier,
    private val color: Color,
    private val iconRes: Int?,
    private val onDecrease: ((Int) -> Unit)?,
    private val onIncrease: ((Int) -> Unit)?,
    private val opcode: Int
) {

    /**
     * Card variant: opcode 1, the empty Modifier companion and no icon. Its quantity callbacks are
     * non-null, which the !! in the card branch relies on.
     */
    constructor(
        color: Color,
        item: ProductDataModel,
        onInfoClick: (ProductDataModel) -> Unit,
        onDecrease: (Int) -> Unit,
        onIncrease: (Int) -> Unit,
    ) : this(item, onInfoClick, Modifier, color, null, onDecrease, onIncrease, 1)

    /**
     * Button variant: opcode 0 with null quantity callbacks, which the button branch never reads.
     */
    constructor(
        loadingState: LoadingState,
        title: String,
        modifier: Modifier,
        color: Color,
        iconRes: Int?,
    ) : this(loadingState, title, modifier, color, iconRes, null, null, 0)

    /**
     * The button branch emits its spinner, title and icon as siblings with no container of its
     * own, so the caller's layout arranges them.
     */
    @OptIn(ExperimentalComposeUiApi::class)
    @Composable
    operator fun invoke() {
        // Only 0 selects the button content; every other opcode, including 1, falls through to the
        // card branch.
        when (opcode) {
            // Button content: optional progress indicator, title and optional trailing icon
            0 -> {
                val loadingState = source as LoadingState
                val title = lambda as String
                // While loading, a 24 dp spinner and a 12 dp gap come before the title, shifting
                // it right by 36 dp.
                if (loadingState.isLoading) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(24.dp),
                        color = MaterialTheme.appColors.progressIndicator,
                        strokeWidth = 3.dp
                    )
                    Spacer(Modifier.width(12.dp))
                }
                // Only the title receives the caller's modifier; the spinner and icon use fixed
                // sizes.
                AppText(
                    text = title,
                    modifier = modifier,
                    fontSize = 16.sp,
                    lineHeight = 24.sp,
                    fontWeight = FontWeight.Bold,
                    color = color
                )
                // A null iconRes emits neither the trailing gap nor the icon. Otherwise an 8 dp
                // gap and a 20 dp icon follow the title.
                iconRes?.let { res ->
                    Spacer(Modifier.width(8.dp))
                    Icon(
                        painter = painterResource(res),
                        contentDescription = "",
                        modifier = Modifier.size(20.dp),
                        tint = OnAccentColor
                    )
                }
            }

            // Card content: accent bar, item details and quantity controls
            else -> {
                val item = source as ProductDataModel
                // Generic function types are erased, so this cast checks only that lambda is a
                // one-argument function. A wrong parameter type would fail only when the click
                // calls it.
                @Suppress("UNCHECKED_CAST")
                val onInfoClick = lambda as (ProductDataModel) -> Unit
                // IntrinsicSize.Min gives the row the height its tallest child needs. The accent
                // bar's fillMaxHeight then stretches to the full card height instead of collapsing
                // to zero.
                Row(
                    modifier = Modifier
                        .height(IntrinsicSize.Min)
                        .background(MaterialTheme.appColors.cardBackground, RectangleShape)
                ) {
                    // An 8 dp accent bar along the left edge, drawn in the color passed to the
                    // constructor.
                    Box(
                        modifier = Modifier
                            .width(8.dp)
                            .background(color, RectangleShape)
                            .fillMaxHeight()
                    )
                    // weight(1f) gives the details column all the width left after the 8 dp bar.
                    Column(
                        modifier = Modifier
                            .weight(1f)
                            .wrapContentHeight()
                            .padding(start = 12.dp, top = 12.dp, end = 16.dp, bottom = 16.dp)
                    ) {
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // The title takes the remaining width with 12 dp end padding. Together
                            // with the 12 dp spacer, that leaves 24 dp before the info icon.
                            // accessibilityTitle is passed as its content description.
                            AppText(
                                text = item.title,
                                modifier = Modifier.weight(1f).padding(end = 12.dp),
                                fontSize = 18.sp,
                                lineHeight = 28.sp,
                                fontWeight = FontWeight.Bold,
                                color = MaterialTheme.appColors.textPrimary,
                                contentDescription = item.accessibilityTitle
                            )
                            Spacer(Modifier.width(12.dp))
                            // remember, keyed on onInfoClick and item, keeps the same click lambda
                            // across recompositions until either key changes, so the clickable
                            // modifier sees a stable callback.
                            Icon(
                                painter = painterResource(R.drawable.ic_info_base),
                                contentDescription = stringResource(R.string.generic_ic_info_content_description),
                                tint = MaterialTheme.appColors.iconSecondary,
                                modifier = Modifier
                                    .clickable(onClick = remember(onInfoClick, item) { { onInfoClick(item) } })
                                    .size(24.dp)
                            )
                        }
                        // An empty short description drops both the text and its 20 dp spacer, so
                        // the gap above the price row stays 20 dp rather than 40.
                        if (item.shortDescription.isNotEmpty()) {
                            Spacer(Modifier.height(20.dp))
                            AppText(
                                text = item.shortDescription,
                                fontSize = 14.sp,
                                lineHeight = 20.sp,
                                color = MaterialTheme.appColors.textSecondary
                            )
                        }
                        Spacer(Modifier.height(20.dp))
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // Without a label, the weighted spacer alone pushes the price to the
                            // right edge.
                            if (item.label.isNotEmpty()) {
                                AppText(
                                    text = item.label,
                                    modifier = Modifier
                                        .clip(RoundedCornerShape(4.dp))
                                        .background(MaterialTheme.appColors.labelBackground, RectangleShape)
                                        .padding(start = 8.dp, top = 2.dp, end = 8.dp, bottom = 2.dp),
                                    fontSize = 13.sp,
                                    lineHeight = 20.sp,
                                    fontWeight = FontWeight(600),
                                    color = OnAccentColor,
                                    contentDescription = item.label
                                )
                            }
                            // This spacer absorbs all free width between the label and the price.
                            Spacer(Modifier.weight(1f))
                            AppText(
                                text = item.formattedPrice,
                                fontSize = 18.sp,
                                lineHeight = 28.sp,
                                fontWeight = FontWeight.Bold,
                                color = MaterialTheme.appColors.textPrimary
                            )
                        }
                        // Quantity controls appear only when the count is positive and not locked,
                        // so a count of 0 or a locked count hides the row and its 20 dp spacer.
                        if (item.count > 0 && !item.isCountLocked) {
                            Spacer(Modifier.height(20.dp))
                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.SpaceBetween,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // The caption is hidden from accessibility services and is shown
                                // only visually.
                                AppText(
                                    text = stringResource(R.string.opus_basket_order_item_quantity),
                                    modifier = Modifier.semantics { invisibleToUser() },
                                    fontSize = 13.sp,
                                    lineHeight = 20.sp,
                                    fontWeight = FontWeight(600),
                                    color = MaterialTheme.appColors.textTertiary
                                )
                                Spacer(Modifier.width(12.dp))
                                // Each button is disabled at its bound. With minCount 1, maxCount
                                // 5 and count 1, decrease is off and increase is on; at count 5,
                                // increase is off. The !! holds because, of the public
                                // constructors, only the card one reaches this branch, and it
                                // always passes non-null callbacks.
                                QuantityStepper(
                                    modifier = Modifier,
                                    itemId = item.id,
                                    quantity = item.count,
                                    decreaseEnabled = item.count > item.minCount,
                                    onDecrease = onDecrease!!,
                                    increaseEnabled = item.count < item.maxCount,
                                    onIncrease = onIncrease!!
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

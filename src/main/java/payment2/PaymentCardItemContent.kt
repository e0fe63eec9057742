/*
 * Draws one saved payment card as a row in the payment choice list: brand image, last four digits
 * and expiry date, then a trailing action area. When selected it shows an 8 dp full-height bar on
 * the left edge. The trailing area depends on two flags: selected and not loading shows a delete
 * icon that calls onDeleteClick; loading shows an endlessly looping animation whatever selected
 * is; otherwise it is empty. Because loading hides the delete icon, a card cannot be tapped for
 * deletion while loading is true.
 */
package payment2

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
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
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.flow3.CreditCardInfoDataModel
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import components.StyledText
import app.resources.DrawableIds
import app.resources.MiscResources
import app.resources.StringResources2
import theme.appColors

/**
 * changed is a plain constructor parameter, not a property, so it is not kept on the instance.
 */
class PaymentCardItemContent(
    val selected: Boolean,
    val item: CreditCardInfoDataModel,
    val loading: Boolean,
    val onDeleteClick: () -> Unit,
    changed: Int
) {
    @Composable
    operator fun invoke(cardScope: ColumnScope) {
        // IntrinsicSize.Min bounds the row height by its content so the marker's fillMaxHeight
        // matches the text column.
        Row(
            modifier = Modifier
                .height(IntrinsicSize.Min)
                .background(MaterialTheme.appColors.cardBackground)
        ) {
            // Selection marker on the left edge of the card
            if (selected) {
                Box(
                    modifier = Modifier
                        .width(8.dp)
                        .background(MaterialTheme.appColors.darkColorScheme)
                        .fillMaxHeight()
                )
            }

            // weight(1F) takes all width left after the optional 8 dp marker.
            Column(
                modifier = Modifier
                    .weight(1F)
                    .wrapContentHeight()
                    .padding(start = 24.dp, end = 24.dp, top = 12.dp, bottom = 12.dp)
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // With no size modifier the image is laid out at the drawable's own size, with
                    // ContentScale.Fit applied.
                    Image(
                        painter = painterResource(item.iconRes),
                        contentDescription = "",
                        contentScale = ContentScale.Fit
                    )
                    Spacer(modifier = Modifier.width(24.dp))

                    // weight(1F) lets the text take the leftover width, keeping the delete icon or
                    // animation against the right edge.
                    Column(
                        modifier = Modifier.weight(1F)
                    ) {
                        // The displayed text and contentDescriptionText come from separate fields
                        // of the model.
                        item.last4.StyledText(
                            modifier = Modifier,
                            fontSize = 14.sp,
                            lineHeight = 20.sp,
                            fontWeight = FontWeight.Bold,
                            color = MaterialTheme.appColors.titleText,
                            contentDescriptionText = item.last4ContentDescription
                        )
                        Spacer(modifier = Modifier.height(6.dp))
                        item.expirationDate.StyledText(
                            fontSize = 13.sp,
                            lineHeight = 20.sp,
                            color = MaterialTheme.appColors.subtitleText,
                            fontWeight = FontWeight(600),
                            contentDescriptionText = item.expirationDateContentDescription
                        )
                    }
                    // Drawn even when neither trailing element is, leaving a 16 dp gap before the
                    // column's end padding.
                    Spacer(modifier = Modifier.width(16.dp))

                    // Cases: selected and not loading gives the delete icon; loading gives the
                    // animation only; neither gives nothing.
                    if (selected && loading.not()) {
                        // clickable comes before size, so the tap area is bounded by the 24 dp
                        // icon.
                        Icon(
                            painter = painterResource(DrawableIds.ic_delete_gray_24dp),
                            contentDescription = stringResource(StringResources2.payment_choice_card_delete_icon_content_description),
                            modifier = Modifier
                                .clickable { onDeleteClick() }
                                .size(24.dp, 24.dp),
                            tint = MaterialTheme.appColors.deleteIconTint
                        )
                    }

                    // Does not check selected, so an unselected card can also show the loader.
                    if (loading) {
                        // rememberLottieComposition loads asynchronously and value is null until
                        // loaded, which LottieAnimation accepts. At 50 dp the loader is taller
                        // than the two text lines (20 + 6 + 20 = 46 dp), so the row can grow while
                        // loading.
                        LottieAnimation(
                            composition = rememberLottieComposition(
                                LottieCompositionSpec.RawRes(MiscResources.loader)
                            ).value,
                            modifier = Modifier.size(50.dp),
                            iterations = LottieConstants.IterateForever,
                            clipToCompositionBounds = false
                        )
                    }
                }
            }
        }
    }
}
